package com.jalnorix.coc.app;

public final class R {
	public final static class layout {
		
		public static final int about = 0x7f030000;
		/** 弹出窗口模板 */
		public static final int ac_show_tip = 0x7f030001;
		/** 地址界面 */
		public static final int activity_address = 0x7f030002;
		/** 图片列表选择窗口 */
		public static final int activity_album_list = 0x7f030003;
		public static final int activity_article = 0x7f030004;
		public static final int activity_article_comment = 0x7f030005;
		/** 留言 */
		public static final int activity_comment = 0x7f030006;
		public static final int activity_demo_comment = 0x7f030007;
		/**
		 * 修改用户资料
		 */
		public static final int activity_fill_in_the_information = 0x7f030008;

		/** 论坛：帖子主要内容 */
		public static final int activity_forum_info = 0x7f030009;
		public static final int activity_forum_info2 = 0x7f03000a;

		/** 论坛：搜索页面 */
		public static final int activity_forum_search = 0x7f03000b;
		public static final int activity_friend = 0x7f03000c;
		public static final int activity_friend_web = 0x7f03000d;
		/** 图片预览（缩放） */
		public static final int activity_gallery = 0x7f03000e;
		/**程序引导图*/
		public static final int activity_guide = 0x7f03000f;
		/** 首页资讯界面 */
		public static final int activity_home_view_loadview = 0x7f030010;
		public static final int activity_image = 0x7f030011;
		public static final int activity_imageload = 0x7f030012;

		public static final int activity_input = 0x7f030013;
		public static final int activity_libao_frame = 0x7f030014;
		/** 礼包主页 */
		public static final int activity_libao_view = 0x7f030015;
		public static final int activity_libaoinfo_view = 0x7f030016;
		/** 地图 */
		public static final int activity_locationoverlay = 0x7f030017;

		public static final int activity_luck = 0x7f030018;
		public static final int activity_message = 0x7f030019;

		public static final int activity_order_detail = 0x7f03001a;
		public static final int activity_order_main = 0x7f03001b;
		public static final int activity_orders = 0x7f03001c;
		public static final int activity_orders_item = 0x7f03001d;
		public static final int activity_post_comment = 0x7f03001e;
		/** 发帖界面 */
		public static final int activity_publish = 0x7f03001f;

		public static final int activity_replay = 0x7f030020;
		public static final int activity_splash = 0x7f030021;
		public static final int activity_start = 0x7f030022;
		public static final int adapter_album = 0x7f030023;
		public static final int adapter_comment_foot = 0x7f030024;
		/** 用于评论 */
		public static final int adapter_comment_item = 0x7f030025;
		public static final int adapter_gallery = 0x7f030026;

		public static final int adapter_item_null = 0x7f030027;
		public static final int alert_dialog = 0x7f030028;
		public static final int app_download_notification = 0x7f030029;
		public static final int article = 0x7f03002a;
		public static final int article2 = 0x7f03002b;
		/** 评论布局 */
		public static final int article_comment_item = 0x7f03002c;
		/** 评论布局 */
		public static final int article_comment_list_item = 0x7f03002d;

		public static final int article_details = 0x7f03002e;
		public static final int article_list = 0x7f03002f;
		public static final int article_list_item = 0x7f030030;
		public static final int article_list_item2 = 0x7f030031;
		public static final int article_tab_list = 0x7f030032;
		/** 基础Fragment */
		public static final int base_fragment = 0x7f030033;
		/** 基础Fragment child */
		public static final int base_fragment_item = 0x7f030034;
		/** 弹窗 -- 关于 */
		public static final int bb_about = 0x7f030035;
		/**启动页*/
		public static final int bb_activity_start = 0x7f030036;
		public static final int bb_article = 0x7f030037;
		public static final int bb_article_list_item = 0x7f030038;
		public static final int bb_center_view = 0x7f030039;
		/** 收藏项 */
		public static final int bb_favorite_list_item = 0x7f03003a;
		/** 横向列表项 */
		public static final int bb_landscape_listpage = 0x7f03003b;
		/** 跑马灯 */
		public static final int bb_marquee_text_layout = 0x7f03003c;
		/** 收藏 */
		public static final int bb_page_favorite_list = 0x7f03003d;
		/** 新手攻略页面 */
		public static final int bb_page_handbook = 0x7f03003e;
		public static final int bb_setdialog_view = 0x7f03003f;
		public static final int bb_toolbar = 0x7f030040;
		/** 视频资讯 */
		public static final int bb_video_list = 0x7f030041;
		/** 资讯详情 */
		public static final int bb_zxck = 0x7f030042;

