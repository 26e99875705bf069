/*
 * Holds integer handles for the app's layout resources, which screens pass to
 * Activity.setContentView or LayoutInflater.inflate to build their view trees. Every value has
 * 0x7f in the top byte and 0x03 as the type byte, so the entries differ only in their low 16 bits.
 * Fields are listed roughly alphabetically rather than by value. There is no state or method, so
 * no call order applies.
 */
package com.jalnorix.bbs;

/**
 * Final and made only of constants. If a value names no layout in the packaged table, inflate
 * throws Resources.NotFoundException instead of returning an empty view.
 */
public final class R$layout {
	/**
	 * Entry index 0, the lowest in this class. The next field jumps to 0x03, so entries 0x01 and
	 * 0x02 have no constant here.
	 */
	public static final int about = 0x7f030000;
	public static final int activity_album_list = 0x7f030003;
	public static final int activity_article = 0x7f030004;
	public static final int activity_comment = 0x7f030006;
	/**
	 * The numbered variant has the higher entry (0x0a, against 0x09 for activity_forum_info) even
	 * though it is listed first. Source order does not affect lookups.
	 */
	public static final int activity_forum_info2 = 0x7f03000a;
	public static final int activity_forum_info = 0x7f030009;
	public static final int activity_forum_search = 0x7f03000b;
	public static final int activity_friend_web = 0x7f03000d;
	public static final int activity_gallery = 0x7f03000e;
	public static final int activity_home_view_loadview = 0x7f030010;
	public static final int activity_image = 0x7f030011;
	public static final int activity_input = 0x7f030013;
	public static final int activity_libao_view = 0x7f030015;
	public static final int activity_libaoinfo_view = 0x7f030016;
	public static final int activity_luck = 0x7f030018;
	public static final int activity_message = 0x7f030019;
	public static final int activity_post_comment = 0x7f03001e;
	public static final int activity_publish = 0x7f03001f;
	public static final int activity_replay = 0x7f030020;
	public static final int adapter_album = 0x7f030023;
	public static final int adapter_comment_foot = 0x7f030024;
	public static final int adapter_comment_item = 0x7f030025;
	public static final int adapter_gallery = 0x7f030026;
	public static final int adapter_item_null = 0x7f030027;
	/**
	 * Entries jump from 0x27 (adapter_item_null) to 0x47. The 31 ids from 0x28 through 0x46 have
	 * no constant in this class.
	 */
	public static final int center_checkin_dialog = 0x7f030047;
	public static final int center_head_bar = 0x7f030049;
	public static final int center_home = 0x7f03004a;
	public static final int center_login = 0x7f03004b;
	/**
	 * register_success is 0x4d and register is 0x4c, so the longer name again has the higher id
	 * despite coming first in the source.
	 */
	public static final int center_register_success = 0x7f03004d;
	public static final int center_register = 0x7f03004c;
	public static final int center_setting = 0x7f03004e;
	public static final int center_webcenter = 0x7f030051;
	public static final int comment_item = 0x7f030056;
	public static final int comment_item2 = 0x7f030057;
	public static final int dialog_taohaocodes = 0x7f03005b;
	public static final int empty_data_layout = 0x7f03005c;
	public static final int feedback_content_item = 0x7f030061;
	public static final int feedback_content = 0x7f030060;
	public static final int forum_head = 0x7f030072;
	public static final int forum_header_child = 0x7f030074;
	public static final int forum_header = 0x7f030073;
	public static final int forum_info_head = 0x7f030076;
	public static final int forum_info = 0x7f030075;
	public static final int forum_list_head = 0x7f030077;
	public static final int forum_login2 = 0x7f030079;
	public static final int forum_login = 0x7f030078;
	public static final int forum_main = 0x7f03007a;
	public static final int forum_register = 0x7f03007b;
	public static final int forum_userinfo_articles = 0x7f03007d;
	public static final int forum_userinfo_comment_articles = 0x7f03007e;
	public static final int forum_userinfo_edit_mima = 0x7f030080;
	public static final int forum_userinfo_edit_mobile = 0x7f030081;
	public static final int forum_userinfo_edit = 0x7f03007f;
	public static final int forum_userinfo_ruzhu2 = 0x7f030083;
	public static final int forum_userinfo_ruzhu = 0x7f030082;
	/**
	 * The base forum_userinfo takes 0x7c, below every forum_userinfo_* entry (0x7d to 0x83),
	 * although it is listed after them.
	 */
	public static final int forum_userinfo = 0x7f03007c;
	public static final int foruminfo_item2 = 0x7f030085;
	public static final int foruminfo_item1 = 0x7f030084;
	public static final int foruminfo_item3 = 0x7f030086;
	public static final int fragment_forum_info = 0x7f030089;
	public static final int fragment_forum_userinfo = 0x7f03008a;
	public static final int fragment_forum = 0x7f030088;
	public static final int fragment_menu = 0x7f03008b;
	public static final int forumlist_head = 0x7f030087;
	public static final int frame_home_view_bannerview = 0x7f03008c;
	public static final int frame_libao_codes_item = 0x7f03008d;
	public static final int frame_libao_cunhao_list_item = 0x7f03008f;
	public static final int frame_libao_cunhao = 0x7f03008e;
	public static final int frame_libao_linghao_frame = 0x7f030091;
	public static final int frame_libao_linghao = 0x7f030090;
	public static final int frame_libao_list_item = 0x7f030092;
	public static final int frame_libao_taohao_codes_item = 0x7f030094;
	public static final int frame_libao_taohao = 0x7f030093;
	public static final int frame_libao_yudinghao = 0x7f030095;
	public static final int frame_libaoview = 0x7f030096;
	/**
	 * After frame_libaoview at 0x96, the ids 0x97 through 0xa6 have no constant here, and
	 * image_detail resumes at 0xa7.
	 */
	public static final int image_detail = 0x7f0300a7;
	public static final int indicator_layout = 0x7f0300ac;
	public static final int input_details_gridview = 0x7f0300ae;
	public static final int input_expression = 0x7f0300af;
	public static final int input_photos = 0x7f0300b0;
	public static final int item_face = 0x7f0300b2;
	public static final int item_forum_header = 0x7f0300b3;
	public static final int item_forum_plate_seed = 0x7f0300b5;
	public static final int item_forum_plate_title = 0x7f0300b6;
	public static final int item_forum_plate = 0x7f0300b4;
	public static final int item_forum_publish_spinner = 0x7f0300b7;
	public static final int item_fourm = 0x7f0300b8;
	public static final int item_pager_image = 0x7f0300ba;
	public static final int item_publish_image = 0x7f0300bb;
	public static final int item_search_layout = 0x7f0300bc;
	public static final int item_upload_img = 0x7f0300bd;
	public static final int item_userinfo_operate = 0x7f0300be;
	/**
	 * The bare name item sorts last in its group but has the group's lowest id, 0xb1.
	 */
	public static final int item = 0x7f0300b1;
	public static final int layout_text = 0x7f0300bf;
	/**
	 * loading_dialog (0xc5) and loadingdialog (0xc7) are separate entries despite their
	 * near-identical names. Swapping one for the other inflates a different layout.
	 */
	public static final int loading_dialog = 0x7f0300c5;
	public static final int loading_layout = 0x7f0300c6;
	public static final int loadingdialog = 0x7f0300c7;
	public static final int menu_content = 0x7f0300c9;
	public static final int msg_conversation_detail_item = 0x7f0300cc;
	public static final int msg_private_detail_view = 0x7f0300cd;
	public static final int msg_private_view = 0x7f0300ce;
	public static final int msg_system_view = 0x7f0300cf;
	public static final int message_personal_item = 0x7f0300ca;
	public static final int message_system_item = 0x7f0300cb;
	public static final int my_alertdialog = 0x7f0300d0;
	public static final int my_expression_layout = 0x7f0300d1;
	public static final int my_option_tab = 0x7f0300d2;
	public static final int my_tabpage = 0x7f0300d3;
	public static final int mycheckbox = 0x7f0300d4;
	public static final int mylistview_foot = 0x7f0300d7;
	public static final int mylistview_head = 0x7f0300d8;
	public static final int myprogressbar = 0x7f0300d9;
	public static final int pop_comment_view = 0x7f0300eb;
	public static final int pop_type_view = 0x7f0300ed;
	/**
	 * pop is 0xea, just below pop_comment_view at 0xeb, even though it is listed after that field.
	 */
	public static final int pop = 0x7f0300ea;
	public static final int pull_to_refresh_header_horizontal = 0x7f0300ef;
	public static final int pull_to_refresh_header_vertical = 0x7f0300f0;
	public static final int refresh_footer = 0x7f0300f1;
	public static final int refresh_header = 0x7f0300f2;
	public static final int render_type_default = 0x7f0300f3;
	public static final int render_type_text = 0x7f0300f4;
	public static final int search_hotkeywords_textview = 0x7f0300f8;
	public static final int search_post_listview = 0x7f0300fa;
	public static final int search_section_gridview = 0x7f0300fb;
	public static final int search_select_pop = 0x7f0300fc;
	public static final int search_select_type = 0x7f0300fd;
	public static final int slider_layout = 0x7f030107;
	public static final int slidingmenumain = 0x7f030108;
	/**
	 * Entry indices pass 0xff here: 0x10f is 271. The 16-bit entry field holds this without
	 * touching the type byte.
	 */
	public static final int umeng_common_download_notification = 0x7f03010f;
	public static final int umeng_fb_activity_contact = 0x7f030110;
	public static final int umeng_fb_activity_conversation = 0x7f030111;
	public static final int umeng_fb_list_header = 0x7f030117;
	public static final int umeng_fb_list_item = 0x7f030118;
	public static final int umeng_socialize_at_item = 0x7f03011b;
	public static final int umeng_socialize_at_overlay = 0x7f03011c;
	public static final int umeng_socialize_at_view = 0x7f03011d;
	public static final int umeng_socialize_base_alert_dialog_button = 0x7f03011f;
	public static final int umeng_socialize_base_alert_dialog = 0x7f03011e;
	public static final int umeng_socialize_composer_header = 0x7f030120;
	public static final int umeng_socialize_failed_load_page = 0x7f030121;
	public static final int umeng_socialize_full_curtain = 0x7f030122;
	public static final int umeng_socialize_oauth_dialog = 0x7f030123;
	public static final int umeng_socialize_post_share = 0x7f030124;
	public static final int umeng_socialize_shareboard_item = 0x7f030125;
	public static final int umeng_socialize_titile_bar = 0x7f030126;
	public static final int umeng_socialize_ucenter_platform_item = 0x7f030128;
	public static final int umeng_socialize_ucenter = 0x7f030127;
	public static final int umeng_update_dialog = 0x7f030129;
	/**
	 * view_myratingbar_large is 0x12b and view_myratingbar is 0x12a, so each rating bar layout is
	 * chosen by its own id.
	 */
	public static final int view_myratingbar_large = 0x7f03012b;
	public static final int view_myratingbar = 0x7f03012a;
	public static final int view_photo_select_item = 0x7f03012c;
	public static final int viewflow_bannerview = 0x7f03012d;
	/**
	 * This is the highest entry in this class, 0x12e, or 302.
	 */
	public static final int viewflow_imageitem = 0x7f03012e;
}
