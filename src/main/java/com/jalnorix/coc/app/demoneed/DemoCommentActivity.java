/*
 * Screen for writing a comment on one article, whose id arrives as the "Article_ID" intent extra.
 * The send icon hides the keyboard and calls sendComment. That trims the text and either shows a
 * tip for empty input or posts it through ReplyService while a loading dialog shows. The reply
 * result goes to DemoCommentReplyCallback.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.R;

public class DemoCommentActivity extends BaseActivity {
    Context context;
    // 系统键盘管理器
    InputMethodManager inputManager;
    // 界面元素
    EditText commentInput;
    private ImageView backButton;
    private ImageView sendButton;
    // 提交回复
    private ReplyService commentService;
    // 帖子ID
    private String articleId = "";

    // 提交回复
    private void postComment(String body) {
        // Created on the first send and reused afterwards, built on the application context rather
        // than the activity.
        if (commentService == null) {
            commentService = new ReplyService(getApplicationContext());
        }
        // 显示加载框
        LoadingDialogManager.showMessage(this.context, "评论中");
        // 发送评论
        commentService.postReply(articleId, body, "", new DemoCommentReplyCallback(this));
    }

    // 初始化控件
    private void initViews() {
        commentInput = (EditText) findViewById(R.id.sendCmtEdit);
        backButton = (ImageView) findViewById(R.id.sendCmtClose);
        sendButton = (ImageView) findViewById(R.id.sendCmtSuccess);

        commentInput.setFocusable(true);
        backButton.setOnClickListener(new CloseClickListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    // 发送评论
    final void sendComment() {
        String bodyRaw = commentInput.getText().toString().trim();
        // Whitespace-only input trims to length 0 and gets the same tip as empty input, so nothing
        // is posted.
        if (bodyRaw.length() <= 0) {

                UrlRouter.showTip(context, "想想写点什么呢?");
        } else {
            postComment(bodyRaw);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendcmt);
        this.context = this;

        // May be null when started without the extra, which DemoCommentListActivity avoids by
        // opening this screen only with a non-empty id.
        articleId = getIntent().getStringExtra("Article_ID");

        inputManager = (InputMethodManager) this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

        initViews();
    }
}