		public static final int center_chat_chatroom = 0x7f030043;
		public static final int center_chat_chatroom_faceview = 0x7f030044;
		public static final int center_chat_chatroom_faceview_item = 0x7f030045;
		public static final int center_chat_chatroom_listview_item = 0x7f030046;
		public static final int center_checkin_dialog = 0x7f030047;
		public static final int center_frame = 0x7f030048;
		public static final int center_head_bar = 0x7f030049;
		public static final int center_home = 0x7f03004a;
		public static final int center_login = 0x7f03004b;
		public static final int center_register = 0x7f03004c;
		public static final int center_register_success = 0x7f03004d;
		public static final int center_setting = 0x7f03004e;
		public static final int center_share_dialog = 0x7f03004f;
		public static final int center_view = 0x7f030050;
		public static final int center_webcenter = 0x7f030051;
		/** 频道布局 */
		public static final int channel_item = 0x7f030052;
		/**
		 * 城市选择界面
		 */
		public static final int cities_layout = 0x7f030053;
		/** 用于评论 */
		public static final int comment = 0x7f030054;
		public static final int comment_hot_layout = 0x7f030055;
		/** 评论布局 */
		public static final int comment_item = 0x7f030056;
		/** 评论布局 */
		public static final int comment_item2 = 0x7f030057;
		public static final int conscribe_icon = 0x7f030058;
		public static final int conscribe_icon_item = 0x7f030059;
		public static final int custom_text_view = 0x7f03005a;
		public static final int dialog_taohaocodes = 0x7f03005b;

		/**
		 * 标示为空
		 */
		public static final int empty_data_layout = 0x7f03005c;
		public static final int family = 0x7f03005d;
		public static final int family_item = 0x7f03005e;
		public static final int favorite_list_item = 0x7f03005f;
		public static final int feedback_content = 0x7f030060;
		public static final int feedback_content_item = 0x7f030061;
		/*寻找徽记主页*/
		public static final int find_conscribe_home = 0x7f030062;
		/*寻找徽记adpter中的一项item*/
		public static final int find_conscribe_home_item = 0x7f030063;
		/*寻找徽记条目对应点击出现的dialog内容*/
		public static final int find_conscribe_info_dialog = 0x7f030064;
		/*寻找徽记数据查询中输入内容以后可选择dialog提示*/
		public static final int find_conscribe_search_dialog = 0x7f030065;
		/*寻找徽记数据查询结果*/
		public static final int find_conscribe_search_result = 0x7f030066;
		public static final int find_home = 0x7f030067;
		public static final int find_player_home = 0x7f030068;
		public static final int find_player_home_adapter_item = 0x7f030069;
		public static final int find_wdzx_adapter_item = 0x7f03006a;
		/*我的战绩主要页布局*/
		public static final int find_wdzx_home = 0x7f03006b;
		public static final int find_yczx_adapter_item = 0x7f03006c;
		/*异常战绩查询*/
		public static final int find_yczx_home = 0x7f03006d;
		public static final int find_zxsc_adapter_item = 0x7f03006e;
		public static final int find_zxsc_home = 0x7f03006f;
		/**
		 * 字体设置窗口
		 */
		public static final int font_dialog = 0x7f030070;
		public static final int foot = 0x7f030071;
		public static final int forum_head = 0x7f030072;
		public static final int forum_header = 0x7f030073;
		public static final int forum_header_child = 0x7f030074;

		public static final int forum_info = 0x7f030075;
		public static final int forum_info_head = 0x7f030076;
		public static final int forum_list_head = 0x7f030077;
		/** 登陆 */
		public static final int forum_login = 0x7f030078;

		/** 登陆 */
		public static final int forum_login2 = 0x7f030079;
		public static final int forum_main = 0x7f03007a;

