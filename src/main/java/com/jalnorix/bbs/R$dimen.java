/*
 * Holds integer handles for the app's dimension resources: sizes, paddings, radii and text sizes.
 * View code passes them to Android Resources lookups such as getDimensionPixelSize, which return a
 * pixel value scaled for the device's density. Every value has 0x7f in the top byte, which Android
 * reserves for the application's own package, and 0x09 in the next byte, the type shared by all
 * entries here. The low 16 bits pick the entry. The class has no methods or state, so no call
 * order applies.
 */
package com.jalnorix.bbs;

/**
 * Final and made only of static constants, so it is never instantiated or subclassed. Java inlines
 * static final int values into the code that reads them, so a changed number reaches callers only
 * after they are rebuilt.
 */
public final class R$dimen {
	/**
	 * The low 16 bits are the entry index, so 0x7f090099 is entry 0x0099, or 153. The number must
	 * match an entry in the packaged resource table; if it names no dimension,
	 * Resources.getDimension throws Resources.NotFoundException rather than returning zero.
	 */
	public static final int alphabet_size = 0x7f090099;
	/**
	 * These two take the consecutive entries 0x9a and 0x9b, right after alphabet_size, yet they
	 * sit above many lower-numbered fields. Field order in this class carries no meaning; only the
	 * values matter to lookups.
	 */
	public static final int umeng_socialize_pad_window_height = 0x7f09009a;
	public static final int umeng_socialize_pad_window_width = 0x7f09009b;

	/**
	 * Ids in this group run out of order (0x5c, 0x59, 0x5a, 0x5b, 0x5d, 0x5f, 0x5e). A new
	 * constant therefore can't take its number from its neighbour plus one; the number has to be
	 * free across the whole 0x7f09xxxx range.
	 */
	public static final int bei_btn_height = 0x7f09005c;
	public static final int check_box_width = 0x7f090059;
	public static final int check_box_height = 0x7f09005a;
	public static final int dialog_width = 0x7f09005b;
	public static final int frame_height = 0x7f09005d;
	public static final int floating_setting_height = 0x7f09005f;
	public static final int normal_width = 0x7f09005e;
	public static final int small_img_width = 0x7f090058;
	public static final int main_btn_width = 0x7f090056;
	public static final int main_btn_height = 0x7f090057;
	public static final int mian_logo_width = 0x7f090055;
	/**
	 * Width and height are separate adjacent entries, such as 0x60 and 0x61 for the avatar.
	 * Changing only one of them in the resource file changes the shape the view is sized to.
	 */
	public static final int userinfo_avatar_width = 0x7f090060;
	public static final int userinfo_avatar_height = 0x7f090061;
	public static final int userinfo_ico_width = 0x7f090062;
	public static final int userinfo_ico_height = 0x7f090063;
	public static final int userinfo_arrows_width = 0x7f090064;
	public static final int userinfo_arrows_height = 0x7f090065;
	public static final int userinfo_btn_edit_width = 0x7f090066;
	public static final int userinfo_btn_edit_height = 0x7f090067;
	public static final int userinfo_btn_sign_width = 0x7f090068;
	public static final int userinfo_btn_sign_height = 0x7f090069;
	public static final int userinfo_ll_num_height = 0x7f09006a;
	public static final int userinfo_edit_avatar_width = 0x7f09006b;
	public static final int userinfo_edit_avatar_height = 0x7f09006c;
	public static final int userinfo_edit_avatar_edit_width = 0x7f09006d;
	public static final int userinfo_edit_avatar_edit_height = 0x7f09006e;
	public static final int search_bar_height = 0x7f09006f;
	public static final int gonglue_headimage_height = 0x7f090070;
	/** sliding menu */
	public static final int sm_left_head_title = 0x7f090071;
	/**
	 * Sizes read back through getDimensionPixelSize are rounded to whole pixels, and a non-zero
	 * value yields at least 1 pixel. For example, 14sp at a scale of 1.5 gives 21px.
	 */
	public static final int sm_right_avatar_size = 0x7f090072;
	public static final int sm_right_checkin_size = 0x7f090073;
	public static final int sm_right_userinfo_nickname = 0x7f090074;
	public static final int sm_right_userinfo_other = 0x7f090075;
	public static final int sm_right_userinfo_icon_size = 0x7f090076;
	public static final int sm_right_libao_icon_size = 0x7f090077;
	public static final int sm_right_libao_title_size = 0x7f090078;
	public static final int sm_item_user_space = 0x7f090079;
	public static final int sm_item_user_info = 0x7f09007a;
	public static final int sm_item_margin_left = 0x7f09007b;
	public static final int sm_item_margin_right = 0x7f09007c;
	public static final int sm_tag_height = 0x7f09007d;
	public static final int sm_item_height = 0x7f09007e;
	public static final int sm_item_icon_size = 0x7f09007f;
	public static final int sm_item_title = 0x7f090080;
	public static final int sm_item_title_marginLeft = 0x7f090081;
	public static final int sm_item_flag_width = 0x7f090082;
	public static final int sm_item_flag_marginRight = 0x7f090083;
	public static final int sm_user_icon_size = 0x7f090084;
	public static final int sm_user_icon_title = 0x7f090085;
	public static final int search_type_item_size = 0x7f090086;
	public static final int forumlist_btn_width = 0x7f090087;
	public static final int forumlist_btn_height = 0x7f090088;
	public static final int empty_data_ico_width = 0x7f090089;
	public static final int empty_data_ico_height = 0x7f09008a;
	public static final int fourm_img_width = 0x7f09008b;
	public static final int fourm_img_height = 0x7f09008c;
	public static final int fourm_operate_width = 0x7f09008d;
	public static final int fourm_operate_height = 0x7f09008e;
	public static final int fourm_head_img = 0x7f09008f;
	public static final int fourm_btn_width = 0x7f090090;
	public static final int fourm_btn_height = 0x7f090091;
	public static final int pop_w = 0x7f090092;
	public static final int circle_radius = 0x7f090093;
	public static final int indicator_right_padding = 0x7f090094;
	/**
	 * The internal padding is 0x96 while corner_radius, listed after it, is 0x95. This is another
	 * place where source order and id order differ.
	 */
	public static final int indicator_internal_padding = 0x7f090096;
	public static final int indicator_corner_radius = 0x7f090095;

