/*
 * Shows the comment thread for one item and lets the user post a reply. onCreate reads the comment
 * URL, the post URL and a title from the launching intent's extras. It then wires the header and
 * footer controls to listener objects and registers a receiver for the comment-refresh broadcast
 * action. Last, it builds the list, whose rows come from a CommentLoader that a CommentLoadTask
 * fills. Posting goes through submitComment, and a gesture the detector reports as handled closes
 * the screen.
 */
package com.valrerel.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrerel.app.adapter.CommentAdapter;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.net.CommentLoader;

/**
 * Activity for displaying and posting comments.
 */
public class CommentActivity extends BaseActivity {
    // UI components
    ListView commentListView;                   // list of comments
    /**
     * Created at field init with this activity; onCreate attaches it to the cancel button, and the
     * publish listener below to the publish button.
     */
    private View.OnClickListener cancelListener = new CommentClearListener(this);  // listener for cancel button
    private View.OnClickListener publishListener = new CommentSendListener(this);  // listener for publish button
    String commentUrl;                          // URL for fetching comments
    String postCommentUrl;                      // URL for posting comments
    String title;                               // title for the comment view
    LinearLayout loadingView;                   // loading indicator
    Button cancelButton;                        // cancel button
    Button publishButton;                       // publish button
    ImageView backImage;                        // back button
    EditText commentEditor;                     // input field for comment
    CommentLoader commentData;               // data model for comments
    com.valrerel.app.adapter.CommentAdapter commentAdapter;        // adapter for comment list
    CommentReceiver commentReceiver;            // broadcast receiver for comment events

    GestureDetector gestureDetector;

    /**
     * Needs commentUrl already read from the intent and commentListView already found, so onCreate
     * calls it only after both; the adapter is bound to the same loader that the load task fills.
     */
    private void initCommentList()
    {
        commentData =  new CommentLoader(this, commentUrl);
        commentAdapter = new com.valrerel.app.adapter.CommentAdapter(this, commentData);
        commentListView.setAdapter(commentAdapter);
        new CommentLoadTask(this).execute();  // load comments
    }

    private void initGestureDetector()
    {
        gestureDetector = new GestureDetector(this, new CommentFlingListener(this));
    }

    /**
     * Every touch reaches the detector first; when its listener reports a handled gesture the
     * activity finishes and the event stops here, otherwise child views get it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        if (gestureDetector.onTouchEvent(ev))
        {
            this.finish();  // swipe gesture triggers finish
            result = true;
        }
        else
        {
            result = super.dispatchTouchEvent(ev); // fallback to base behavior
        }

        return result;
    }

    public void submitComment()
    {
        new CommentRefreshTask(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.comment);

        // read intent extras
        Bundle data = new Bundle();
        // Expects the launching intent to carry extras holding these three strings.
        data = this.getIntent().getExtras();
        commentUrl = data.getString("commenturl");
        postCommentUrl = data.getString("postcommenturl");
        title = data.getString("title");

        loadingView = (LinearLayout) this.findViewById(R.id.comment_loading);

        commentListView = (ListView) this.findViewById(R.id.comment_listview);

        cancelButton = (Button) this.findViewById(R.id.comment_foot_cancel);
        publishButton = (Button) this.findViewById(R.id.comment_foot_publish);
        commentEditor = (EditText)this.findViewById(R.id.comment_foot_editer);

        backImage = (ImageView) findViewById(R.id.comment_head_back);
        backImage.setOnClickListener(new CommentCloseListener(this));

        cancelButton.setOnClickListener(cancelListener);
        publishButton.setOnClickListener(publishListener);

        commentReceiver = new CommentReceiver(this);
        // Registered here and unregistered in onDestroy; the null check there covers a destroy
        // that happens before this line ran.
        registerReceiver(commentReceiver, new IntentFilter(AppConfig.commentRefreshAction));

        initCommentList();
        // Set up last, but before any touch can reach dispatchTouchEvent, which calls the detector
        // without a null check.
        initGestureDetector();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (commentReceiver != null) {
            unregisterReceiver(commentReceiver);
        }
    }
}