		public static final int forum_register = 0x7f03007b;
		public static final int forum_userinfo = 0x7f03007c;
		public static final int forum_userinfo_articles = 0x7f03007d;
		/** 评论 */
		public static final int forum_userinfo_comment_articles = 0x7f03007e;

		public static final int forum_userinfo_edit = 0x7f03007f;
		public static final int forum_userinfo_edit_mima = 0x7f030080;
		public static final int forum_userinfo_edit_mobile = 0x7f030081;
		public static final int forum_userinfo_ruzhu = 0x7f030082;
		public static final int forum_userinfo_ruzhu2 = 0x7f030083;
		public static final int foruminfo_item1 = 0x7f030084;
		public static final int foruminfo_item2 = 0x7f030085;
		public static final int foruminfo_item3 = 0x7f030086;
		public static final int forumlist_head = 0x7f030087;
		public static final int fragment_forum = 0x7f030088;
		public static final int fragment_forum_info = 0x7f030089;
		public static final int fragment_forum_userinfo = 0x7f03008a;
		public static final int fragment_menu = 0x7f03008b;
		public static final int frame_home_view_bannerview = 0x7f03008c;
		public static final int frame_libao_codes_item = 0x7f03008d;
		/** 礼包存号界面 */
		public static final int frame_libao_cunhao = 0x7f03008e;
		/** 存号界面列表数据 */
		public static final int frame_libao_cunhao_list_item = 0x7f03008f;
		public static final int frame_libao_linghao = 0x7f030090;
		public static final int frame_libao_linghao_frame = 0x7f030091;
		public static final int frame_libao_list_item = 0x7f030092;
		public static final int frame_libao_taohao = 0x7f030093;
		public static final int frame_libao_taohao_codes_item = 0x7f030094;
		public static final int frame_libao_yudinghao = 0x7f030095;
		public static final int frame_libaoview = 0x7f030096;
		public static final int friend_list_item = 0x7f030097;
		public static final int gallery_indicator = 0x7f030098;
		public static final int gallery_indicator_dialog = 0x7f030099;
		public static final int game_help_home = 0x7f03009a;
		public static final int game_help_jsq = 0x7f03009b;
		public static final int game_help_jsq_dialog_1 = 0x7f03009c;
		public static final int game_help_jsq_dialog_2 = 0x7f03009d;
		public static final int game_help_jsq_sub = 0x7f03009e;
		public static final int game_help_zxmn = 0x7f03009f;
		public static final int game_strategy_home = 0x7f0300a0;
		public static final int game_video = 0x7f0300a1;
		public static final int gmyplayeractivity = 0x7f0300a2;
		public static final int gongluodialog = 0x7f0300a3;
		public static final int guide_view = 0x7f0300a4;
		public static final int head = 0x7f0300a5;
		public static final int homepage = 0x7f0300a6;
		public static final int image_detail = 0x7f0300a7;
		/** 预览图片 */
		public static final int image_dialog = 0x7f0300a8;
		public static final int image_view = 0x7f0300a9;
		public static final int image_zoom_dialog = 0x7f0300aa;
		public static final int increment_popup_dialog = 0x7f0300ab;
		public static final int indicator_layout = 0x7f0300ac;
		public static final int information_view_gl = 0x7f0300ad;
		public static final int input_details_gridview = 0x7f0300ae;
		public static final int input_expression = 0x7f0300af;
		public static final int input_photos = 0x7f0300b0;
		public static final int item = 0x7f0300b1;
		/** Item表情列表布局样式 */
		public static final int item_face = 0x7f0300b2;
		public static final int item_forum_header = 0x7f0300b3;
		public static final int item_forum_plate = 0x7f0300b4;
		public static final int item_forum_plate_seed = 0x7f0300b5;
		public static final int item_forum_plate_title = 0x7f0300b6;
		public static final int item_forum_publish_spinner = 0x7f0300b7;
		public static final int item_fourm = 0x7f0300b8;
		public static final int item_moshi = 0x7f0300b9;
		public static final int item_pager_image = 0x7f0300ba;
		public static final int item_publish_image = 0x7f0300bb;
		public static final int item_search_layout = 0x7f0300bc;
		public static final int item_upload_img = 0x7f0300bd;
		public static final int item_userinfo_operate = 0x7f0300be;
		public static final int layout_text = 0x7f0300bf;
		public static final int layout_titlebar = 0x7f0300c0;
		public static final int left_frame = 0x7f0300c1;
		public static final int left_menu = 0x7f0300c2;
		public static final int left_menu_item = 0x7f0300c3;

