/*
 * Screen for writing a reply to a forum post, made of text with an emoji panel plus picked images,
 * sent for the post id in the "bbsid" extra. The constructor creates the listeners. onCreate then
 * runs findViews, initContent and bindListeners, and the last two both use views found by
 * findViews. Images picked elsewhere come back under photoRequestCode through the "photos_return"
 * DataCache entry and are appended to images for the grid. uploadImages sends paths through
 * AttachmentUploadRequest with an UploadImageCallback. submitReply sends the body field and an
 * optional attachment id string through PostFetchRequest.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.http.api.AttachmentUploadRequest;
import com.jalnorix.bbs.http.api.PostFetchRequest;
import com.jalnorix.bbs.ui.adapter.PublishImageAdapter;
import com.jalnorix.bbs.widget.ExpressionLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.DataCache;
import com.jalnorix.lib.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 帖子评论界面
 *
 */
public class ForumCommentActivity extends BaseActivity {

    private PostFetchRequest replyRequest;

    private ImageView backView;
    private TextView titleView;
    private ImageView expressionButton;
    EditText contentEdit;
    GridView imageGrid;
    private Button submitButton;
    ExpressionLayout expressionLayout;

    String body;
    /**
     * Picked image paths handed to uploadImages by the code that calls it.
     */
    String[] imagePaths;
    PublishImageAdapter imageAdapter;
    /**
     * 选项点击
     */
    private AdapterView.OnItemClickListener gridItemClickListener;
    /**
     * 显示图片面板
     */
    private View.OnClickListener expressionClickListener;
    private View.OnClickListener inputClickListener;

    /**
     * 获取文章打开的Bundle值
     */
    private Bundle extras;

    /**
     * 提交
     */
    private View.OnClickListener submitClickListener;
    /**
     * 选择图片标识
     */
    public final int photoRequestCode = 10115;

    /**
     * 已选图片
     */
    List<ImageInfo> images = new ArrayList<ImageInfo>();

    /**
     * Listeners are built before any view exists, each holding this activity. They are attached
     * only later, in bindListeners.
     */
    public ForumCommentActivity() {
        // onitemclick 事件
        gridItemClickListener = new ForumImageItemClickListener(this);

        // 表情页
        expressionClickListener = new ForumEmojiToggleListener(this);

        // 输入框
        inputClickListener = new ForumPanelHideListener(this);

        submitClickListener = new CommentPostClickListener(this);

    }

    /**
     * 上传图片
     *
     * @param imagePaths 图片路径
     */
    void uploadImages(String[] imagePaths) {
        // The dialog is not closed in this method; the upload runs through
        // AttachmentUploadRequest, and its outcome goes to UploadImageCallback.
        LoadingDialogManager.showMessage(context, "正在上传图片");

        new AttachmentUploadRequest(context).uploadAttachments("5855", imagePaths, new UploadImageCallback(this));
    }

    /**
     * 绑定页面事件
     */
    private void bindListeners() {
        // 发表按钮
        submitButton.setOnClickListener(submitClickListener);

        // 图片选项事件
        imageGrid.setOnItemClickListener(gridItemClickListener);

        // 显示表情页
        expressionButton.setOnClickListener(expressionClickListener);

        // 输入框点击事件
        contentEdit.setOnClickListener(inputClickListener);

        // The back view gets its own listener here instead of one prepared in the constructor.
        backView.setOnClickListener(new ForumCommentBackListener(this));
    }

    /**
     * 查找页面控件
     */
    private void findViews() {
        backView = (ImageView) findViewById(R.id.home_head_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentEdit = (EditText) findViewById(R.id.et_content);

        imageGrid = (GridView) findViewById(R.id.gv_images);
        submitButton = (Button) findViewById(R.id.btn_submit);
        expressionButton = (ImageView) findViewById(R.id.img_expression);

        // expressionLayout is linked to contentEdit in initContent, so the emoji panel can write
        // into the text box.
        expressionLayout = (ExpressionLayout) findViewById(R.id.myexpression);

    }

    /**
     * 初始化内容
     */
    private void initContent() {
        // The intent must carry extras; without them getString throws a NullPointerException. The
        // Bundle is kept so submitReply can read "bbsid" later.
        extras = getIntent().getExtras();
        String title = extras.getString("title");
        if (!StringUtils.isEmpty(title)) {
            // Example: title "Hello" shows as "回复：《Hello》". An empty or missing title keeps the
            // layout's default text.
            titleView.setText(String.format("回复：《%s》", title));
        }

        expressionLayout.setInputEditText(contentEdit);
        expressionButton.setVisibility(View.VISIBLE);

        // 图片
        imageAdapter = new PublishImageAdapter(ForumCommentActivity.this, null);
        // The adapter starts with no images; onActivityResult supplies them through setImages.
        imageGrid.setAdapter(imageAdapter);

    }

    /**
     * 提交回复内容
     *
     * @param attachmentStr 附件
     */
    public void submitReply(String attachmentStr) {
        int bbsId = extras.getInt("bbsid");
        // getInt returns 0 when "bbsid" is absent. In that case nothing is sent and no loading
        // dialog opens.
        if (bbsId != 0) {
            // 发表回复
            replyRequest = new PostFetchRequest(context);

            Map<String, Object> attachments = new HashMap();
            // "Body" takes whatever is in the body field at call time.
            attachments.put("Body", body);

            // The "AttachmentIds" key is left out entirely for text-only replies.
            if (attachmentStr != null) {
                attachments.put("AttachmentIds", attachmentStr);

            }


            // The dialog opens just before the request. ForumCommentResponseCallback receives the
            // server's answer.
            LoadingDialogManager.show(context);
            replyRequest.fetchPost(bbsId, attachments, new ForumCommentResponseCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android通过 ActivityResult 来回收数据
        if (requestCode == photoRequestCode) {
            // This runs for any result code. The cast expects the cache to hold a LinkedList of
            // MediaEntry, and an absent or empty list leaves the grid unchanged.
            LinkedList<MediaEntry> selectPhotoes = (LinkedList<MediaEntry>) DataCache.get("photos_return");

            if (selectPhotoes != null && selectPhotoes.size() > 0) {
                UrlRouter.logDebug("选择有：" + selectPhotoes.size() + "张图片！");
                for (int i = 0; i < selectPhotoes.size(); i++) {
                    // Each pick is appended to images, so images chosen in several trips
                    // accumulate. Each entry's name becomes the ThumbnailUrl of a new ImageInfo.
                    ImageInfo info = new ImageInfo();
                    info.ThumbnailUrl = selectPhotoes.get(i).name;
                    images.add(info);
                }

                // 设定数据
                imageAdapter.setImages(images);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示titlebar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is set only after the no-title request on the line above, because Android
        // refuses window feature requests once content has been added.
        setContentView(R.layout.activity_post_comment);

        // 查找页面控件
        findViews();

        // 显示内容
        initContent();

        // 绑定事件
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaves the shared Globals.pageSize at 8 and UrlRouter reset for later screens, whatever
        // their values were while this screen was open.
        Globals.pageSize = 8;
        UrlRouter.reset();
    }


}
