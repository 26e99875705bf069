/*
 * Maps 244 layout names to fixed int values that other code uses in place of the names. The class
 * holds no state and runs no code. Every field is a public static final int set from a literal, so
 * it is a compile-time constant and javac copies the number straight into each class that reads
 * it. A changed value here therefore reaches callers only once they are recompiled too. The names
 * run alphabetically and the values climb with them from 2130903040 to 2130903344, a span of 305
 * numbers of which 61 belong to no field.
 */
package com.valrerel.app;

/**
 * The class is final and has only static members, so code reads the fields through the class name
 * and never needs an instance. Nothing can subclass it to add entries or hide existing ones.
 */
public final class R$layout {
    /**
     * This is the lowest value in the table, and each later field is larger than the one above it.
     * Values must stay distinct: two names sharing a number could not be told apart, and putting
     * both as labels in one switch statement would be a duplicate-case compile error.
     */
    public static final int about = 2130903040;
    public static final int ac_show_tip = 2130903041;
    public static final int activity_address = 2130903042;
    public static final int activity_album_list = 2130903043;
    public static final int activity_article = 2130903044;
    /**
     * Skips a number: activity_article holds 2130903044 and this entry holds 2130903046, so
     * 2130903045 matches no field in this class.
     */
    public static final int activity_comment = 2130903046;
    /**
     * Skips 2130903047 the same way, one number past the previous gap. From here the entries run
     * without a break up to activity_gallery at 2130903054.
     */
    public static final int activity_fill_in_the_information = 2130903048;
    public static final int activity_forum_info = 2130903049;
    /**
     * This is a separate constant from activity_forum_info one line up, 2130903050 against
     * 2130903049. Only the trailing digit tells them apart, so mistyping one still compiles and
     * silently selects the other entry.
     */
    public static final int activity_forum_info2 = 2130903050;
    public static final int activity_forum_search = 2130903051;
    public static final int activity_friend = 2130903052;
    public static final int activity_friend_web = 2130903053;
    public static final int activity_gallery = 2130903054;
    /**
     * Leaves 2130903055 unused, the number between activity_gallery at 2130903054 and this one at
     * 2130903056.
     */
    public static final int activity_home_view_loadview = 2130903056;
    public static final int activity_image = 2130903057;
    public static final int activity_imageload = 2130903058;
    public static final int activity_input = 2130903059;
    public static final int activity_libao_frame = 2130903060;
    public static final int activity_libao_view = 2130903061;
    public static final int activity_libaoinfo_view = 2130903062;
    public static final int activity_locationoverlay = 2130903063;
    public static final int activity_luck = 2130903064;
    public static final int activity_message = 2130903065;
    public static final int activity_order_detail = 2130903066;
    public static final int activity_order_main = 2130903067;
    public static final int activity_orders = 2130903068;
    public static final int activity_orders_item = 2130903069;
    public static final int activity_post_comment = 2130903070;
    public static final int activity_publish = 2130903071;
    public static final int activity_replay = 2130903072;
    /**
     * Jumps from 2130903072 to 2130903075, so 2130903073 and 2130903074 carry no name. The
     * adapter_ group starts here and runs without a break to 2130903082.
     */
    public static final int adapter_album = 2130903075;
    public static final int adapter_comment_foot = 2130903076;
    public static final int adapter_comment_item = 2130903077;
    public static final int adapter_gallery = 2130903078;
    public static final int adapter_item_null = 2130903079;
    public static final int alert_dialog = 2130903080;
    public static final int app_download_notification = 2130903081;
    public static final int article = 2130903082;
    /**
     * Skips 2130903083: article holds 2130903082 and this entry holds 2130903084.
     */
    public static final int article_comment_item = 2130903084;
    public static final int article_comment_list_item = 2130903085;
    public static final int article_details = 2130903086;
    public static final int article_list = 2130903087;
    public static final int article_list_item = 2130903088;
    /**
     * Skips 2130903089, between article_list_item at 2130903088 and this entry at 2130903090.
     */
    public static final int article_tab_list = 2130903090;
    public static final int base_fragment = 2130903091;
    public static final int base_fragment_item = 2130903092;
    /**
     * This is the widest jump so far. base_fragment_item holds 2130903092 and this entry holds
     * 2130903107, so the 14 numbers from 2130903093 through 2130903106 have no field. Uniqueness
     * is unaffected; only the order and the distinctness of the values matter for them to serve as
     * keys.
     */
    public static final int center_chat_chatroom = 2130903107;
    public static final int center_chat_chatroom_faceview = 2130903108;
    public static final int center_chat_chatroom_faceview_item = 2130903109;
    public static final int center_chat_chatroom_listview_item = 2130903110;
    public static final int center_checkin_dialog = 2130903111;
    public static final int center_frame = 2130903112;
    public static final int center_head_bar = 2130903113;
    public static final int center_home = 2130903114;
    public static final int center_login = 2130903115;
    public static final int center_register = 2130903116;
    public static final int center_register_success = 2130903117;
    public static final int center_setting = 2130903118;
    public static final int center_share_dialog = 2130903119;
    public static final int center_view = 2130903120;
    public static final int center_webcenter = 2130903121;
    public static final int channel_item = 2130903122;
    public static final int cities_layout = 2130903123;
    public static final int comment = 2130903124;
    /**
     * Leaves 2130903125 unused, between comment at 2130903124 and this entry.
     */
    public static final int comment_item = 2130903126;
    public static final int comment_item2 = 2130903127;
    /**
     * Jumps from comment_item2 at 2130903127 to 2130903130, leaving 2130903128 and 2130903129
     * without a name.
     */
    public static final int custom_text_view = 2130903130;
    public static final int dialog_taohaocodes = 2130903131;
    public static final int empty_data_layout = 2130903132;
    public static final int family = 2130903133;
    public static final int family_item = 2130903134;
    public static final int favorite_list_item = 2130903135;
    public static final int feedback_content = 2130903136;
    public static final int feedback_content_item = 2130903137;
    /**
     * feedback_content_item holds 2130903137 and this entry holds 2130903152, so the 14 numbers
     * from 2130903138 through 2130903151 are unused. The forum_ run that follows is unbroken.
     */
    public static final int font_dialog = 2130903152;
    public static final int foot = 2130903153;
    /**
     * forum_head, forum_header, forum_list_head and forumlist_head are four different constants
     * (2130903154, 2130903155, 2130903159 and 2130903175) whose names differ only slightly. Code
     * that picks the wrong spelling compiles and gets another entry.
     */
    public static final int forum_head = 2130903154;
    public static final int forum_header = 2130903155;
    public static final int forum_header_child = 2130903156;
    public static final int forum_info = 2130903157;
    public static final int forum_info_head = 2130903158;
    public static final int forum_list_head = 2130903159;
    public static final int forum_login = 2130903160;
    /**
     * This is separate from forum_login on the line above: 2130903161 against 2130903160.
     */
    public static final int forum_login2 = 2130903161;
    public static final int forum_main = 2130903162;
    public static final int forum_register = 2130903163;
    public static final int forum_userinfo = 2130903164;
    public static final int forum_userinfo_articles = 2130903165;
    public static final int forum_userinfo_comment_articles = 2130903166;
    public static final int forum_userinfo_edit = 2130903167;
    public static final int forum_userinfo_edit_mima = 2130903168;
    public static final int forum_userinfo_edit_mobile = 2130903169;
    public static final int forum_userinfo_ruzhu = 2130903170;
    public static final int forum_userinfo_ruzhu2 = 2130903171;
    public static final int foruminfo_item1 = 2130903172;
    public static final int foruminfo_item2 = 2130903173;
    public static final int foruminfo_item3 = 2130903174;
    public static final int forumlist_head = 2130903175;
    public static final int fragment_forum = 2130903176;
    public static final int fragment_forum_info = 2130903177;
    public static final int fragment_forum_userinfo = 2130903178;
    public static final int fragment_menu = 2130903179;
    public static final int frame_home_view_bannerview = 2130903180;
    public static final int frame_libao_codes_item = 2130903181;
    public static final int frame_libao_cunhao = 2130903182;
    public static final int frame_libao_cunhao_list_item = 2130903183;
    public static final int frame_libao_linghao = 2130903184;
    public static final int frame_libao_linghao_frame = 2130903185;
    public static final int frame_libao_list_item = 2130903186;
    public static final int frame_libao_taohao = 2130903187;
    public static final int frame_libao_taohao_codes_item = 2130903188;
    public static final int frame_libao_yudinghao = 2130903189;
    public static final int frame_libaoview = 2130903190;
    public static final int friend_list_item = 2130903191;
    public static final int gallery_indicator = 2130903192;
    public static final int gallery_indicator_dialog = 2130903193;
    /**
     * After gallery_indicator_dialog at 2130903193, the next eight numbers, 2130903194 through
     * 2130903201, have no field. This entry resumes at 2130903202.
     */
    public static final int gmyplayeractivity = 2130903202;
    /**
     * Skips two more numbers, 2130903203 and 2130903204, between gmyplayeractivity and this entry.
     */
    public static final int head = 2130903205;
    public static final int homepage = 2130903206;
    public static final int image_detail = 2130903207;
    public static final int image_dialog = 2130903208;
    public static final int image_view = 2130903209;
    public static final int image_zoom_dialog = 2130903210;
    public static final int increment_popup_dialog = 2130903211;
    public static final int indicator_layout = 2130903212;
    /**
     * Leaves 2130903213 unused, between indicator_layout at 2130903212 and this entry.
     */
    public static final int input_details_gridview = 2130903214;
    public static final int input_expression = 2130903215;
    public static final int input_photos = 2130903216;
    public static final int item = 2130903217;
    public static final int item_face = 2130903218;
    public static final int item_forum_header = 2130903219;
    public static final int item_forum_plate = 2130903220;
    public static final int item_forum_plate_seed = 2130903221;
    public static final int item_forum_plate_title = 2130903222;
    public static final int item_forum_publish_spinner = 2130903223;
    /**
     * The name is spelled item_fourm. It is its own constant, 2130903224, distinct from the
     * item_forum_ entries at 2130903219 through 2130903223 above it.
     */
    public static final int item_fourm = 2130903224;
    public static final int item_moshi = 2130903225;
    public static final int item_pager_image = 2130903226;
    public static final int item_publish_image = 2130903227;
    public static final int item_search_layout = 2130903228;
    public static final int item_upload_img = 2130903229;
    public static final int item_userinfo_operate = 2130903230;
    public static final int layout_text = 2130903231;
    public static final int layout_titlebar = 2130903232;
    public static final int left_frame = 2130903233;
    public static final int left_menu = 2130903234;
    public static final int left_menu_item = 2130903235;
    /**
     * Leaves 2130903236 unused. This entry and loadingdialog two lines down differ only by the
     * underscore, yet hold different values, 2130903237 and 2130903239.
     */
    public static final int loading_dialog = 2130903237;
    public static final int loading_layout = 2130903238;
    public static final int loadingdialog = 2130903239;
    public static final int mediacontroller = 2130903240;
    public static final int menu_content = 2130903241;
    public static final int message_personal_item = 2130903242;
    public static final int message_system_item = 2130903243;
    public static final int msg_conversation_detail_item = 2130903244;
    public static final int msg_private_detail_view = 2130903245;
    public static final int msg_private_view = 2130903246;
    public static final int msg_system_view = 2130903247;
    public static final int my_alertdialog = 2130903248;
    public static final int my_expression_layout = 2130903249;
    public static final int my_option_tab = 2130903250;
    public static final int my_tabpage = 2130903251;
    public static final int mycheckbox = 2130903252;
    public static final int mydialog = 2130903253;
    /**
     * Distinct from gmyplayeractivity: this entry holds 2130903254 and that one 2130903202.
     */
    public static final int mygmyplayeractivity = 2130903254;
    public static final int mylistview_foot = 2130903255;
    public static final int mylistview_head = 2130903256;
    public static final int myprogressbar = 2130903257;
    public static final int nearuser_list_item = 2130903258;
    public static final int new_data_toast = 2130903259;
    public static final int notification = 2130903260;
    public static final int notification_inc = 2130903261;
    /**
     * notification_inc holds 2130903261 and this entry holds 2130903267, so the five numbers from
     * 2130903262 through 2130903266 are unused.
     */
    public static final int page_people_near = 2130903267;
    /**
     * Four more numbers, 2130903268 through 2130903271, go unused before this entry at 2130903272.
     */
    public static final int person_popwindow = 2130903272;
    /**
     * Skips 2130903273, between person_popwindow and this entry.
     */
    public static final int pop = 2130903274;
    public static final int pop_comment_view = 2130903275;
    public static final int pop_moshi = 2130903276;
    public static final int pop_type_view = 2130903277;
    public static final int postcomment_dialog = 2130903278;
    public static final int pull_to_refresh_header_horizontal = 2130903279;
    public static final int pull_to_refresh_header_vertical = 2130903280;
    public static final int refresh_footer = 2130903281;
    public static final int refresh_header = 2130903282;
    public static final int render_type_default = 2130903283;
    public static final int render_type_text = 2130903284;
    public static final int right_frame = 2130903285;
    public static final int right_setting = 2130903286;
    public static final int search = 2130903287;
    public static final int search_hotkeywords_textview = 2130903288;
    public static final int search_item = 2130903289;
    public static final int search_post_listview = 2130903290;
    public static final int search_section_gridview = 2130903291;
    public static final int search_select_pop = 2130903292;
    public static final int search_select_type = 2130903293;
    public static final int share_dialog = 2130903294;
    public static final int share_editer = 2130903295;
    public static final int shareto = 2130903296;
    /**
     * This is the last gap: shareto holds 2130903296 and this entry holds 2130903298, so
     * 2130903297 has no field. From here to the end the 47 entries run without a break.
     */
    public static final int shop_dialog = 2130903298;
    public static final int show_error_tip = 2130903299;
    public static final int show_no_data_tip = 2130903300;
    public static final int show_normal_tip = 2130903301;
    public static final int sidebar = 2130903302;
    public static final int slider_layout = 2130903303;
    public static final int slidingmenumain = 2130903304;
    public static final int spiner_item_layout = 2130903305;
    public static final int spiner_window_layout = 2130903306;
    public static final int tab_fragment = 2130903307;
    public static final int toast_normal = 2130903308;
    public static final int toast_progress = 2130903309;
    public static final int toolbar = 2130903310;
    /**
     * The umeng_ names occupy 2130903311 through 2130903337 with no break, 27 entries in a row.
     */
    public static final int umeng_common_download_notification = 2130903311;
    public static final int umeng_fb_activity_contact = 2130903312;
    public static final int umeng_fb_activity_conversation = 2130903313;
    public static final int umeng_fb_atom = 2130903314;
    public static final int umeng_fb_conversation = 2130903315;
    public static final int umeng_fb_conversation_item = 2130903316;
    public static final int umeng_fb_conversations = 2130903317;
    public static final int umeng_fb_conversations_item = 2130903318;
    public static final int umeng_fb_list_header = 2130903319;
    public static final int umeng_fb_list_item = 2130903320;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903321;
    public static final int umeng_fb_send_feedback = 2130903322;
    public static final int umeng_socialize_at_item = 2130903323;
    public static final int umeng_socialize_at_overlay = 2130903324;
    public static final int umeng_socialize_at_view = 2130903325;
    public static final int umeng_socialize_base_alert_dialog = 2130903326;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903327;
    public static final int umeng_socialize_composer_header = 2130903328;
    public static final int umeng_socialize_failed_load_page = 2130903329;
    public static final int umeng_socialize_full_curtain = 2130903330;
    public static final int umeng_socialize_oauth_dialog = 2130903331;
    public static final int umeng_socialize_post_share = 2130903332;
    public static final int umeng_socialize_shareboard_item = 2130903333;
    public static final int umeng_socialize_titile_bar = 2130903334;
    public static final int umeng_socialize_ucenter = 2130903335;
    public static final int umeng_socialize_ucenter_platform_item = 2130903336;
    public static final int umeng_update_dialog = 2130903337;
    public static final int view_myratingbar = 2130903338;
    public static final int view_myratingbar_large = 2130903339;
    public static final int view_photo_select_item = 2130903340;
    public static final int viewflow_bannerview = 2130903341;
    public static final int viewflow_imageitem = 2130903342;
    public static final int xlistview_footer = 2130903343;
    /**
     * This is the highest value here. It stays well below the lowest raw value, 2131034112, so no
     * layout constant shares a number with a raw one.
     */
    public static final int xlistview_header = 2130903344;
}
