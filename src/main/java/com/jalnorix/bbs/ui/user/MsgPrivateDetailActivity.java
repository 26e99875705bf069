/*
 * Shows a private conversation with one user and lets the signed-in user send text messages.
 * onCreate reads the other user from the "toUser" extra, builds the views, then requests the first
 * page of messages. Package-private fields are shared with the separate listener and callback
 * classes. Sending shows the message at once, then posts it through MessageApi. An emoji panel
 * takes turns with the soft keyboard.
 */
package com.jalnorix.bbs.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.bbs.db.entity.MessageInfo;
import com.jalnorix.bbs.http.api.MessageApi;
import com.jalnorix.bbs.http.response.MessageInfoListResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.adapter.ConversationAdapter;
import com.jalnorix.bbs.widget.ExpressionLayout;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MsgPrivateDetailActivity extends BaseActivity implements View.OnClickListener {

    private MyHeaderChildLayout headerLayout;
    PullToRefreshListView refreshListView;
    ListView listView;
    /**
     * Messages appended by sendMessage. It stays null until the first send, because loadMessages
     * hands the response data straight to the adapter.
     */
    List<MessageInfo> messages;
    ConversationAdapter adapter;
    ExpressionLayout expressionLayout;

    private Button sendButton;
    /**
     * 输入框
     */
    EditText inputEditText;

    /**
     * Id of the other user, filled from either a Contact or a UserInfoResponse extra in onCreate;
     * it stays null if the extra is of neither type.
     */
    String toUserId;
    private String toUserName;
    private String toUserAvatar;

    MessageApi messageApi;

    private void initViews() {
        headerLayout = (MyHeaderChildLayout) findViewById(R.id.header);
        headerLayout.setTitleText(toUserName);
        headerLayout.setBtnBackOnClickListener(new CloseDetailClickListener(this));

        refreshListView = (PullToRefreshListView) findViewById(R.id.ptrlv);
        refreshListView.setOnRefreshListener(new PullUpToLoadMoreListener(this));
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setSelector(R.drawable.selector_transport);
        listView.setOnScrollListener(new DetailScrollListener(this));

        sendButton = (Button) findViewById(R.id.btn_send);
        inputEditText = (EditText) findViewById(R.id.et_sendmessage);
        expressionLayout = (ExpressionLayout) findViewById(R.id.myexpression);
        expressionLayout.setInputEditText(inputEditText);

        findViewById(R.id.iv_face).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        inputEditText.setOnClickListener(this);
        inputEditText.setOnFocusChangeListener(new HideFaceBarOnFocusListener(this));
    }

    /**
     * Paging state for the conversation request; loadMessages resets it to the first page, ten
     * items and lastId 0.
     */
    int pageNo;
    int pageSize;
    int lastId;

    private void loadMessages() {
        pageNo = 0;
        pageSize = 10;
        lastId = 0;
        // The API takes a callback and may also return a response directly. When it does, its Data
        // seeds the adapter; otherwise the adapter starts empty and MessageInfoListCallback
        // receives the result.
        MessageInfoListResponse response = messageApi.getMessageInfoList(toUserId, pageNo, pageSize, lastId, new MessageInfoListCallback(this));
        if (response != null) {
            adapter = new ConversationAdapter(context, Globals.userInfo.Id + "", toUserAvatar, response.Data);
        } else {
            adapter = new ConversationAdapter(context, Globals.userInfo.Id + "", toUserAvatar, null);
        }
        listView.setAdapter(adapter);
        // Selecting the item count jumps the list to its end, so the newest messages are in view.
        listView.setSelection(listView.getCount());
    }

    /**
     * Does nothing for empty input. The result Intent carrying the text is set before sending, so
     * the calling screen gets the last chat content when this one finishes.
     */
    private void sendMessage() {
        String content = inputEditText.getText().toString();
        if (content.length() > 0) {

            Intent intent = new Intent();
            intent.putExtra("lastChatContent", content);
            setResult(RESULT_OK, intent);

            // The local message only carries sender, receiver, type "0" and body. It is shown
            // right away, before sendPrivateMessage reports back through GeneralResponseCallback.
            final MessageInfo temp = new MessageInfo();
            temp.UserID = Globals.userInfo.Id + "";
            temp.ToUserID = toUserId;
            temp.ContentType = "0";
            temp.Body = content;
            if (messages == null) {
                messages = new ArrayList<MessageInfo>();
            }
            messages.add(temp);
            // An adapter is created only if none exists yet; otherwise the list is handed over
            // again and the view is notified.
            if (adapter == null) {
                adapter = new ConversationAdapter(context, Globals.userInfo.Id + "", toUserAvatar, messages);
                listView.setAdapter(adapter);
            } else {
                adapter.setMessages(messages);
                adapter.notifyDataSetChanged();
            }
            messageApi.sendPrivateMessage(temp, new GeneralResponseCallback(this));

            inputEditText.setText("");
            // Clearing the input and scrolling to the last index leave the newly added message in
            // view.
            listView.setSelection(listView.getCount() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            sendMessage();
        } else if (id == R.id.iv_face) {//加载表情布局
            // Opening the emoji panel also hides the soft keyboard; a second tap closes the panel.
            if (expressionLayout.getVisibility() == View.GONE) {
                expressionLayout.setVisibility(View.VISIBLE);
                UrlRouter.hideKeyboard(context, inputEditText);
            } else if (expressionLayout.getVisibility() == View.VISIBLE) {
                expressionLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.et_sendmessage) { //点击编辑框,编辑框获得焦点
            if (expressionLayout.getVisibility() == View.VISIBLE) {
                expressionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed-out users get a prompt and the login screen, and the method returns before any
        // layout or API is set up.
        if (!Globals.isSignedIn) {
            UrlRouter.showMessage(context, "请先登录");
            UrlRouter.startLoginActivity(context);
            finish();
            return;
        }
        setContentView(R.layout.msg_private_detail_view);
        Serializable toUser = getIntent().getSerializableExtra("toUser");
        if (toUser instanceof Contact) {
            toUserId = ((Contact) toUser).UserID;
            toUserName = ((Contact) toUser).UserName;
            toUserAvatar = ((Contact) toUser).UserAvatar;
        } else if (toUser instanceof UserInfoResponse) {
            toUserId = ((UserInfoResponse) toUser).Id + "";
            toUserName = ((UserInfoResponse) toUser).Nickname;
            toUserAvatar = ((UserInfoResponse) toUser).Avatar;
        }
        // messageApi and the views must exist before loadMessages, which uses both.
        messageApi = new MessageApi(context);
        initViews();
        loadMessages();
    }

}
