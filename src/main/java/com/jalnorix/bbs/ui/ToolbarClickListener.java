/*
 * Handles the forum toolbar's two buttons. The clock button acts only once forum info has loaded:
 * it sends signed-out users to login and otherwise loads by keyword. The more button opens home
 * when no sub-forums exist and otherwise toggles their visibility.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;

class ToolbarClickListener implements View.OnClickListener {
    final ForumInfoFragment owner;

    ToolbarClickListener(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clock) {
            if (owner.forumInfo != null) {
                // When Globals.isSignedIn is false, login opens instead of signing.
                if (!Globals.isSignedIn) {
                    UrlRouter.startLoginActivity(owner.context);
                    return;
                } else {
                    if (owner.forumInfo.UserStatus != null) {
                        // CanReside wins over CanCheckin: when both are true only "rz" is loaded,
                        // and with neither, or no UserStatus, nothing happens.
                        if (owner.forumInfo.UserStatus.CanReside) {
                            owner.loadByKeyword("rz");
                        } else if (owner.forumInfo.UserStatus.CanCheckin) {
                            owner.loadByKeyword("dk");
                            return;
                        }
                    }
                    return;
                }
            }
        } else if (v.getId() == R.id.btn_more) {
            // isShown() decides the toggle, so each tap flips between hiding and showing the
            // sub-forums.
            if (owner.subForumsScroll.getChildCount() <= 0) {
                UrlRouter.openHome(owner.context);
            } else if (owner.subForumsScroll.isShown()) {
                owner.hideSubForums();
            } else {
                owner.showSubForums();
            }
        }
    }
}