		public static final int list_videoitem = 0x7f0300c4;
		public static final int loading_dialog = 0x7f0300c5;
		public static final int loading_layout = 0x7f0300c6;

		public static final int loadingdialog = 0x7f0300c7;
		public static final int mediacontroller = 0x7f0300c8;
		public static final int menu_content = 0x7f0300c9;

		public static final int message_personal_item = 0x7f0300ca;
		public static final int message_system_item = 0x7f0300cb;

		/** 消息卡片 */
		public static final int msg_conversation_detail_item = 0x7f0300cc;
		public static final int msg_private_detail_view = 0x7f0300cd;
		public static final int msg_private_view = 0x7f0300ce;

		public static final int msg_system_view = 0x7f0300cf;
		public static final int my_alertdialog = 0x7f0300d0;
		public static final int my_expression_layout = 0x7f0300d1;
		public static final int my_option_tab = 0x7f0300d2;
		public static final int my_tabpage = 0x7f0300d3;
		/** 自定义 CheckBox */
		public static final int mycheckbox = 0x7f0300d4;

		public static final int mydialog = 0x7f0300d5;
		public static final int mygmyplayeractivity = 0x7f0300d6;
		/** 自定义Listview_foot */
		public static final int mylistview_foot = 0x7f0300d7;
		/** 自定义Listview_head */
		public static final int mylistview_head = 0x7f0300d8;
		public static final int myprogressbar = 0x7f0300d9;
		public static final int nearuser_list_item = 0x7f0300da;
		public static final int new_data_toast = 0x7f0300db;
		public static final int notification = 0x7f0300dc;
		public static final int notification_inc = 0x7f0300dd;
		public static final int page_about = 0x7f0300de;
		public static final int page_articlelist = 0x7f0300df;
		/** 资讯收藏页面 */
		public static final int page_favorite_articlelist = 0x7f0300e0;
		/** 新手攻略页面 */
		public static final int page_handbook = 0x7f0300e1;
		/** 资讯主页 */
		public static final int page_home = 0x7f0300e2;
		/** 附近的人地图列表界面 */
		public static final int page_people_near = 0x7f0300e3;
		/** 个人中心页面 */
		public static final int page_personal_center = 0x7f0300e4;
		public static final int page_setting = 0x7f0300e5;
		/** 视频列表 */
		public static final int page_videolist = 0x7f0300e6;
		/** 资讯攻略 */
		public static final int page_zxgonglue = 0x7f0300e7;
		public static final int person_popwindow = 0x7f0300e8;
		public static final int personal_list_item = 0x7f0300e9;
		public static final int pop = 0x7f0300ea;
		public static final int pop_comment_view = 0x7f0300eb;
		public static final int pop_moshi = 0x7f0300ec;
		public static final int pop_type_view = 0x7f0300ed;
		public static final int postcomment_dialog = 0x7f0300ee;
		public static final int pull_to_refresh_header_horizontal = 0x7f0300ef;
		public static final int pull_to_refresh_header_vertical = 0x7f0300f0;

		public static final int refresh_footer = 0x7f0300f1;
		public static final int refresh_header = 0x7f0300f2;
		public static final int render_type_default = 0x7f0300f3;
		public static final int render_type_text = 0x7f0300f4;
		public static final int right_frame = 0x7f0300f5;
		public static final int right_setting = 0x7f0300f6;
		public static final int search = 0x7f0300f7;
		public static final int search_hotkeywords_textview = 0x7f0300f8;
		/** 搜索Item */
		public static final int search_item = 0x7f0300f9;
		public static final int search_post_listview = 0x7f0300fa;
		public static final int search_section_gridview = 0x7f0300fb;
		public static final int search_select_pop = 0x7f0300fc;

