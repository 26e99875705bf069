/*
 * Edits a user's profile (nickname, gender, email, city) and avatar, starting from a
 * UserInfoResponse passed as the "data" extra. onCreate binds views, attaches listener objects
 * built with this activity, then fills the form. Avatar changes start in startCamera or
 * startGallery and come back through onActivityResult. A camera shot (1008) is sent on to a crop
 * activity (1301), while gallery (1009) and crop results deliver a bitmap that saveCroppedAvatar
 * writes to a temp file and displays. A mobile-binding result (1111) updates the shown number and
 * sets this activity's result.
 */
package com.jalnorix.bbs.ui.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.common.UiUtils;
import com.jalnorix.lib.widget.CircleImageView;

import java.io.File;
import java.util.Date;

public class EditUserInfoActivity extends BaseActivity {
	private MyHeaderChildLayout header;
	private CircleImageView avatarView;
	EditText nicknameEdit, emailEdit,cityEdit;
	private TextView mobileText;
	private Button submitButton;
	private LinearLayout mobileLayout, passwordLayout;
	RadioGroup genderGroup;
	private RadioButton maleRadio, femaleRadio;
	Context ctx;
	UserInfoResponse userInfo;
	UserApi api;

	/**
	 * Becomes true when a new mobile number comes back from binding, and is returned to the caller
	 * as the isEdited extra.
	 */
	boolean edited = false;
	boolean pending = false;
	/**
	 * Set when a new avatar bitmap has been saved locally; avatarPath then holds that temp file's
	 * path.
	 */
	boolean avatarChanged = false;
	String avatarPath = "";

	private Bitmap avatarBitmap;
	public File photoFile;

	/**
	 * The phone sent is always the one in userInfo, so this request never takes a number from the
	 * form. The reply is handled by UpdateUserInfoCallback.
	 */
	final void updateUser(String nickname, String address, int gender,
			String city) {
		api.updateProfile(nickname, gender,
				userInfo.Phone, address, city,
				new UpdateUserInfoCallback(this));
	}

	final boolean validateInput(String name, String address) {
		boolean valid = false;
		if (StringUtils.isEmpty(name)) {
			UiUtils.showShortToast(ctx, "昵称不能为空");
		} else if ((!StringUtils.isNotEmpty(address))
				|| (address.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"))) {
			valid = true;
		} else {
			UiUtils.showShortToast(ctx, "邮箱格式不正确");
		}
		return valid;
	}

	/**
	 * 数据填充到表单
	 */
	private void fillForm() {
		// A missing extra becomes an empty response object, so the field reads below have an
		// object to read from.
		if (userInfo == null) {
			userInfo = new UserInfoResponse();
		}

		ImageLoader.getInstance().displayImage(userInfo.Avatar,
				avatarView);
		nicknameEdit.setText(userInfo.Nickname);
		// 性别
		if (userInfo.Gender == 1) {
			maleRadio.setChecked(true);
		} else {
			femaleRadio.setChecked(true);
		}
		emailEdit.setText(userInfo.Email);
		// A blank phone shows 未绑定. A phone that is not yet bound gets (未验证) appended, so 123 shows
		// as 123(未验证), and a bound one is shown as is.
		mobileText
				.setText(StringUtils.isBlank(userInfo.Phone) ? "未绑定"
						: (userInfo.HasBindPhone ? userInfo.Phone
								: (userInfo.Phone + "(未验证)")));
		cityEdit.setText(userInfo.City);
	}

	/**
	 * 获取UI元素引用
	 */
	private void bindViews() {
		header = (MyHeaderChildLayout) findViewById(R.id.header);
		avatarView = (CircleImageView) findViewById(R.id.edit_civ_avatar);
		mobileText = (TextView) findViewById(R.id.edit_tv_mobile);
		mobileLayout = (LinearLayout) findViewById(R.id.edit_ll_mobile);
		passwordLayout = (LinearLayout) findViewById(R.id.edit_ll_xiugaimima);
		genderGroup = (RadioGroup) findViewById(R.id.edit_rg_sex);
		maleRadio = (RadioButton) findViewById(R.id.edit_rb_men);
		femaleRadio = (RadioButton) findViewById(R.id.edit_rb_women);
		emailEdit = (EditText) findViewById(R.id.edit_et_email);
		nicknameEdit = (EditText) findViewById(R.id.edit_et_nickname);
		submitButton = (Button) findViewById(R.id.btn_submit);
		cityEdit= (EditText)findViewById(R.id.edit_et_city);
	}

	/**
	 * 事件绑定
	 */
	private void bindListeners() {
		header.setBtnBackOnClickListener(new EditUserInfoFinishClickListener(
				this));
		passwordLayout.setOnClickListener(passwordClickListener);
		mobileLayout.setOnClickListener(mobileClickListener);
		submitButton.setOnClickListener(submitClickListener);
		findViewById(R.id.rlayout_head).setOnClickListener(headClickListener);
	}

	/**
	 * 提示框
	 */
	final void showAvatarDialog() {
		// setItems reports the tapped index to AvatarSourceChoiceListener, 0 for the camera entry
		// and 1 for the album entry, so the order of this array matters.
		String[] avatarOptions = { "拍照", "相册" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ctx)
				.setTitle("提示").setItems(avatarOptions, new AvatarSourceChoiceListener(this));
		builder.show();
	}

	final void startCamera() {
		// Each capture gets a fresh timestamped file in the cache directory. The camera writes the
		// full photo there through EXTRA_OUTPUT, and cropImage later reads it back.
		photoFile = null;
		photoFile = new File(getCacheDirPath(),("portrait_" + System.currentTimeMillis()));
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(photoFile));
		startActivityForResult(cameraIntent, 1008); // 拍照
	}

