/*
 * Holds the views of one reply row and fills them from the adapter's replies in bind. It picks
 * plain HTML text or a WebView for the body depending on whether it contains images. It formats
 * the edit time, and it wires the agree icon through the adapter with a VoteUpdater that writes
 * server results back into the same reply and row.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.StringUtils;

import java.util.Date;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ReplyViewHolder {
    final ReplyAdapter adapter;
    private View root;
    Context context;
    /**
     * Set on each bind because ListView reuses the holder for different positions.
     */
    private int position;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView voteCountView;
    private TextView floorView;
    LinearLayout actionBar;
    private ImageView agreeIcon;
    private TextView timeView;
    private HtmlTextView bodyText;
    private WebView bodyWebView;

    public ReplyViewHolder(ReplyAdapter replyAdapter, Context context, View root) {
        adapter = replyAdapter;
        this.context = context;
        this.root = root;

        avatarView = (ImageView) root.findViewById(R.id.comm_pic);
        nicknameView = (TextView) root.findViewById(R.id.nickname);
        voteCountView = (TextView) root.findViewById(R.id.agreeNum);
        floorView = (TextView) root.findViewById(R.id.level);

        actionBar = (LinearLayout) root.findViewById(R.id.agreeLayout);
        agreeIcon = (ImageView) root.findViewById(R.id.agree);

        timeView = (TextView) root.findViewById(R.id.comm_time);
        bodyText = (HtmlTextView) root.findViewById(R.id.comm_text);
        bodyWebView = (WebView) root.findViewById(R.id.comm_webview);
    }

    final void bind(int position) {
        this.position = position;
        // Reads the adapter's current list at call time, so position must be valid for whatever
        // list the adapter holds now.
        Replay data = adapter.replies.get(position);
        // 显示头像
        if (StringUtils.isEmpty(data.Author.Avatar) || "null".equals(data.Author.Avatar)) {
            avatarView.setBackgroundResource(R.drawable.default2_icon);
        } else {
            ImageLoader.getInstance().displayImage(data.Author.Avatar, avatarView, adapter.imageOptions);
        }
        // 内容:
        bodyText.setVisibility(View.GONE);
        bodyWebView.setVisibility(View.GONE);
        // Bodies with an "<img" tag go to the WebView; others are rendered as HTML text, e.g.
        // "<b>hi</b>" uses the text view.
        if (!data.Body.contains("<img")) {
            bodyText.setVisibility(View.VISIBLE);
            // 文字
            bodyText.setHtmlFromString(data.Body, false);
        } else {
            bodyWebView.setVisibility(View.VISIBLE);
            // Wraps the fragment in a page that links the app stylesheet from the assets folder.
            String htmlBody = "<html><head><link href=\"file:///android_asset/app.css\" rel=\"stylesheet\"></head><body>";
            htmlBody += data.Body;
            htmlBody += "</body></html>";
            bodyWebView.loadDataWithBaseURL(null, htmlBody, "text/html", "utf-8", null);
        }
        // 用户名
        nicknameView.setText(data.Author.Nickname);
        // 点赞数
        voteCountView.setText("" + data.VoteGoodCount);
        // 楼层等信息
        floorView.setText("" + data.Floor + "楼");
        // 最后编辑时间
        try {
            // The stored stamp is in seconds, so it is multiplied by 1000 for Date, e.g. "90"
            // becomes 90000 ms.
            timeView.setText(adapter.dateFormat.format(new Date(Long.parseLong(data.LastUpdateTimeStamp) * 1000)));
        } catch (Exception e) {
            // A missing or non-numeric stamp fails to parse and leaves the time blank.
            timeView.setText("");
        }
        // 同意
        adapter.bindAgreeAction(data.Id, data.UserVoteGood, agreeIcon, new VoteUpdater(adapter, position,
                agreeIcon, voteCountView));
        // New listeners are set on every bind so a recycled row acts on its current reply.
        actionBar.setOnClickListener(new ReplyBarClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this, data));
    }

}