		public static final int search_select_type = 0x7f0300fd;
		public static final int share_dialog = 0x7f0300fe;
		public static final int share_editer = 0x7f0300ff;
		public static final int shareto = 0x7f030100;
		public static final int sheshidialog = 0x7f030101;
		public static final int shop_dialog = 0x7f030102;
		public static final int show_error_tip = 0x7f030103;
		public static final int show_no_data_tip = 0x7f030104;
		public static final int show_normal_tip = 0x7f030105;
		public static final int sidebar = 0x7f030106;
		public static final int slider_layout = 0x7f030107;
		public static final int slidingmenumain = 0x7f030108;
		/** 下列列表项的布局 */
		public static final int spiner_item_layout = 0x7f030109;
		public static final int spiner_window_layout = 0x7f03010a;
		public static final int tab_fragment = 0x7f03010b;
		public static final int toast_normal = 0x7f03010c;
		public static final int toast_progress = 0x7f03010d;
		public static final int toolbar = 0x7f03010e;
		public static final int umeng_common_download_notification = 0x7f03010f;
		public static final int umeng_fb_activity_contact = 0x7f030110;
		public static final int umeng_fb_activity_conversation = 0x7f030111;

		public static final int umeng_fb_atom = 0x7f030112;
		public static final int umeng_fb_conversation = 0x7f030113;
		public static final int umeng_fb_conversation_item = 0x7f030114;
		public static final int umeng_fb_conversations = 0x7f030115;
		public static final int umeng_fb_conversations_item = 0x7f030116;
		public static final int umeng_fb_list_header = 0x7f030117;
		public static final int umeng_fb_list_item = 0x7f030118;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f030119;
		public static final int umeng_fb_send_feedback = 0x7f03011a;
		public static final int umeng_socialize_at_item = 0x7f03011b;
		public static final int umeng_socialize_at_overlay = 0x7f03011c;
		public static final int umeng_socialize_at_view = 0x7f03011d;
		public static final int umeng_socialize_base_alert_dialog = 0x7f03011e;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03011f;
		public static final int umeng_socialize_composer_header = 0x7f030120;
		public static final int umeng_socialize_failed_load_page = 0x7f030121;

		public static final int umeng_socialize_full_curtain = 0x7f030122;
		public static final int umeng_socialize_oauth_dialog = 0x7f030123;
		public static final int umeng_socialize_post_share = 0x7f030124;
		public static final int umeng_socialize_shareboard_item = 0x7f030125;
		public static final int umeng_socialize_titile_bar = 0x7f030126;
		public static final int umeng_socialize_ucenter = 0x7f030127;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f030128;
		public static final int umeng_update_dialog = 0x7f030129;
		public static final int view_myratingbar = 0x7f03012a;
		public static final int view_myratingbar_large = 0x7f03012b;
		public static final int view_photo_select_item = 0x7f03012c;
		public static final int viewflow_bannerview = 0x7f03012d;
		public static final int viewflow_imageitem = 0x7f03012e;
		public static final int xlistview_footer = 0x7f03012f;
		public static final int xlistview_header = 0x7f030130;

	}

	

	public final static class raw {

		public static final int libarm = 0x7f040000;

		public static final int newdatatoast = 0x7f040001;

		public static final int notificationsound = 0x7f040002;

	}

	public final static class style {


		public static final int AndroidImageSlider_Attractive_Rect_Blue = 0x7f070003;

		public static final int AndroidImageSlider_Corner_Oval_Orange = 0x7f070002;

		public static final int AndroidImageSlider_Magnifier_Oval_Black = 0x7f070004;

		public static final int AppTheme = 0x7f070001;

		public static final int AppTheme_Fullscreen = 0x7f070024;

		public static final int AppTheme_PopupWindow = 0x7f07002e;

		public static final int AppTheme_SlideRight = 0x7f070025;

		/**
		 * 右划，带全屏
		 */
		public static final int AppTheme_SlideRight_Fullscreen = 0x7f070026;

		/**
		 * 透明背景，用于半透明界面
		 */
		public static final int AppTransparent = 0x7f070051;

		public static final int CustomCirclePageIndicator = 0x7f07000a;

		public static final int CustomLinePageIndicator = 0x7f070009;

		public static final int CustomTabPageIndicator = 0x7f070010;

		public static final int CustomTabPageIndicator_Text = 0x7f070011;

