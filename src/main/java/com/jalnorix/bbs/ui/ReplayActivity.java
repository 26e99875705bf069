/*
 * Screen for replying to a forum reply, or to one of its sub-comments, with an emoji picker paged
 * in a FlipViewPager. onCreate reads both objects from the intent, builds the views and the emoji
 * pages, then creates the ReplyApi that submitReply uses. Each emoji page holds up to facesPerPage
 * resource ids. Below the pages sits a row of dot indicators that selectPoint updates. Posting
 * sends the edit text with the sub-comment's Id as parent, or "0" when replying to the reply
 * itself.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;
import com.jalnorix.bbs.http.api.ReplyApi;
import com.jalnorix.bbs.ui.adapter.ExpressionAdapter;
import com.jalnorix.bbs.ui.chat.GridPagerAdapter;
import com.jalnorix.bbs.widget.FlipViewPager;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.common.UiUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ReplayActivity extends BaseActivity implements View.OnClickListener {

	private HtmlTextView contentView;
	private TextView nameView;
	private TextView timeView;
	private MyHeaderLayout headerLayout;
	private FlipViewPager imagePager;
	private LinearLayout expressionContainer;
	Button postButton;
	EditText contentEdit;

	int pageIndex = 0;

	private LayoutInflater inflater;
	private List<View> pageViews;
	private ImageView[] pointViews;
	String[] expressionNames;
	/**
	 * Drawable resource ids of the emoji, in file-number order. initGridPages slices them into
	 * pages.
	 */
	List<Integer> expressionIds;
	/**
	 * Number of emoji pages, rounded up. For example, 81 ids at 27 per page give 3.
	 */
	int pageCount;
	// 表情每一页最多表情数目
	int facesPerPage = 27;

	private ReplyComment replyComment;
	private Replay replay;
	Context context2;
	private ReplyApi replyApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_replay);
		context2 = this;
		replay = (Replay) getIntent().getSerializableExtra("comment");
		// The extra keys are crossed: the Replay comes from "comment" and the ReplyComment from
		// "replay". A null replyComment means the reply targets the Replay itself.
		replyComment = (ReplyComment) getIntent().getSerializableExtra("replay");
		inflater = LayoutInflater.from(this);
		// initViews reads replay and replyComment, so the extras must be read first. replay must
		// be non-null when no ReplyComment is passed.
		initViews();
		// initPager needs imagePager and expressionContainer, which initViews finds.
		initPager();
		expressionNames = context2.getResources().getStringArray(R.array.expression_names);
		replyApi = new ReplyApi(this);
	}

	private void initViews() {
		nameView = (TextView) findViewById(R.id.tv_name);
		timeView = (TextView) findViewById(R.id.tv_time);
		contentView = (HtmlTextView) findViewById(R.id.tv_content);
		headerLayout = (MyHeaderLayout) findViewById(R.id.header);
		headerLayout.setBtnBackOnClickListener(this);
		expressionContainer = (LinearLayout) findViewById(R.id.layoutView);
		imagePager = (FlipViewPager) findViewById(R.id.image_viewPager);
		findViewById(R.id.img_expression).setOnClickListener(this);
		postButton = (Button) findViewById(R.id.btn_post);
		postButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.et_content);
		contentEdit.setOnClickListener(this);
		if (replyComment == null) {
			nameView.setText(replay.Author.Nickname);
			// Replaces the "T" separator in the time string with two spaces for display.
			timeView.setText(replay.LastUpdateTime.replace("T", "  "));
			contentView.setHtmlFromString(replay.Body,false);
		} else {
			nameView.setText(replyComment.CommentBy.Nickname);
			timeView.setText(replyComment.Time.replace("T", "  "));
			contentView.setHtmlFromString(replyComment.Body,false);
		}
	}

	private void submitReply() {
		// The loading dialog is shown and the post button disabled before the request, so a second
		// tap cannot send the reply twice. ReplyCommentCallback receives the result.
		LoadingDialogManager.show(context2);
		postButton.setEnabled(false);
		// Parent "0" marks a reply made directly to the Replay. Otherwise the sub-comment's Id
		// becomes the parent.
		String parentId = "0";
		if (replyComment != null) {
			parentId = replyComment.Id;
		}
		replyApi.postReply(replay.Id, contentEdit.getText().toString(), parentId, new ReplyCommentCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_post) {
			submitReply();
		} else if (v.getId() == R.id.home_head_back) {
			finish();
		} else if (v.getId() == R.id.img_expression) {
			// Opening the emoji pager hides the keyboard, and tapping the edit box does the
			// reverse, so only one input panel shows at a time.
			imagePager.setVisibility(View.VISIBLE);
			expressionContainer.setVisibility(View.VISIBLE);
			UiUtils.hideKeyboard(context2, contentEdit);
		} else if (v.getId() == R.id.et_content) {
			UiUtils.showKeyboard(context2, contentEdit);
			imagePager.setVisibility(View.GONE);
			expressionContainer.setVisibility(View.GONE);
		}
	}

	void insertText(SpannableString spannableString) {
		int start = contentEdit.getSelectionStart();
		// The limit adds the span length to the cursor position, not to the full text length. With
		// the cursor at 135, a 6-character span gives 141, so the toast shows instead of the
		// insert.
		if (spannableString.length() + start <= 140) {
			Editable orgEditable = contentEdit.getText();
			orgEditable.insert(start, spannableString);
			// Setting the text back resets the cursor, so the selection is then placed just after
			// the inserted span.
			contentEdit.setText(orgEditable);
			contentEdit.setSelection(start + spannableString.length());
		} else {
			Toast.makeText(context2, "打这么多字，休息下喝口水吧--！", 1000).show();
		}
	}

	// 供其他类在光标处插入文本
	static void insertExpression(ReplayActivity activity, SpannableString spannableString) {
		activity.insertText(spannableString);
	}

	private void initPager() {
		// 生成分页页面
		initGridPages();
		// Keeps up to 3 pages built on each side of the current one, so with 81 ids all 3 emoji
		// pages stay alive.
		imagePager.setOffscreenPageLimit(3);
		imagePager.setAdapter(new GridPagerAdapter(pageViews));
		imagePager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * 生成分页页面
	 */
	private void initGridPages() {
		pageViews = new ArrayList<View>();
		expressionIds = loadExpressionIds();
		// Ceiling division: 81 ids / 27 gives 3 pages, while 82 ids would give 4.
		pageCount = expressionIds.size() / facesPerPage;
		if (expressionIds.size() % facesPerPage != 0) {
			pageCount++;
		}
		for (int i = 0; i < pageCount; i++) {
			View gridView = inflater.inflate(R.layout.input_details_gridview, null);
			GridView gv = (GridView) gridView.findViewById(R.id.gridview);
			// The GridView's layout params come from its RelativeLayout parent in the inflated
			// page, which is why they can be cast to RelativeLayout.LayoutParams.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gv.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			gv.setLayoutParams(layoutParams);
			gv.setNumColumns(7);
			gv.setVerticalSpacing(12);
			gv.setHorizontalSpacing(0);
			pageViews.add(gridView);
			ExpressionAdapter gridAdapter;
			// The last page takes whatever remains, for example ids 54 to 80 on page 2 of 81, so
			// subList never runs past the end of the list.
			if (i == pageCount - 1) {
				gridAdapter = new ExpressionAdapter(expressionIds.subList(i * facesPerPage, expressionIds.size()), this);
			} else {
				gridAdapter = new ExpressionAdapter(expressionIds.subList(i * facesPerPage, (i + 1) * facesPerPage), this);
			}
			gv.setAdapter(gridAdapter);
			gv.setOnItemClickListener(gridItemClickListener);
		}
		// The dots are built after pageCount is known, one dot per page.
		initPoints();
	}

	private AdapterView.OnItemClickListener gridItemClickListener = new EmojiItemClickListener(this);

	/**
	 * 初始化下方小点点
	 */
	private void initPoints() {
		// Dots are built only when the container is empty, so a repeated call does not add a
		// second row.
		if (expressionContainer.getChildCount() == 0) {
			pointViews = new ImageView[pageCount];
			for (int i = 0; i < pointViews.length; i++) {
				ImageView imageView = new ImageView(context2);
				// The size and margins are raw pixels, not dp.
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(10, 10);
				linearParams.setMargins(5, 5, 5, 5);
				imageView.setLayoutParams(linearParams);
				pointViews[i] = imageView;
				if (i == 0) {
					pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
				} else {
					pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
				}
				expressionContainer.addView(imageView);
			}
		}
	}

	/**
	 * 高亮指定页对应的小点，其余小点恢复普通状态
	 */
	final void selectPoint(int index) {
		// Highlights the dot at index and sets every other dot to normal. An index outside
		// 0..pageCount-1 leaves all dots normal. pointViews must already be built by initPoints.
		for (int i = 0; i < pointViews.length; i++) {
			if (i == index) {
				pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
			}
		}
	}

	/**
	 * 加载表情图片的资源id
	 */
	private List<Integer> loadExpressionIds() {
		List<Integer> ids = new ArrayList<Integer>();
		// Looks up drawables f_001 to f_081 by reflection. The number is zero-padded to three
		// digits: i=7 gives f_007 and i=45 gives f_045.
		for (int i = 1; i <= 81; i++) {
			int id = 0;
			try {
				Field field;
				if (i < 10) {
					field = R.drawable.class.getDeclaredField("f_00" + i);
				} else {
					field = R.drawable.class.getDeclaredField("f_0" + i);
				}
				// The field is static, so get(null) reads it, and the int id is taken from its
				// string form.
				String idx = field.get(null).toString();
				id = Integer.parseInt(idx);
				ids.add(id);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return ids;
	}

}