	final void startGallery() {
		photoFile = null;
		photoFile = new File(getCacheDirPath(),("p_" + System.currentTimeMillis()));
		// The crop extras ask the picker to return a 200×200 square bitmap inline in the result's
		// "data" extra, which onActivityResult reads for request 1009.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// 属性
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		EditUserInfoActivity.this.startActivityForResult(intent,
				1009); // 相册
	}

	/**
	 * Prefers the external cache directory and falls back to internal cache when
	 * getExternalCacheDir returns null or gives an empty path.
	 */
	private String getCacheDirPath() {
		String path = null;
		if (ctx.getExternalCacheDir() != null) {
			path = ctx.getExternalCacheDir().getAbsolutePath();
		}

		if (TextUtils.isEmpty(path)) {
			path = ctx.getCacheDir().getAbsolutePath();
		}

		return path;
	}
	
	private void saveCroppedAvatar() {
		avatarChanged = true;
		String time = "" + (new Date()).getTime();
		UiUtils.saveTempPhoto(avatarBitmap, time);
		avatarPath = UiUtils.getTempPhotoPath(time);
		String idx = "file://" + avatarPath;
		ImageLoader.getInstance().displayImage(idx, avatarView);
	}

	/**
	 * Asks the system crop activity for a square 200×200 crop of the camera file, returned inline
	 * as a bitmap under request code 1301.
	 */
	private void cropImage() {
		Uri origUri = Uri.fromFile(photoFile);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(origUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 1301); // 裁减
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1008: // 拍照
				cropImage();
				break;
			case 1009: // 相册
			case 1301: // 裁减
				// A result without extras leaves the current avatar unchanged.
				if (data != null && data.getExtras() != null) {
					Bundle bundle = data.getExtras();
					Bitmap bmp = bundle.getParcelable("data");
					avatarBitmap = bmp;
					saveCroppedAvatar();
				}
				break;
			case 1111: // 手机绑定
				if (data != null) {
					String mobile = data.getStringExtra("mobile");
					if (StringUtils.isNotEmpty(mobile)) {
						// HasBindPhone is set just before the ternary, so here the text is always
						// the plain number.
						userInfo.HasBindPhone = true;
						mobileText
								.setText(userInfo.HasBindPhone ? mobile
										: (mobile + "(未验证)"));
						userInfo.Phone = mobile;
						edited = true;
						// The result intent carries isEdited=true back to whoever started this
						// screen.
						Intent intent = new Intent();
						intent.putExtra("isEdited", edited);
						setResult(RESULT_OK, intent);
					}
				}
				break;
			}
		}
	}

	/**
	 * 头像点击事件
	 */
	private View.OnClickListener headClickListener = new AvatarClickListener(this);

	private View.OnClickListener submitClickListener = new SaveUserInfoClickListener(
			this);

	/**
	 * 密码点击事件
	 */
	private View.OnClickListener passwordClickListener = new ChangePasswordClickListener(
			this);

	/**
	 * 修改手机绑定事件
	 */
	private View.OnClickListener mobileClickListener = new ChangeMobileClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_userinfo_edit);
		ctx = this;
		// getExtras() is used without a null check, so this screen must be started with an extras
		// bundle. A missing "data" entry is covered by fillForm.
		userInfo = (UserInfoResponse) getIntent().getExtras()
				.getSerializable("data");
		api = new UserApi(ctx);
		// Views must be bound before listeners are attached and the form is filled, since both
		// steps use these fields.
		bindViews();
		bindListeners();
		fillForm();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UiUtils.clearTempPhotos();
	}

}
