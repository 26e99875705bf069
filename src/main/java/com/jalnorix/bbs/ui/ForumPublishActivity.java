/*
 * Lets the user write a forum post: a title, content, a post type taken from the types the user
 * may post, and images picked in another activity. onCreate reads the forum id, a serialized user
 * status and a preferred type name from the intent, then binds views, attaches listener objects
 * and fills in the type field. The chosen type is kept as an index in the type text's tag, or -1
 * when no types are allowed; validateInput and submitArticle both parse it back. Images returned
 * through DataCache under "photos_return" build up in selectedImages and feed the grid adapter.
 * uploadImages and submitArticle each show a loading dialog before starting their request, and
 * results go to callback objects.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.db.entity.UserStatu;
import com.jalnorix.bbs.http.api.AttachmentUploadRequest;
import com.jalnorix.bbs.http.api.ReleaseArticleRequest;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReleaseArticleResponse;
import com.jalnorix.bbs.ui.adapter.PublishImageAdapter;
import com.jalnorix.bbs.widget.ExpressionLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.common.DataCache;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.common.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 论坛发布界面
 */
public class ForumPublishActivity extends BaseActivity {
	private final String logTag = "ForumPublishActivity";

	private String forumId;
	/**
	 * Comes from userStatus.TypesCanPost; the integer tag on typeText is an index into this list.
	 */
	List<PostType> postTypes;
	private UserStatu userStatus;

	private MyHeaderLayout headerLayout;
	private Button submitButton;
	TextView typeText;
	EditText titleEdit;
	EditText contentEdit;
	ExpressionLayout expressionLayout;
	PublishImageAdapter imageAdapter;
	GridView imageGrid;
	/**
	 * validateInput reads its length to decide whether a post without content text is allowed.
	 */
	String[] imagePaths;
	ImageView expressionButton;