		public static final int CustomTitlePageIndicator = 0x7f070008;

		public static final int CustomUnderlinePageIndicator = 0x7f070012;

		public static final int Dialog = 0x7f070006;

		public static final int Full_Transparent = 0x7f070005;

		public static final int MediaController_SeekBar = 0x7f070021;

		public static final int MediaController_Text = 0x7f070022;

		public static final int PopupAnimation = 0x7f070030;

		public static final int StyledIndicators = 0x7f070007;

		public static final int TextAppearance_TabPageIndicator = 0x7f07000e;

		public static final int Theme_PageIndicatorDefaults = 0x7f07000b;

		public static final int Theme_UMDefault = 0x7f07001d;

		public static final int Theme_UMDialog = 0x7f07001c;

		public static final int Widget = 0x7f07000c;

		public static final int Widget_GifView = 0x7f070000;

		public static final int Widget_IconPageIndicator = 0x7f07000f;

		public static final int Widget_TabPageIndicator = 0x7f07000d;

        public static final int denEighth = 0x7f070048;

        public static final int denFull = 0x7f070041;

        public static final int denHalf = 0x7f070042;

        public static final int denHome = 0x7f070043;

        public static final int denOneThird = 0x7f070044;

        public static final int denOneThird_Reverse = 0x7f070045;

        public static final int denQuarter = 0x7f070046;

        public static final int denQuarter_Reverse = 0x7f070047;


        public static final int sizeHuge = 0x7f07004a;
        public static final int sizeLarge = 0x7f07004c;
        public static final int sizeMedium = 0x7f07004e;
        public static final int sizeSmall = 0x7f070050;

        public static final int sizeXHuge = 0x7f070049;
        public static final int sizeXLarge = 0x7f07004b;
        public static final int sizeXMedium = 0x7f07004d;
        public static final int sizeXSmall = 0x7f07004f;

		/**
		 * acitivty 转场
		 */
		public static final int Animation = 0x7f070027;

		public static final int Animation_Activity = 0x7f070028;

		public static final int Animation_Activity_SlideLeft = 0x7f070029;

		public static final int Animation_Activity_SlideRight = 0x7f07002a;

		public static final int AnimBottom = 0x7f07002f;

	
		public static final int font_shadow = 0x7f070013;

		public static final int font_shadow_deep = 0x7f07002b;

	
		public static final int loading_small = 0x7f07002c;

		
		public static final int main_footbar_image = 0x7f07002d;

		
		public static final int mm = 0x7f070031;

		public static final int mm_h = 0x7f070035;

		public static final int mm_v = 0x7f070036;

		public static final int mmw = 0x7f07003c;

		public static final int mmw_h = 0x7f070040;

		public static final int mmw_v = 0x7f07003f;

		public static final int mw = 0x7f070032;

		public static final int mw_h = 0x7f070037;

		public static final int mw_v = 0x7f070038;

		public static final int mww = 0x7f07003b;

		public static final int mww_h = 0x7f07003e;

		public static final int mww_v = 0x7f07003d;

		public static final int wm = 0x7f070034;

		public static final int ww = 0x7f070033;

		public static final int ww_h = 0x7f070039;

		public static final int ww_v = 0x7f07003a;


		public static final int throbber = 0x7f070023;

		public static final int umeng_socialize_action_bar_item_im = 0x7f070015;

		public static final int umeng_socialize_action_bar_item_tv = 0x7f070016;


		public static final int umeng_socialize_action_bar_itemlayout = 0x7f070014;

		public static final int umeng_socialize_dialog_anim_fade = 0x7f07001a;

		/**
		 * 设置animation 的Dialog
		 */
		public static final int umeng_socialize_dialog_animations = 0x7f070019;

		public static final int umeng_socialize_divider = 0x7f07001e;

		public static final int umeng_socialize_edit_padding = 0x7f070020;

		public static final int umeng_socialize_list_item = 0x7f07001f;

		public static final int umeng_socialize_popup_dialog = 0x7f070018;

		/** popup window 动画 */
		public static final int umeng_socialize_popup_dialog_anim = 0x7f070017;

		public static final int umeng_socialize_shareboard_animation = 0x7f07001b;

	}
}