	/** Header and Footer top then bottom padding */
	public static final int header_footer_top_bottom_padding = 0x7f090098;

	/** Header and Footer left then right padding */
	public static final int header_footer_left_right_padding = 0x7f090097;

	/**
	 * Entry 0x20 fills the gap between tiny_line at 0x1f and text_auto_width at 0x21, far from the
	 * 0x9x neighbours it is listed among.
	 */
	public static final int photo_thumbnail_small = 0x7f090020;

	/**
	 * The default_* indicator sizes run from 0x9c to 0xa8, and 0xa8 is the highest entry index in
	 * this class.
	 */
	public static final int default_circle_indicator_radius = 0x7f09009c;

	public static final int default_circle_indicator_stroke_width = 0x7f09009d;

	public static final int default_line_indicator_line_width = 0x7f09009e;

	public static final int default_line_indicator_gap_width = 0x7f09009f;

	public static final int default_line_indicator_stroke_width = 0x7f0900a0;

	public static final int default_title_indicator_clip_padding = 0x7f0900a1;

	public static final int default_title_indicator_footer_line_height = 0x7f0900a2;

	public static final int default_title_indicator_footer_indicator_height = 0x7f0900a3;

	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0900a4;

	public static final int default_title_indicator_footer_padding = 0x7f0900a5;

	public static final int default_title_indicator_text_size = 0x7f0900a6;

	public static final int default_title_indicator_title_padding = 0x7f0900a7;

	public static final int default_title_indicator_top_padding = 0x7f0900a8;

	/** gametoolview */
	public static final int gametoolview_minWidth = 0x7f09002f;
	/**
	 * The three width/height pairs take the six consecutive ids 0x2f to 0x34. The names suggest
	 * min, middle and max, but nothing here enforces that ordering; the actual sizes come only
	 * from the resource file.
	 */
	public static final int gametoolview_minHeight = 0x7f090030;
	public static final int gametoolview_middleWidth = 0x7f090031;
	public static final int gametoolview_middleHeight = 0x7f090032;
	public static final int gametoolview_maxWidth = 0x7f090033;
	public static final int gametoolview_maxHeight = 0x7f090034;

	/**
	 * Reading spacing with getDimensionPixelOffset truncates rather than rounds: 7.5px becomes 7,
	 * while getDimensionPixelSize gives 8.
	 */
	public static final int gametool_gridview_width = 0x7f090035;
	public static final int gametool_gridview_height = 0x7f090036;
	public static final int gametool_gridview_columnWidth = 0x7f090037;
	public static final int gametool_gridview_columnHeight = 0x7f090038;
	public static final int gametool_gridview_horizontalSpacing = 0x7f090039;
	public static final int gametool_gridview_verticalSpacing = 0x7f09003a;

	/** home view */
	public static final int home_banner_width = 0x7f09003b;
	/**
	 * The home view ids run from 0x3b to 0x54 with no gaps and in source order, unlike most other
	 * groups here.
	 */
	public static final int home_banner_height = 0x7f09003c;
	public static final int home_banner_paddingTop = 0x7f09003d;
	public static final int home_banner_paddingLeft = 0x7f09003e;
	public static final int home_banner_paddingRight = 0x7f09003f;
	public static final int home_banner_paddingBottom = 0x7f090040;
	public static final int home_banner_title_height = 0x7f090041;
	public static final int home_banner_title_size = 0x7f090042;