	/**
	 * onActivityResult acts only on results that carry this code.
	 */
	public final int requestCode = 11113;
	/**
	 * Only ever appended to here, so images from repeated picks accumulate in the order they were
	 * returned.
	 */
	List<ImageInfo> selectedImages = new ArrayList<ImageInfo>();
	boolean pendingUpload = false;
	/**
	 * onCreate replaces this with the "mPostType" extra, which may be null; setupViews then falls
	 * back to the first allowed type.
	 */
	private String defaultPostType = "原创阵型";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code is compared; whatever list DataCache holds under "photos_return"
		// is used if it is non-empty.
		if (requestCode == this.requestCode) {
			LinkedList<MediaEntry> photos = (LinkedList<MediaEntry>) DataCache.get("photos_return");
			if (photos != null && photos.size() > 0) {
				UiUtils.logMessage("选择有：" + photos.size() + "张图片！");
				for (int i = 0; i < photos.size(); ++i) {
					// Each picked entry becomes an ImageInfo whose ThumbnailUrl is the entry's
					// name; picking 3 photos after 2 earlier ones gives the adapter 5 images.
					ImageInfo ii = new ImageInfo();
					ii.ThumbnailUrl = photos.get(i).name;
					selectedImages.add(ii);
				}
				imageAdapter.setImages(selectedImages);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		Intent forum = getIntent();
		forumId = forum.getStringExtra("id");
		// This may be null; setupViews substitutes an empty UserStatu.
		userStatus = (UserStatu) getIntent().getExtras().getSerializable("data");
		defaultPostType = getIntent().getExtras().getString("mPostType");
		// Must run before bindListeners and setupViews, which use the view fields. The listener
		// fields are initialised when the activity is constructed, so they already exist here.
		bindViews();
		bindListeners();
		setupViews();
	}

	private void bindViews() {
		this.contentEdit = (EditText) findViewById(R.id.et_publish_content);
		this.titleEdit = (EditText) findViewById(R.id.et_publish_title);
		this.submitButton = (Button) findViewById(R.id.btn_publish_submit);
		this.headerLayout = (MyHeaderLayout) findViewById(R.id.myheader);
		this.imageGrid = (GridView) findViewById(R.id.gv_publish_images);
		this.typeText = (TextView) findViewById(R.id.tv_publish_type);
		this.expressionLayout = (ExpressionLayout) findViewById(R.id.myexpression);
		this.expressionButton = (ImageView) findViewById(R.id.img_expression);
	}

	private void bindListeners() {
		headerLayout.setBtnBackOnClickListener(backClickListener);
		submitButton.setOnClickListener(submitClickListener);
		imageGrid.setOnItemClickListener(imageItemClickListener);
		typeText.setOnClickListener(typeClickListener);
		contentEdit.setOnFocusChangeListener(contentFocusListener);
		expressionButton.setOnClickListener(expressionClickListener);
		contentEdit.setOnClickListener(contentClickListener);
	}

	@SuppressWarnings("deprecation")
	private void setupViews() {
		expressionLayout.setInputEditText(contentEdit);
		expressionButton.setVisibility(View.GONE);
		if (userStatus == null) {
			userStatus = new UserStatu();
		}
		postTypes = userStatus.TypesCanPost;
		if (postTypes != null && postTypes.size() > 0) {
			if (defaultPostType != null) {
				boolean found = false;
				int i = 0;
				// Linear search by exact name; after a break, i holds the matched index, otherwise
				// it ends at size, so the found flag decides. With types [A, B, C], preferring "B"
				// shows B with tag 1, and preferring "X" shows A with tag 0.
				for (i = 0; i < postTypes.size(); i++) {
					if (defaultPostType.equals(postTypes.get(i).Name)) {
						found = true;
						break;
					}
				}
				if (found) {
					typeText.setText(postTypes.get(i).Name);
					typeText.setTag(i);
				} else {// 默认发帖
					typeText.setText(postTypes.get(0).Name);
					typeText.setTag(0);
				}
			} else {
				typeText.setText(postTypes.get(0).Name);
				typeText.setTag(0);
			}
		} else {
			// -1 means no permission; validateInput rejects it, because postTypes.get(-1) in
			// submitArticle would throw.
			typeText.setTag(-1);
		}
		headerLayout.setTitleText("发帖");
		headerLayout.hideUser();
		headerLayout.hideSearch();
		// Starts with no images; onActivityResult supplies them.
		imageAdapter = new PublishImageAdapter(this, null);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared page size, which GalleryActivity uses as its default selection limit
		// when no "limit" extra is passed.
		Globals.pageSize = 8;
		UiUtils.clearTempPhotos();
	}

	/**
	 * Each listener object is built with this activity.
	 */
	private View.OnClickListener backClickListener = new FinishClickListener(this);

	private View.OnClickListener typeClickListener = new PostTypeClickListener(this);

	private View.OnClickListener submitClickListener = new PublishSubmitListener(this);

	private ResultCallback<ReleaseArticleResponse> releaseCallback = new ReleaseArticleCallback(this);

	private AdapterView.OnItemClickListener imageItemClickListener = new AlbumItemClickListener(this);

	private View.OnClickListener expressionClickListener = new EmojiToggleListener(this);

	private View.OnFocusChangeListener contentFocusListener = new FocusChangeListener(this);

	private View.OnClickListener contentClickListener = new HideClickListener(this);

	/**
	 * 上传图片
	 */
	void uploadImages(String[] paths) {
		LoadingDialogManager.showInternal(context, "正在上传图片...", false);
		// Photos are uploaded under the current forum id, and the result goes to
		// PublishUploadImageCallback.
		new AttachmentUploadRequest(context).uploadAttachments(forumId, paths, new PublishUploadImageCallback(this));
	}

	/**
	 * 提交数据
	 */
	void submitArticle(int[] ids) {
		LoadingDialogManager.showInternal(context, "帖子发布中...", false);
		String title = titleEdit.getText().toString();
		String content = contentEdit.getText().toString();
		// The tag is expected to hold a valid index here; -1 would make postTypes.get throw.
		int selection = Integer.parseInt(typeText.getTag().toString());// 0开始
		PostType postType = postTypes.get(selection);
		String info = "title:" + title + "\ncontent:" + content + "\n选择：" + postType.Name + "\n图片：" + (ids == null ? 0 : ids.length) + "张";
		UiUtils.logInfo(logTag, info);
		// The type id is sent as a string. ids may be null when there are no images, which the log
		// above shows as 0.
		new ReleaseArticleRequest(context).releaseArticle(forumId, "" + postType.Id, title, content, ids, releaseCallback);
	}

	/**
	 * 输入验证
	 */
	final boolean validateInput(String title, String content) {
		// Checks run in order: empty title, no permission, title under 5 characters, then neither
		// content nor images. The first failure shows a toast and returns false; for example,
		// title "abcd" with a valid type gets the "too short" toast.
		boolean result = false;
		if (StringUtils.isEmpty(title)) {
			UiUtils.showShortToast(context, "请输入标题");
			return result;
		}
		int selection = Integer.parseInt(typeText.getTag().toString());// 0开始
		if (selection == -1) {
			UiUtils.showShortToast(context, "您没有权限在此板块发帖");
			return result;
		}
		// length() counts UTF-16 units, so five Chinese characters pass.
		if (title.length() < 5) {
			UiUtils.showShortToast(context, "标题太短，不要少于5个字");
			return result;
		}
		if (StringUtils.isEmpty(content) && imagePaths.length == 0) {
			UiUtils.showShortToast(context, "请输入内容或添加图片");
			return result;
		}
		result = true;
		return result;
	}
}
