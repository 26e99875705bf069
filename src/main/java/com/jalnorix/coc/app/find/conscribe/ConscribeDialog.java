/*
 * Shows a centered dialog for viewing or entering one tribe's details: name, founder id, icon,
 * join type, contact frequency and cup requirement. The constructor inflates the layout, looks up
 * the views, binds the click listeners and then fills the views from the given details. Join type,
 * frequency and cup requirement are picked, not typed: each of those EditTexts carries the index
 * of its current option in its tag, and onClick cycles that index and its label when an arrow is
 * clicked. SubmitClickListener later reads those tags, the name text and selectedIcon, sends them
 * through conscribeRequester, and ConscribeCallback handles the reply.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.ConscribeSearch;
import com.jalnorix.coc.app.entity.ConscribeJson;
import com.jalnorix.coc.app.entity.ResultJson;

import java.util.ArrayList;
import java.util.List;

public class ConscribeDialog extends Dialog implements View.OnClickListener {
	/**
	 * Log tag that ConscribeCallback uses when a submission fails.
	 */
	protected static final String TAG = ConscribeDialog.class.getSimpleName();

	private WindowManager.LayoutParams layoutParams; // 窗口的布局参数
	private View contentView; // 这个窗口的内容视图
	private LayoutInflater inflater; // 布局填充器
	/**
	 * Package-visible so the listener and callback classes can show toasts and load resources
	 * through it.
	 */
	Context context; // 窗口关联的context

	GridView iconGrid;
	Button iconPreviewButton; // 显示所选图标以供预览
	private Button pickIconButton; // 点击展开图标列表
	private Button submitButton; // 提交按钮

	EditText nameEdit; // 部落名称
	private EditText userIdEdit; // 部落创始人id
	EditText frequencyEdit; // 交流频度
	EditText typeEdit; // 加入方式
	EditText cupCountEdit; // 杯型
	private ImageView typeNextArrow, typePrevArrow; // 加入方式切换
	private ImageView frequencyNextArrow, frequencyPrevArrow; // 交流频度切换
	private ImageView cupNextArrow, cupPrevArrow; // 杯型切换

	/**
	 * Set by the constructor; bindDetails reads it once to restyle the submit button.
	 */
	private boolean highlightSubmit = false; // 是否高亮显示提交按钮
	private List<Integer> icons; // 部落图标列表
	private ConscribeIconAdapter iconAdapter;

	/**
	 * Icon number chosen in the grid, from 1 to 51 once IconSelectListener sets it. It stays 0
	 * until a pick is made, whatever details.icon holds, and SubmitClickListener submits this
	 * value.
	 */
	int selectedIcon = 0; // 选择的图标

	/** 提交部落成功时需要回调 **/
	ConscribeSuccessListener successListener;

	private ConscribeJson.ConscribeDetails details; // 部落详细信息
	/**
	 * Built in the constructor with the dialog's context; SubmitClickListener sends the form
	 * through it.
	 */
	ConscribeSearch conscribeRequester; // 部落数据请求

	/** 提交部落请求的回调函数 **/
	ResultCallback<ResultJson> submitCallback = new ConscribeCallback(this);

	/**
	 * @param highlightSubmit
	 *            是否突出显示提交按钮
	 */
	public ConscribeDialog(Context context,
			ConscribeJson.ConscribeDetails details, boolean highlightSubmit) {
		super(context, R.style.SL_DIALOG);
		conscribeRequester = new ConscribeSearch(context);
		this.details = details;
		this.highlightSubmit = highlightSubmit;
		this.context = context;
		// 初始化填充器
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dlg_conscribe_layout, null);
		// Views must be looked up before bindListeners and bindDetails run, because both
		// dereference them.
		bindViews(contentView);
		setContentView(contentView);
		// 获取窗口属性
		this.layoutParams = this.getWindow().getAttributes();
		// Centers the window on both axes and keeps it fully opaque; the edited attributes take
		// effect only once they are passed back through setAttributes.
		this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		this.layoutParams.alpha = 1f;
		// 将布局参数设置返回窗口
		this.getWindow().setAttributes(this.layoutParams);

		// Listeners are bound before the fields are filled. onClick depends on the tags that
		// bindDetails sets, and those tags are in place before the dialog can be shown.
		bindListeners();
		bindDetails();

	}

	/**
	 * Finds every child view by id in the inflated layout. findViewById returns null for an id the
	 * layout lacks, which would then fail as a NullPointerException in bindListeners or
	 * bindDetails.
	 */
	private void bindViews(View contentView) {
		iconGrid = (GridView) contentView.findViewById(R.id.icon_pick_grid);

		iconPreviewButton = (Button) contentView
				.findViewById(R.id.conscribe_preview_icon);
		pickIconButton = (Button) contentView
				.findViewById(R.id.conscribe_pick_icon_button);
		submitButton = (Button) contentView.findViewById(R.id.submit_button);

		nameEdit = (EditText) contentView.findViewById(R.id.conscribe_name);
		userIdEdit = (EditText) contentView.findViewById(R.id.chief_id);
		typeEdit = (EditText) contentView.findViewById(R.id.join_type);
		cupCountEdit = (EditText) contentView.findViewById(R.id.cup_count);
		frequencyEdit = (EditText) contentView.findViewById(R.id.frequency);

		typeNextArrow = (ImageView) contentView.findViewById(R.id.next_arrow);
		typePrevArrow = (ImageView) contentView.findViewById(R.id.prev_arrow);
		cupNextArrow = (ImageView) contentView
				.findViewById(R.id.cup_next_arrow);
		cupPrevArrow = (ImageView) contentView
				.findViewById(R.id.cup_prev_arrow);
		frequencyNextArrow = (ImageView) contentView
				.findViewById(R.id.frequency_next_arrow);
		frequencyPrevArrow = (ImageView) contentView
				.findViewById(R.id.frequency_prev_arrow);

	}

	/**
	 * Fills the form from details, using an empty ConscribeDetails when none was given, and
	 * prepares the icon grid.
	 */
	private void bindDetails() {
		if (null == details) {
			details = new ConscribeJson.ConscribeDetails();
		}
		// Only replaces the submit button's background; when false, the layout's own background
		// stays.
		if (highlightSubmit) {
			submitButton.setBackgroundResource(R.drawable.button_submit_normal);
		}
		nameEdit.setText(details.name);
		userIdEdit.setText(details.userId + "");
		// 设置部落图标
		final Resources resources = context.getResources();
		// Builds a resource name such as package:drawable/badge_7 for icon 7. getIdentifier
		// returns 0 when no such drawable exists, and the preview then keeps its layout
		// background.
		final int logo = resources.getIdentifier(context.getPackageName()
				+ ":drawable/badge_" + details.icon, null, null);
		if (logo > 0) {
			iconPreviewButton.setBackgroundDrawable(resources
					.getDrawable(logo));
		}
		// 绑定图标列表
		icons = new ArrayList<Integer>();
		// Icons are numbered 1 to 51, so grid position p shows icon p + 1; IconSelectListener
		// relies on this mapping.
		for (int i = 1; i < 52; i++)
			icons.add(i);
		iconAdapter = new ConscribeIconAdapter(context, icons);
		iconGrid.setAdapter(iconAdapter);
		// 绑定加入方式
		typeEdit.setTag(details.type);
		// type must be a numeric string, or parseInt throws NumberFormatException. Any number
		// other than 0, 1 or 2 shows the first option and resets the tag to "0", so the arrows can
		// cycle from there.
		switch (Integer.parseInt(details.type)) {
		case 0:
			typeEdit.setText("允许任何人加入");
			break;
		case 1:
			typeEdit.setText("申请加入");
			break;
		case 2:
			typeEdit.setText("拒绝任何人加入");
			break;
		default:
			typeEdit.setText("允许任何人加入");
			typeEdit.setTag(0 + "");
			break;
		}
		// 绑定交流频度
		frequencyEdit.setTag(details.frequency);
		// Same scheme for frequency, with five options numbered 0 to 4; an unknown number shows
		// option 0 and resets the tag.
		switch (Integer.parseInt(details.frequency)) {
		case 0:
			frequencyEdit.setText("每周两次");
			break;
		case 1:
			frequencyEdit.setText("一周一次");
			break;
		case 2:
			frequencyEdit.setText("经常");
			break;
		case 3:
			frequencyEdit.setText("偶尔");
			break;
		case 4:
			frequencyEdit.setText("一周多次");
			break;
		default:
			frequencyEdit.setText("每周两次");
			frequencyEdit.setTag(0 + "");
			break;
		}
		// 绑定杯值
		cupCountEdit.setTag(details.cupCount);
		switch (details.cupCount) {
		case 0:
			cupCountEdit.setText("不限");
			break;
		case 1:
			cupCountEdit.setText("1000以上");
			break;
		case 2:
			cupCountEdit.setText("2000以上");
			break;
		case 3:
			cupCountEdit.setText("3000以上");
			break;
		case 4:
			cupCountEdit.setText("4000以上");
			break;
		// 其他值初始化为不限
		default:
			cupCountEdit.setText("不限");
			cupCountEdit.setTag(0);
			break;
		}

	}

	/**
	 * 禁止修改部落信息
	 */
	public void disableControls() {
		// Makes the dialog read-only by disabling the name and id fields, all six arrows and the
		// three buttons. The three option fields are not disabled themselves, but the values
		// submitted for them come from their tags, and only the arrows change those tags.
		nameEdit.setEnabled(false);
		userIdEdit.setEnabled(false);
		typeNextArrow.setEnabled(false);
		typePrevArrow.setEnabled(false);
		cupNextArrow.setEnabled(false);
		cupPrevArrow.setEnabled(false);
		frequencyNextArrow.setEnabled(false);
		frequencyPrevArrow.setEnabled(false);

		pickIconButton.setEnabled(false);
		submitButton.setEnabled(false);
		iconPreviewButton.setEnabled(false);
	}

	/**
	 * Must be called before a submission succeeds, because ConscribeCallback calls the listener
	 * without a null check.
	 */
	public void setSuccessListener(ConscribeSuccessListener successListener) {
		this.successListener = successListener;
	}

	/**
	 * The preview, pick and submit buttons each get their own listener class that holds this
	 * dialog. The six arrows share this dialog's onClick, which tells them apart by view id.
	 */
	public void bindListeners() {
		iconPreviewButton.setOnClickListener(new IconPreviewClickListener(this));
		pickIconButton.setOnClickListener(new ShowIconGridListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		typeNextArrow.setOnClickListener(this);
		typePrevArrow.setOnClickListener(this);
		frequencyNextArrow.setOnClickListener(this);
		frequencyPrevArrow.setOnClickListener(this);
		cupNextArrow.setOnClickListener(this);
		cupPrevArrow.setOnClickListener(this);
	}

	@Override
	public void onClick(View _v) {
		int viewId = _v.getId();
		// Each arrow pair cycles one option index in its field's tag, wrapping at both ends, and
		// updates the label to match. For example, frequency next from 4 goes to 0, and frequency
		// prev from 0 goes to 4. A tag outside the known range leaves the field unchanged.
		switch (viewId) {
		case R.id.next_arrow:
			// Join type cycles through 0, 1 and 2; next from 2 wraps to 0.
			switch (Integer.parseInt(typeEdit.getTag().toString())) {
			case 0:
				typeEdit.setText("申请加入");
				typeEdit.setTag(1);
				break;
			case 1:
				typeEdit.setText("拒绝任何人加入");
				typeEdit.setTag(2);
				break;
			case 2:
				typeEdit.setText("允许任何人加入");
				typeEdit.setTag(0);
				break;
			}
			break;
		case R.id.prev_arrow:
			// Walks the same cycle backwards; prev from 0 wraps to 2.
			switch (Integer.parseInt(typeEdit.getTag().toString())) {
			case 0:
				typeEdit.setText("拒绝任何人加入");
				typeEdit.setTag(2);
				break;
			case 1:
				typeEdit.setText("允许任何人加入");
				typeEdit.setTag(0);
				break;
			case 2:
				typeEdit.setText("申请加入");
				typeEdit.setTag(1);
				break;
			}
			break;
		case R.id.frequency_next_arrow:
			// Frequency cycles through its five options, 0 to 4.
			switch (Integer.parseInt(frequencyEdit.getTag().toString())) {
			case 0:
				frequencyEdit.setText("一周一次");
				frequencyEdit.setTag(1);
				break;
			case 1:
				frequencyEdit.setText("经常");
				frequencyEdit.setTag(2);
				break;
			case 2:
				frequencyEdit.setText("偶尔");
				frequencyEdit.setTag(3);
				break;
			case 3:
				frequencyEdit.setText("一周多次");
				frequencyEdit.setTag(4);
				break;
			case 4:
				frequencyEdit.setText("每周两次");
				frequencyEdit.setTag(0);
				break;
			}
			break;
		case R.id.frequency_prev_arrow:
			switch (Integer.parseInt(frequencyEdit.getTag().toString())) {
			case 0:
				frequencyEdit.setText("一周多次");
				frequencyEdit.setTag(4);
				break;
			case 1:
				frequencyEdit.setText("每周两次");
				frequencyEdit.setTag(0);
				break;
			case 2:
				frequencyEdit.setText("一周一次");
				frequencyEdit.setTag(1);
				break;
			case 3:
				frequencyEdit.setText("经常");
				frequencyEdit.setTag(2);
				break;
			case 4:
				frequencyEdit.setText("偶尔");
				frequencyEdit.setTag(3);
				break;
			}
			break;
		// Cup options 0 to 4 stand for no limit, then thresholds from 1000 up to 4000 in steps of
		// 1000; prev from 0 wraps to 4.
		case R.id.cup_prev_arrow:
			switch (Integer.parseInt(cupCountEdit.getTag().toString())) {
			case 0:
				cupCountEdit.setText("4000以上");
				cupCountEdit.setTag(4);
				break;
			case 1:
				cupCountEdit.setText("不限");
				cupCountEdit.setTag(0);
				break;
			case 2:
				cupCountEdit.setText("1000以上");
				cupCountEdit.setTag(1);
				break;
			case 3:
				cupCountEdit.setText("2000以上");
				cupCountEdit.setTag(2);
				break;
			case 4:
				cupCountEdit.setText("3000以上");
				cupCountEdit.setTag(3);
				break;
			}
			break;
		case R.id.cup_next_arrow:
			switch (Integer.parseInt(cupCountEdit.getTag().toString())) {
			case 0:
				cupCountEdit.setText("1000以上");
				cupCountEdit.setTag(1);
				break;
			case 1:
				cupCountEdit.setText("2000以上");
				cupCountEdit.setTag(2);
				break;
			case 2:
				cupCountEdit.setText("3000以上");
				cupCountEdit.setTag(3);
				break;
			case 3:
				cupCountEdit.setText("4000以上");
				cupCountEdit.setTag(4);
				break;
			case 4:
				cupCountEdit.setText("不限");
				cupCountEdit.setTag(0);
				break;
			}
			break;
		}
	}

}