	public static final int home_banner_circle_radius = 0x7f090043;

	public static final int home_headview_width = 0x7f090044;
	public static final int home_headview_height = 0x7f090045;
	public static final int home_headview_title_size = 0x7f090046;
	public static final int home_footview_width = 0x7f090047;
	public static final int home_footview_height = 0x7f090048;
	public static final int home_tabview_height = 0x7f090049;
	public static final int home_tabview_title_size = 0x7f09004a;
	public static final int home_gridview_columnWidth = 0x7f09004b;
	public static final int home_gridview_columnHeight = 0x7f09004c;
	public static final int home_gridview_horizontalSpacing = 0x7f09004d;
	public static final int home_gridview_verticalSpacing = 0x7f09004e;
	public static final int home_zoneview_columnWidth = 0x7f09004f;
	public static final int home_zoneview_columnHeight = 0x7f090050;
	public static final int home_zoneview_horizontalSpacing = 0x7f090051;
	public static final int home_zoneview_verticalSpacing = 0x7f090052;
	public static final int home_zoneview_imageWidth = 0x7f090053;
	public static final int home_zoneview_imageHeight = 0x7f090054;

	/**
	 * The nine text sizes take ids 0x01 to 0x09 in ascending order. A size read with getDimension
	 * and passed to TextView.setTextSize needs the unit TypedValue.COMPLEX_UNIT_PX. The plain
	 * setTextSize(float) treats its argument as sp and would scale the already-scaled value a
	 * second time.
	 */
	public static final int main_text_size_xtiny = 0x7f090001;
	public static final int main_text_size_tiny = 0x7f090002;
	public static final int main_text_size_small = 0x7f090003;
	public static final int main_text_size_normal = 0x7f090004;
	public static final int main_text_size_large = 0x7f090005;
	public static final int main_text_size_xlarge = 0x7f090006;
	public static final int main_text_size_xxlarge = 0x7f090007;
	public static final int main_text_size_xxxlarge = 0x7f090008;
	public static final int main_text_size_xxxxlarge = 0x7f090009;

	/**
	 * This is entry 0, the lowest id. The other header bar entries skip to 0x0a to 0x12 because
	 * the text sizes hold 0x01 to 0x09.
	 */
	public static final int header_bar_height = 0x7f090000;
	public static final int header_bar_login_width = 0x7f09000a;
	public static final int header_bar_login_height = 0x7f09000b;
	public static final int header_bar_ico_width = 0x7f09000c;
	public static final int header_bar_ico_height = 0x7f09000d;
	public static final int header_bar_search_right = 0x7f09000e;
	public static final int header_bar_back_width = 0x7f09000f;
	public static final int header_bar_back_height = 0x7f090010;

	public static final int header_bar_msg_bg_width = 0x7f090011;

	public static final int header_bar_msg_bg_height = 0x7f090012;

	public static final int main_banner_height = 0x7f090013;

	public static final int main_ad_height = 0x7f090014;
	public static final int item_forum_seed_ico_width = 0x7f090015;

	/**
	 * tiny_icon is 0x19 and small_icon is 0x1a, while the paddings listed between them take 0x16
	 * to 0x18. The size words in the names say nothing about id order.
	 */
	public static final int small_icon = 0x7f09001a;
	public static final int large_icon = 0x7f09001b;
	public static final int tiny_padding = 0x7f090016;
	public static final int normal_padding = 0x7f090017;
	public static final int large_padding = 0x7f090018;
	public static final int tiny_icon = 0x7f090019;
	public static final int tiny_btn_height = 0x7f09001c;
	public static final int normal_btn_height = 0x7f09001d;
	public static final int normal_layout_height = 0x7f09001e;
	public static final int tiny_line = 0x7f09001f;
	public static final int text_auto_width = 0x7f090021;
	public static final int uploading_image_width = 0x7f090022;
	public static final int uploading_image_height = 0x7f090023;
	public static final int item_publish_img_width = 0x7f090024;
	public static final int item_publish_img_height = 0x7f090025;
	public static final int submit_width = 0x7f090026;
	public static final int submit_height = 0x7f090027;
	public static final int list_padding = 0x7f090029;
	public static final int slidingmenu_offset = 0x7f090028;

	public static final int shadow_width = 0x7f09002a;

	/**
	 * These last fields, 0x2b to 0x2e, end just below gametoolview_minWidth at 0x2f, which closes
	 * the run of low ids.
	 */
	public static final int usercenter_btn_width = 0x7f09002b;
	public static final int usercenter_btn_height = 0x7f09002c;
	public static final int usercenter_loginbtn_width = 0x7f09002d;
	public static final int usercenter_loginbtn_height = 0x7f09002e;
}
