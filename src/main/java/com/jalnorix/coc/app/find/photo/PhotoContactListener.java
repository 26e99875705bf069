/*
 * Opens the private-message screen addressed to the author of the article at a given grid
 * position. The author's id, nickname and avatar are packed into a Contact passed as the toUser
 * extra.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.bbs.db.entity.User;
import com.jalnorix.bbs.ui.user.MsgPrivateDetailActivity;

class PhotoContactListener implements View.OnClickListener {

    final PhotoAdapter adapter;

    final int position;

    PhotoContactListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MsgPrivateDetailActivity.class);
        User user = adapter.articles.get(position).CreatedBy;
        Contact contact = new Contact();
        // Concatenation turns the numeric user id into the string form that UserID holds.
        contact.UserID = user.Id + "";
        contact.UserName = user.Nickname;
        contact.UserAvatar = user.Avatar;
        intent.putExtra("toUser", contact);
        adapter.context.startActivity(intent);
    }

}
