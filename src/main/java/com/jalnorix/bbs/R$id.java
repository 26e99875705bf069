/*
 * Maps names to fixed int identifiers through one final class that holds nothing but public static
 * final int constants, so there are no methods, no mutable state and no call order to keep.
 * Because each field is a compile-time constant, Java copies its value into any class that reads
 * it, so a changed value only reaches code that is recompiled against this class. Declarations run
 * in character-code order of their names, not in value order. Names that look related often occupy
 * one unbroken run of consecutive numbers, but some names sharing a prefix sit in ranges far
 * apart.
 */
package com.jalnorix.bbs;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no data because every member is static.
 */
public final class R$id
{

    /**
     * Sixteen names, Accordion through ZoomOutSlide, take the consecutive values 2131427339 to
     * 2131427354. Sorted by value they also come out alphabetically: Accordion 339,
     * Background2Foreground 340, CubeIn 341 and so on up to ZoomOutSlide 354. Button01, the
     * ProgressBar pair and RelativeLayout1 are listed among them only because their names sort
     * there. Their values lie far off: Button01 is 940 above Accordion.
     */
    public static final int Accordion = 2131427339;
    public static final int Background2Foreground = 2131427340;
    /**
     * Java names are case-sensitive, so Button01, button1 and button2 are three distinct
     * constants. Button01 (2131428279) and button2 (2131428280) are adjacent, while button1
     * (2131427523) is 757 below button2.
     */
    public static final int Button01 = 2131428279;
    public static final int CubeIn = 2131427341;
    public static final int Default = 2131427342;
    public static final int DepthPage = 2131427343;
    public static final int Fade = 2131427344;
    public static final int FlipHorizontal = 2131427345;
    public static final int FlipPage = 2131427346;
    public static final int Foreground2Background = 2131427347;
    /**
     * This name is listed before ProgressBar_libaoinfo because 'N' (0x4E) has a lower character
     * code than '_' (0x5F). By value the order is reversed: ProgressBar_libaoinfo is 2131427511
     * and this one is 2131427512. List position therefore says nothing about numeric order.
     */
    public static final int ProgressBarNum_libaoinfo = 2131427512;
    public static final int ProgressBar_libaoinfo = 2131427511;
    /**
     * This value, 2131427480, sits inside a consecutive run from friend_webView (472) to
     * img_web_save (482). loadview_progress (478) and loadview_msg (479) lie just below it, and
     * img_web_close (481) lies just above.
     */
    public static final int RelativeLayout1 = 2131427480;
    public static final int RotateDown = 2131427348;
    public static final int RotateUp = 2131427349;
    public static final int Stack = 2131427350;
    public static final int Tablet = 2131427351;
    public static final int ZoomIn = 2131427352;
    public static final int ZoomOut = 2131427353;
    public static final int ZoomOutSlide = 2131427354;
    /**
     * about_header (375) and about_back (376) are adjacent, though they are listed the other way
     * round. The run continues with txt_about 377 and then img_about_master 378, img_about_bbs
     * 379, img_about_mohe 380 and img_about_apk 381.
     */
    public static final int about_back = 2131427376;
    public static final int about_header = 2131427375;
    public static final int badge = 2131427475;
    /**
     * bannerview (2131427641) is 107 above bannerview_viewflow (2131427534). The other bannerview_
     * names stay close to the viewflow one: title is 536 and indic is 537.
     */
    public static final int bannerview = 2131427641;
    public static final int bannerview_viewflow = 2131427534;
    public static final int bannerview_viewflowindic = 2131427537;
    public static final int bannerview_viewflowtitle = 2131427536;
    /**
     * both belongs to a run of 20 consecutive values, from oval (2131427355) to stroke
     * (2131427374). In value order these are oval, rect, none, triangle, underline, bottom, top,
     * circle, fillet, both, disabled, manualOnly, the four pull* names, flip, rotate, fill and
     * stroke. Unlike the Accordion run, this order is not alphabetical.
     */
    public static final int both = 2131427364;
    public static final int bottom = 2131427360;
    /**
     * btn_PhotoAlbum (496) sits just above btn_takePhoto (495) and layout_btns (494). The run goes
     * on through scrollView 497, layout_images 498, image_viewPager 499 and layoutView 500.
     */
    public static final int btn_PhotoAlbum = 2131427496;
    /**
     * btn_ names range from btn_post (2131427416) to btn_dialog_cancel (2131428313), so the shared
     * prefix tells nothing about nearness. btn_clock 969, btn_foruminfo_publish 970 and btn_more
     * 971 do form a consecutive trio, with tv_shengwang (968) just below.
     */
    public static final int btn_clock = 2131427969;
    /**
     * Alphabetically cancel is listed before confim, but the values are 2131428313 for cancel and
     * 2131428312 for confim.
     */
    public static final int btn_dialog_cancel = 2131428313;
    public static final int btn_dialog_confim = 2131428312;
    public static final int btn_empty_help = 2131427870;
    public static final int btn_foruminfo_publish = 2131427970;
    public static final int btn_libao_foot = 2131427507;
    public static final int btn_more = 2131427971;
    public static final int btn_post = 2131427416;
    public static final int btn_publish_submit = 2131427559;
    public static final int btn_send = 2131428301;
    public static final int btn_submit = 2131427424;
    public static final int btn_takePhoto = 2131427495;
    public static final int button1 = 2131427523;
    public static final int button2 = 2131428280;
    /**
     * center_head_bar_layout (2131427751) starts a run of 45 consecutive values that ends at
     * center_setting_logout (2131427795). In order, the run holds center_head_bar_ 751–753,
     * home_head_ 754–764, center_webcenter_webview 765, home_footbtn_ 766–770, center_login_
     * 771–780, center_register_ 781–787 and center_setting_ 788–795.
     */
    public static final int center_head_bar_back = 2131427752;
    public static final int center_head_bar_layout = 2131427751;
    public static final int center_head_bar_title = 2131427753;
    /**
     * Ten center_login_ names fill 2131427771 to 2131427780. In value order they are thirdparty,
     * qq, weibo, chaohaowan, name, pwd, auto, login, retrievePwd and register.
     * center_login_qqweibo is the exception and lies outside this range.
     */
    public static final int center_login_auto = 2131427777;
    public static final int center_login_chaohaowan = 2131427774;
    public static final int center_login_login = 2131427778;
    public static final int center_login_name = 2131427775;
    public static final int center_login_pwd = 2131427776;
    public static final int center_login_qq = 2131427772;
    /**
     * At 2131427989 this is 218 above center_login_thirdparty. Its neighbours are textSwitcher
     * (988) and rl_main_out (990), not the other center_login_ names.
     */
    public static final int center_login_qqweibo = 2131427989;
    public static final int center_login_register = 2131427780;
    public static final int center_login_retrievePwd = 2131427779;
    public static final int center_login_thirdparty = 2131427771;
    public static final int center_login_weibo = 2131427773;
    /**
     * center_register_ values run msg 781, name 782, pwd 783, pwd2 784, reg 785, goon 786 and
     * portrait 787. This picks up directly after center_login_register at 780.
     */
    public static final int center_register_goon = 2131427786;
    public static final int center_register_msg = 2131427781;
    public static final int center_register_name = 2131427782;
    public static final int center_register_portrait = 2131427787;
    public static final int center_register_pwd = 2131427783;
    public static final int center_register_pwd2 = 2131427784;
    public static final int center_register_reg = 2131427785;
    /**
     * center_setting_ values run portrait 788, sex_men 789, sex_women 790, name 791, email 792,
     * phone 793, save 794 and logout 795.
     */
    public static final int center_setting_email = 2131427792;
    public static final int center_setting_logout = 2131427795;
    public static final int center_setting_name = 2131427791;
    public static final int center_setting_phone = 2131427793;
    public static final int center_setting_portrait = 2131427788;
    public static final int center_setting_save = 2131427794;
    public static final int center_setting_sex_men = 2131427789;
    public static final int center_setting_sex_women = 2131427790;
    /**
     * Its value, 765, falls between home_head_msg (764) and home_footbtn_01 (766).
     */
    public static final int center_webcenter_webview = 2131427765;
    public static final int checkbox = 2131427575;
    public static final int circle = 2131427362;
    public static final int clude_head = 2131428031;
    public static final int commentBut = 2131428457;
    public static final int count = 2131427570;
    public static final int cover = 2131427569;
    /**
     * The daimajia_ names are spread out: indicator_wrapper is 2131428218, slider_image 2131428477
     * and slider_viewpager 2131428510.
     */
    public static final int daimajia_indicator_wrapper = 2131428218;
    public static final int daimajia_slider_image = 2131428477;
    public static final int daimajia_slider_viewpager = 2131428510;
    /**
     * The six default_*_indicator names occupy 2131428511 to 2131428516. In value order they are
     * center_bottom, bottom_right, bottom_left, center_top, center_top_right and center_top_left.
     * daimajia_slider_viewpager (510) sits just below them and slidingmenumain (517) just above.
     */
    public static final int default_bottom_left_indicator = 2131428513;
    public static final int default_bottom_right_indicator = 2131428512;
    public static final int default_center_bottom_indicator = 2131428511;
    public static final int default_center_top_indicator = 2131428514;
    public static final int default_center_top_left_indicator = 2131428516;
    public static final int default_center_top_right_indicator = 2131428515;
    public static final int description = 2131427550;
    public static final int description_layout = 2131428478;
    /**
     * dialog_close (748) and dialog_checkin (749) are adjacent and sit two below
     * center_head_bar_layout (751).
     */
    public static final int dialog_checkin = 2131427749;
    public static final int dialog_close = 2131427748;
    public static final int disabled = 2131427365;
    public static final int dot_unread = 2131428286;
    /**
     * edit_ names take 2131428001 to 2131428010 in the order civ_avatar, et_nickname, rg_sex,
     * rb_men, rb_women, et_email, et_city, ll_mobile, tv_mobile and ll_xiugaimima. The run then
     * continues with et_yuanmima at 011.
     */
    public static final int edit_civ_avatar = 2131428001;
    public static final int edit_et_city = 2131428007;
    public static final int edit_et_email = 2131428006;
    public static final int edit_et_nickname = 2131428002;
    public static final int edit_ll_mobile = 2131428008;
    public static final int edit_ll_xiugaimima = 2131428010;
    public static final int edit_rb_men = 2131428004;
    public static final int edit_rb_women = 2131428005;
    public static final int edit_rg_sex = 2131428003;
    public static final int edit_tv_mobile = 2131428009;
    /**
     * elv_forum_list (029) sits in the run ll_main_scrolltest 028, img_sign 030, clude_head 031
     * and layout_empty 032, which leads straight into userinfo_civ_ico at 033.
     */
    public static final int elv_forum_list = 2131428029;
    public static final int empty = 2131427396;
    public static final int empty_layout = 2131428000;
    public static final int et_content = 2131427554;
    public static final int et_input = 2131427415;
    public static final int et_input_content = 2131427492;
    public static final int et_mobile = 2131428017;
    public static final int et_name = 2131427883;
    public static final int et_publish_content = 2131427562;
    public static final int et_publish_title = 2131427561;
    /**
     * The et_ and tv_*_tip names alternate by value: et_yuanmima 011, tv_yuanmima_tip 012,
     * et_xinmima 013, tv_xinmima_tip 014, et_querenmima 015, tv_querenmima_tip 016, et_mobile 017,
     * tv_mobile_tip 018 and et_yanzhengma 019. The two tv_get_yanzhengma names come next at 020
     * and 021, then tv_yanzhengma_tip at 022.
     */
    public static final int et_querenmima = 2131428015;
    public static final int et_search_key = 2131427455;
    public static final int et_sendmessage = 2131428300;
    public static final int et_xinmima = 2131428013;
    public static final int et_yanzhengma = 2131428019;
    public static final int et_yuanmima = 2131428011;
    public static final int fill = 2131427373;
    public static final int fillet = 2131427363;
    public static final int fl_content = 2131427459;
    public static final int fl_inner = 2131428467;
    public static final int flip = 2131427371;
    /**
     * foot_contentLayout, foot_progressBar and foot_tipsTextView (959–961) mirror three head_
     * names by suffix, but they lie about 800 below head_contentLayout (2131428151).
     */
    public static final int foot_contentLayout = 2131427959;
    public static final int foot_progressBar = 2131427960;
    public static final int foot_tipsTextView = 2131427961;
    public static final int forum_info_head = 2131427452;
    public static final int fragment_content = 2131427502;
    public static final int frame_content = 2131427501;
    public static final int frame_menu = 2131428064;
    public static final int frame_user_info = 2131427999;
    /**
     * friend_webView (472) begins eleven consecutive values: preview_layout 473, preview 474,
     * badge 475, wrapper 476, pager 477, then the loadview pair, RelativeLayout1 and the img_web_
     * pair up to 482.
     */
    public static final int friend_webView = 2131427472;
    public static final int fullscreen = 2131427335;
    public static final int gridview = 2131427329;
    public static final int gv = 2131427886;
    public static final int gv_images = 2131427556;
    public static final int gv_plate_list = 2131428224;
    public static final int gv_publish_images = 2131427563;
    public static final int hScrollView = 2131427973;
    public static final int hScrollView_SubForums = 2131427972;
    /**
     * head_ names run contentLayout 151, arrowImageView 152, progressBar 153, tipsTextView 154 and
     * lastUpdatedTextView 155.
     */
    public static final int head_arrowImageView = 2131428152;
    public static final int head_contentLayout = 2131428151;
    public static final int head_lastUpdatedTextView = 2131428155;
    public static final int head_progressBar = 2131428153;
    public static final int head_tipsTextView = 2131428154;
    public static final int header = 2131427454;
    /**
     * topbar 394, list 395 and empty 396 lead into headview 397, headview_back 398, headview_title
     * 399, headview_share 400, webView 401, loadview 402 and loadview_text 403.
     */
    public static final int headview = 2131427397;
    public static final int headview_back = 2131427398;
    public static final int headview_share = 2131427400;
    public static final int headview_title = 2131427399;
    /**
     * The numeric suffixes 01 to 05 match the value order 2131427766 to 2131427770.
     */
    public static final int home_footbtn_01 = 2131427766;
    public static final int home_footbtn_02 = 2131427767;
    public static final int home_footbtn_03 = 2131427768;
    public static final int home_footbtn_04 = 2131427769;
    public static final int home_footbtn_05 = 2131427770;
    /**
     * home_head_back (408) sits in a run with myheader 407, home_share 409, home_title 410,
     * listView 411, rlayout_bottom 412, img_photo 413, img_expression 414, et_input 415 and
     * btn_post 416. It lies apart from the other home_head_ names.
     */
    public static final int home_head_back = 2131427408;
    public static final int home_head_login = 2131427756;
    /**
     * home_head_logo 974, home_head_search 975, home_head_msg_bg 976 and home_head_msg_txt 977 are
     * consecutive. After them come rg_check 978, rb_one 979, rb_two 980, rl_right 981 and
     * home_head_right 982.
     */
    public static final int home_head_logo = 2131427974;
    public static final int home_head_lv = 2131427760;
    public static final int home_head_lvpoint = 2131427759;
    public static final int home_head_msg = 2131427764;
    public static final int home_head_msg_bg = 2131427976;
    public static final int home_head_msg_txt = 2131427977;
    public static final int home_head_point = 2131427762;
    public static final int home_head_portrait = 2131427763;
    public static final int home_head_progressbar = 2131427761;
    /**
     * In value order these home_head_ names are refresh 754, title 755, login 756, user 757,
     * signin 758, lvpoint 759, lv 760, progressbar 761, point 762, portrait 763 and msg 764.
     */
    public static final int home_head_refresh = 2131427754;
    public static final int home_head_right = 2131427982;
    public static final int home_head_search = 2131427975;
    public static final int home_head_signin = 2131427758;
    public static final int home_head_title = 2131427755;
    public static final int home_head_user = 2131427757;
    public static final int home_share = 2131427409;
    public static final int home_title = 2131427410;
    public static final int image = 2131427548;
    public static final int imageView1 = 2131427702;
    public static final int image_viewPager = 2131427499;
    public static final int imgPhoto = 2131428220;
    public static final int img_about_apk = 2131427381;
    public static final int img_about_bbs = 2131427379;
    public static final int img_about_master = 2131427378;
    public static final int img_about_mohe = 2131427380;
    public static final int img_agree = 2131427853;
    public static final int img_biao = 2131427491;
    public static final int img_delete = 2131428221;
    public static final int img_expression = 2131427414;
    public static final int img_gag = 2131427855;
    public static final int img_game_icon = 2131427962;
    public static final int img_libaoinfo_back = 2131427503;
    public static final int img_libaoinfo_icon = 2131427509;
    /**
     * img_lock (237) closes a run that starts at imgPhoto 220. That run passes through img_delete,
     * list_item_text, item_iv_face, gv_plate_list, the seed and plate names, tv_item_title 230,
     * iv_ico 231, tv_date 232 and the liulan/huifu names 233–236.
     */
    public static final int img_lock = 2131428237;
    public static final int img_photo = 2131427413;
    public static final int img_sign = 2131428030;
    public static final int img_user_head = 2131427843;
    public static final int img_web_close = 2131427481;
    public static final int img_web_save = 2131427482;
    public static final int indicator = 2131428077;
    public static final int invisible = 2131427337;
    /**
     * itemBtn 066 and libao_listview 067 begin a run of item and tag names up to mytabpage 078.
     * itemTitle stands apart at 2131427620.
     */
    public static final int itemBtn = 2131428066;
    public static final int itemEndTime = 2131428069;
    public static final int itemImage = 2131428068;
    public static final int itemProgressBar = 2131428074;
    public static final int itemProgressBarNum = 2131428075;
    public static final int itemTitle = 2131427620;
    public static final int item_iv_face = 2131428223;
    /**
     * iv (326) and tv (327) are adjacent. They come right after viewpage_pager (325).
     */
    public static final int iv = 2131428326;
    /**
     * The suffixes 1 to 4 follow value order: iv_1 848, iv_2 849, iv_3 850, iv_4 851. These sit
     * between ll_images (847) and layout_action (852).
     */
    public static final int iv_1 = 2131427848;
    public static final int iv_2 = 2131427849;
    public static final int iv_3 = 2131427850;
    public static final int iv_4 = 2131427851;
    /**
     * iv_avatar 281, ll_info 282, tv_lastChatContent 283, tv_lastChatTime 284, tv_unreadcount 285
     * and dot_unread 286 are consecutive. tv_message_system_title 287 and tv_message_system_time
     * 288 follow.
     */
    public static final int iv_avatar = 2131428281;
    /**
     * The receive names take 289–292 and the send names 293–296. Each set runs rl_, iv_avatar_,
     * tv_sendtime_ and tv_chatcontent_ in the same order, so matching members differ by exactly 4.
     */
    public static final int iv_avatar_receive = 2131428290;
    public static final int iv_avatar_send = 2131428294;
    public static final int iv_check = 2131427889;
    public static final int iv_clear_search = 2131427458;
    public static final int iv_empty_ico = 2131427868;
    public static final int iv_face = 2131428299;
    public static final int iv_huifu = 2131428236;
    public static final int iv_ico = 2131428231;
    public static final int iv_item_check = 2131428240;
    public static final int iv_item_delete = 2131428241;
    public static final int iv_liulan = 2131428234;
    public static final int iv_sanjiao = 2131428025;
    public static final int iv_search = 2131427457;
    public static final int iv_seed_ico = 2131428226;
    public static final int iv_upload_cover = 2131428248;
    public static final int iv_upload_img = 2131428247;
    /**
     * layout_main (488), layout (489) and layout_top (490) start 28 consecutive values ending at
     * text_libaoinfo_info (515). The libaoinfo names fill 503 to 515.
     */
    public static final int layout = 2131427489;
    public static final int layout2 = 2131427967;
    public static final int layoutView = 2131427500;
    public static final int layout_action = 2131427852;
    public static final int layout_btn = 2131428076;
    public static final int layout_btns = 2131427494;
    public static final int layout_codes = 2131428070;
    public static final int layout_comments = 2131427859;
    public static final int layout_empty = 2131428032;
    public static final int layout_footview = 2131427574;
    public static final int layout_images = 2131427498;
    public static final int layout_libaoinfo = 2131427508;
    public static final int layout_main = 2131427488;
    public static final int layout_photos = 2131427493;
    public static final int layout_replay = 2131428459;
    public static final int layout_report = 2131428458;
    public static final int layout_top = 2131427490;
    /**
     * left (333) and right (334) sit in the run selected_view 328, gridview 329, webview 330,
     * scrollview 331, viewpager 332, fullscreen 335, margin 336, invisible 337 and visible 338.
     * That run leads into Accordion at 339.
     */
    public static final int left = 2131427333;
    public static final int libao_headview_share = 2131427505;
    public static final int libao_listview = 2131428067;
    public static final int libaoinfo_footView = 2131427506;
    public static final int line = 2131428023;
    public static final int linearLayout1 = 2131427898;
    public static final int linghaoframeContent = 2131428073;
    public static final int list = 2131427395;
    public static final int listView = 2131427411;
    public static final int list_item_text = 2131428222;
    /**
     * The comment names close the run that begins at rlayout_head 842. After iv_1–iv_4 come
     * layout_action 852, img_agree 853, tv_agree 854, img_gag 855, tv_gag 856, tv_replay 857,
     * listview_comments 858 and layout_comments 859.
     */
    public static final int listview_comments = 2131427858;
    /**
     * The dialog names occupy 306–313: ll_dialog_message, tv_dialog_message, ll_dialog_content,
     * tv_dialog_content, mycheckbox, ll_dialog_operate, btn_dialog_confim and btn_dialog_cancel.
     */
    public static final int ll_dialog_content = 2131428308;
    public static final int ll_dialog_message = 2131428306;
    public static final int ll_dialog_operate = 2131428311;
    public static final int ll_huifu = 2131428026;
    public static final int ll_images = 2131427847;
    public static final int ll_info = 2131428282;
    public static final int ll_item_check = 2131427888;
    public static final int ll_liulan = 2131428233;
    public static final int ll_main_scrolltest = 2131428028;
    public static final int ll_plate_title = 2131428228;
    public static final int ll_problem = 2131427884;
    /**
     * ll_search_type (490), tv_post (491) and tv_section (492) are consecutive. tv_hot_keywords
     * sits five below at 485.
     */
    public static final int ll_search_type = 2131428490;
    public static final int ll_seed_plate = 2131428225;
    public static final int ll_viewpage_type = 2131428317;
    /**
     * loading (239) is apart from the loading_ names. Those run from myprogressbar 267 through
     * loading_tv_msg 268, loading_layout 269, loading_tv_tip 270, loading_myprogress 271 and
     * loading_bar 272 to loading_text 273.
     */
    public static final int loading = 2131428239;
    public static final int loading_bar = 2131428272;
    public static final int loading_layout = 2131428269;
    public static final int loading_myprogress = 2131428271;
    public static final int loading_text = 2131428273;
    public static final int loading_tv_msg = 2131428268;
    public static final int loading_tv_tip = 2131428270;
    public static final int loadview = 2131427402;
    public static final int loadview_msg = 2131427479;
    public static final int loadview_progress = 2131427478;
    public static final int loadview_text = 2131427403;
    public static final int lv = 2131427453;
    /**
     * main_pull_refresh_view (2131427611) is 162 above pull_refresh_view (449). The latter sits in
     * the run rl_scroll 448 to fl_content 459.
     */
    public static final int main_pull_refresh_view = 2131427611;
    public static final int manualOnly = 2131427366;
    public static final int margin = 2131427336;
    public static final int msg_line1 = 2131427527;
    public static final int msg_line2 = 2131427528;
    public static final int myRatingBar = 2131428634;
    public static final int mycheckbox = 2131428310;
    public static final int myexpression = 2131427558;
    public static final int myheader = 2131427407;
    public static final int myprogressbar = 2131428267;
    public static final int mytabpage = 2131428078;
    public static final int name = 2131427385;
    public static final int none = 2131427357;
    /**
     * option_tab_leftbtn (314) and option_tab_rightbtn (315) start a run up to tv (327). It covers
     * rl_viewpage_type, ll_viewpage_type, the five tv_viewpage_page names, slide_background,
     * slide_background_line, viewpage_pager and iv.
     */
    public static final int option_tab_leftbtn = 2131428314;
    public static final int option_tab_rightbtn = 2131428315;
    public static final int oval = 2131427355;
    public static final int pager = 2131427477;
    public static final int pb_upload_ing = 2131428249;
    public static final int preview = 2131427474;
    public static final int preview_layout = 2131427473;
    public static final int progress_bar_parent = 2131428586;
    /**
     * ptrlv 297, rl_bottom 298, iv_face 299, et_sendmessage 300 and btn_send 301 lead into
     * ptrl_private_msg 302, tv_no_item_private 303, ptrl_system_msg 304 and tv_no_item_sys 305.
     * The last four alternate between list and empty-text names.
     */
    public static final int ptrl_private_msg = 2131428302;
    public static final int ptrl_system_msg = 2131428304;
    public static final int ptrlv = 2131428297;
    public static final int pullDownFromTop = 2131427367;
    public static final int pullFromEnd = 2131427368;
    public static final int pullFromStart = 2131427369;
    public static final int pullUpFromBottom = 2131427370;
    public static final int pull_refresh_view = 2131427449;
    public static final int pull_to_load_image = 2131428474;
    public static final int pull_to_load_progress = 2131428473;
    public static final int pull_to_load_text = 2131428475;
    /**
     * fl_inner (467) comes first. Then pull_to_refresh_image 468, progress 469, text 470, sub_text
     * 471 and header 472, the pull_to_load_ names 473–475, and pull_to_refresh_updated_at 476. The
     * header value falls in the middle of its group.
     */
    public static final int pull_to_refresh_header = 2131428472;
    public static final int pull_to_refresh_image = 2131428468;
    public static final int pull_to_refresh_progress = 2131428469;
    public static final int pull_to_refresh_sub_text = 2131428471;
    public static final int pull_to_refresh_text = 2131428470;
    public static final int pull_to_refresh_updated_at = 2131428476;
    public static final int rb_one = 2131427979;
    public static final int rb_two = 2131427980;
    public static final int rect = 2131427356;
    /**
     * regist_ names take 992 to 998 in the order et_nickname, tv_nickname_tip, et_password,
     * tv_password_tip, et_password_res, tv_password_res_tip and btn_submit. scrollView1 (991) and
     * rl_main_out (990) lie just below.
     */
    public static final int regist_btn_submit = 2131427998;
    public static final int regist_et_nickname = 2131427992;
    public static final int regist_et_password = 2131427994;
    public static final int regist_et_password_res = 2131427996;
    public static final int regist_tv_nickname_tip = 2131427993;
    public static final int regist_tv_password_res_tip = 2131427997;
    public static final int regist_tv_password_tip = 2131427995;
    public static final int relativeLayout2 = 2131427591;
    public static final int rg_check = 2131427978;
    public static final int right = 2131427334;
    public static final int rl_bottom = 2131428298;
    public static final int rl_conversation_detail_item_receive = 2131428289;
    public static final int rl_conversation_detail_item_send = 2131428293;
    public static final int rl_forum_info_head1 = 2131427985;
    public static final int rl_forum_info_head2 = 2131427983;
    public static final int rl_innersc = 2131427451;
    public static final int rl_main_out = 2131427990;
    public static final int rl_right = 2131427981;
    public static final int rl_scroll = 2131427448;
    public static final int rl_send = 2131427557;
    public static final int rl_viewpage_type = 2131428316;
    public static final int rlayout_bottom = 2131427412;
    public static final int rlayout_head = 2131427842;
    public static final int rotate = 2131427372;
    /**
     * scrollView (497), scrollView1 (991) and scrollview (331) are separate constants. They differ
     * only by case or a digit, so a one-letter typo can pick up a different, valid value.
     */
    public static final int scrollView = 2131427497;
    public static final int scrollView1 = 2131427991;
    public static final int scrollview = 2131427331;
    /**
     * search_rl_search 242, search_btn_search 243, search_img_clear 244, search_et_search 245 and
     * search_img_cover 246 run straight on to iv_upload_img 247, iv_upload_cover 248 and
     * pb_upload_ing 249.
     */
    public static final int search_btn_search = 2131428243;
    public static final int search_et_search = 2131428245;
    public static final int search_img_clear = 2131428244;
    public static final int search_img_cover = 2131428246;
    public static final int search_rl_search = 2131428242;
    public static final int search_text = 2131428576;
    /**
     * section (571), title (574), search_text (576) and slideBar (577) are interleaved with
     * umeng_socialize_ values such as avatar_imv 572, text_view 573 and line_serach 575. A prefix
     * therefore does not mark a closed numeric block.
     */
    public static final int section = 2131428571;
    public static final int selected_view = 2131427328;
    public static final int slideBar = 2131428577;
    public static final int slide_background = 2131428323;
    public static final int slide_background_line = 2131428324;
    public static final int slidingmenumain = 2131428517;
    public static final int stroke = 2131427374;
    public static final int sv_scrollview = 2131427450;
    /**
     * taohaoCodes_listview 867 is followed by iv_empty_ico 868, tv_empty_tip 869 and
     * btn_empty_help 870.
     */
    public static final int taohaoCodes_listview = 2131427867;
    public static final int textSwitcher = 2131427988;
    public static final int textView2 = 2131428040;
    public static final int textView3 = 2131427901;
    public static final int textView4 = 2131428043;
    /**
     * text_cunhao_jhm (065) sits just after userinfo_btn_exit (063) and frame_menu (064), and just
     * before itemBtn (066).
     */
    public static final int text_cunhao_jhm = 2131428065;
    public static final int text_libaoinfo_info = 2131427515;
    public static final int text_libaoinfo_jifen = 2131427513;
    public static final int text_libaoinfo_name = 2131427510;
    public static final int text_libaoinfo_needbindphone = 2131427514;
    public static final int title = 2131428574;
    public static final int top = 2131427361;
    public static final int topbar = 2131427394;
    public static final int triangle = 2131427358;
    public static final int tv = 2131428327;
    public static final int tv_agree = 2131427854;
    public static final int tv_autoName = 2131428024;
    public static final int tv_auto_name = 2131427844;
    public static final int tv_body = 2131427846;
    public static final int tv_chatcontent_receive = 2131428292;
    public static final int tv_chatcontent_send = 2131428296;
    public static final int tv_check = 2131427890;
    public static final int tv_comment = 2131428027;
    public static final int tv_content = 2131427565;
    public static final int tv_date = 2131428232;
    public static final int tv_dialog_content = 2131428309;
    public static final int tv_dialog_message = 2131428307;
    public static final int tv_empty_tip = 2131427869;
    public static final int tv_floor = 2131427845;
    public static final int tv_fuhao = 2131427573;
    public static final int tv_gag = 2131427856;
    public static final int tv_get_yanzhengma = 2131428020;
    public static final int tv_get_yanzhengma_res = 2131428021;
    public static final int tv_hot_keywords = 2131428485;
    public static final int tv_huifu = 2131427571;
    /**
     * img_game_icon 962, tv_settled 963, tv_settled_count 964, tv_invitation 965,
     * tv_invitation_count 966 and layout2 967 are consecutive. Each _count name sits one above its
     * base name.
     */
    public static final int tv_invitation = 2131427965;
    public static final int tv_invitation_count = 2131427966;
    public static final int tv_item_title = 2131428230;
    public static final int tv_lastChatContent = 2131428283;
    public static final int tv_lastChatTime = 2131428284;
    public static final int tv_liulan = 2131428235;
    public static final int tv_message_system_time = 2131428288;
    public static final int tv_message_system_title = 2131428287;
    public static final int tv_mobile_tip = 2131428018;
    public static final int tv_msg = 2131427525;
    public static final int tv_msgCount = 2131427987;
    public static final int tv_name = 2131427540;
    public static final int tv_nickname = 2131427429;
    public static final int tv_no_item_private = 2131428303;
    public static final int tv_no_item_sys = 2131428305;
    public static final int tv_num_info = 2131428159;
    public static final int tv_plate_title = 2131428229;
    public static final int tv_post = 2131428491;
    public static final int tv_publish_type = 2131427560;
    public static final int tv_querenmima_tip = 2131428016;
    public static final int tv_replay = 2131427857;
    public static final int tv_replay_name = 2131427572;
    public static final int tv_section = 2131428492;
    public static final int tv_seed_title = 2131428227;
    public static final int tv_sendtime_receive = 2131428291;
    public static final int tv_sendtime_send = 2131428295;
    public static final int tv_serach_type = 2131427456;
    public static final int tv_settled = 2131427963;
    public static final int tv_settled_count = 2131427964;
    public static final int tv_shengwang = 2131427968;
    public static final int tv_sys_msg = 2131427526;
    public static final int tv_text = 2131427576;
    public static final int tv_time = 2131427564;
    public static final int tv_title = 2131427423;
    public static final int tv_title2 = 2131427885;
    public static final int tv_title3 = 2131427887;
    public static final int tv_titlename = 2131427984;
    public static final int tv_type = 2131427541;
    public static final int tv_unreadcount = 2131428285;
    public static final int tv_viewCount = 2131427986;
    /**
     * The page suffixes 1 to 5 match the consecutive values 2131428318 to 2131428322.
     */
    public static final int tv_viewpage_page1 = 2131428318;
    public static final int tv_viewpage_page2 = 2131428319;
    public static final int tv_viewpage_page3 = 2131428320;
    public static final int tv_viewpage_page4 = 2131428321;
    public static final int tv_viewpage_page5 = 2131428322;
    public static final int tv_xinmima_tip = 2131428014;
    public static final int tv_yanzhengma_tip = 2131428022;
    public static final int tv_yuanmima_tip = 2131428012;
    public static final int txt_about = 2131427377;
    public static final int txt_libaoinfo_title = 2131427504;
    public static final int txt_tag01 = 2131428071;
    public static final int txt_tag02 = 2131428072;
    /**
     * umeng_common_ names fill 522–529 in value order: icon_view, notification_controller,
     * rich_notification_continue, rich_notification_cancel, notification, title, progress_text and
     * progress_bar.
     */
    public static final int umeng_common_icon_view = 2131428522;
    public static final int umeng_common_notification = 2131428526;
    public static final int umeng_common_notification_controller = 2131428523;
    public static final int umeng_common_progress_bar = 2131428529;
    public static final int umeng_common_progress_text = 2131428528;
    public static final int umeng_common_rich_notification_cancel = 2131428525;
    public static final int umeng_common_rich_notification_continue = 2131428524;
    public static final int umeng_common_title = 2131428527;
    /**
     * umeng_fb_ names take 530–541 and then 557–559. The lower block runs contact_header, back,
     * save, contact_info, contact_update_at, conversation_header, conversation_contact_entry,
     * conversation_list_wrapper, reply_list, reply_content_wrapper, reply_content and send. The
     * upper block holds conversation_umeng_logo, list_reply_header and reply_date.
     */
    public static final int umeng_fb_back = 2131428531;
    public static final int umeng_fb_contact_header = 2131428530;
    public static final int umeng_fb_contact_info = 2131428533;
    public static final int umeng_fb_contact_update_at = 2131428534;
    public static final int umeng_fb_conversation_contact_entry = 2131428536;
    public static final int umeng_fb_conversation_header = 2131428535;
    public static final int umeng_fb_conversation_list_wrapper = 2131428537;
    public static final int umeng_fb_conversation_umeng_logo = 2131428557;
    public static final int umeng_fb_list_reply_header = 2131428558;
    public static final int umeng_fb_reply_content = 2131428540;
    public static final int umeng_fb_reply_content_wrapper = 2131428539;
    public static final int umeng_fb_reply_date = 2131428559;
    public static final int umeng_fb_reply_list = 2131428538;
    public static final int umeng_fb_save = 2131428532;
    public static final int umeng_fb_send = 2131428541;
    /**
     * umeng_socialize_ values spread from avatar_imv (572) to divider (626), with other names
     * mixed in. alert_body 580, alert_footer 581 and alert_button 582 are consecutive, though they
     * are listed body, button, footer.
     */
    public static final int umeng_socialize_alert_body = 2131428580;
    public static final int umeng_socialize_alert_button = 2131428582;
    public static final int umeng_socialize_alert_footer = 2131428581;
    public static final int umeng_socialize_avatar_imv = 2131428572;
    public static final int umeng_socialize_divider = 2131428626;
    public static final int umeng_socialize_follow = 2131428584;
    public static final int umeng_socialize_follow_check = 2131428585;
    public static final int umeng_socialize_follow_layout = 2131428591;
    public static final int umeng_socialize_ic = 2131428613;
    public static final int umeng_socialize_icon = 2131428623;
    public static final int umeng_socialize_line_serach = 2131428575;
    public static final int umeng_socialize_load_error = 2131428611;
    public static final int umeng_socialize_location_ic = 2131428593;
    public static final int umeng_socialize_location_progressbar = 2131428594;
    public static final int umeng_socialize_loginAddr = 2131428618;
    public static final int umeng_socialize_loginButton = 2131428617;
    public static final int umeng_socialize_loginNm = 2131428615;
    public static final int umeng_socialize_login_switch = 2131428616;
    public static final int umeng_socialize_msg = 2131428624;
    public static final int umeng_socialize_post_fetch_image = 2131428590;
    public static final int umeng_socialize_progress = 2131428578;
    public static final int umeng_socialize_share_area = 2131428619;
    public static final int umeng_socialize_share_at = 2131428595;
    public static final int umeng_socialize_share_bottom_area = 2131428589;
    public static final int umeng_socialize_share_config_area = 2131428622;
    public static final int umeng_socialize_share_edittext = 2131428599;
    public static final int umeng_socialize_share_location = 2131428592;
    public static final int umeng_socialize_share_previewImg = 2131428596;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131428598;
    public static final int umeng_socialize_share_previewImg_remove = 2131428597;
    public static final int umeng_socialize_share_root = 2131428587;
    public static final int umeng_socialize_share_titlebar = 2131428588;
    public static final int umeng_socialize_share_tv = 2131428620;
    public static final int umeng_socialize_share_word_num = 2131428600;
    public static final int umeng_socialize_shareboard_image = 2131428601;
    public static final int umeng_socialize_shareboard_pltform_name = 2131428602;
    public static final int umeng_socialize_text_view = 2131428573;
    public static final int umeng_socialize_tipinfo = 2131428579;
    public static final int umeng_socialize_title = 2131428610;
    public static final int umeng_socialize_title_bar_leftBt = 2131428603;
    public static final int umeng_socialize_title_bar_middleTv = 2131428604;
    public static final int umeng_socialize_title_bar_middle_tab = 2131428605;
    public static final int umeng_socialize_title_bar_rightBt = 2131428608;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131428609;
    public static final int umeng_socialize_title_middle_left = 2131428606;
    public static final int umeng_socialize_title_middle_right = 2131428607;
    public static final int umeng_socialize_title_tv = 2131428614;
    public static final int umeng_socialize_titlebar = 2131428583;
    public static final int umeng_socialize_toggle = 2131428625;
    public static final int umeng_socialize_ucenter_info = 2131428612;
    /**
     * umeng_update_ names fill 627–633: wifi_indicator, id_close, content, id_check, id_ok,
     * id_cancel and id_ignore. myRatingBar (634) follows directly.
     */
    public static final int umeng_update_content = 2131428629;
    public static final int umeng_update_id_cancel = 2131428632;
    public static final int umeng_update_id_check = 2131428630;
    public static final int umeng_update_id_close = 2131428628;
    public static final int umeng_update_id_ignore = 2131428633;
    public static final int umeng_update_id_ok = 2131428631;
    public static final int umeng_update_wifi_indicator = 2131428627;
    public static final int umeng_xp_ScrollView = 2131428621;
    public static final int underline = 2131427359;
    /**
     * Most userinfo_ names run from civ_ico 033 to btn_exit 063, and textView2 (040) and textView4
     * (043) fall inside that run. The ll_ and tv_ names pair up one apart, for example ll_huifu
     * 047 with tv_huifu 048.
     */
    public static final int userinfo_btn_edit = 2131428037;
    public static final int userinfo_btn_exit = 2131428063;
    public static final int userinfo_btn_sendmsg = 2131428036;
    public static final int userinfo_btn_sign = 2131428038;
    public static final int userinfo_civ_ico = 2131428033;
    public static final int userinfo_iv_msg_bg = 2131428054;
    /**
     * userinfo_iv_pic (250) and userinfo_tv_title (251) are outside the main userinfo_ run. They
     * follow pb_upload_ing at 249.
     */
    public static final int userinfo_iv_pic = 2131428250;
    public static final int userinfo_iv_sex = 2131428034;
    public static final int userinfo_ll_huifu = 2131428047;
    public static final int userinfo_ll_libao = 2131428049;
    public static final int userinfo_ll_operates = 2131428044;
    public static final int userinfo_ll_ruzhu = 2131428058;
    public static final int userinfo_ll_shishouqi = 2131428060;
    public static final int userinfo_ll_xiaoxi = 2131428051;
    public static final int userinfo_ll_xunzhang = 2131428056;
    public static final int userinfo_ll_youxizil = 2131428061;
    public static final int userinfo_ll_zhiti = 2131428045;
    public static final int userinfo_rl_msg = 2131428053;
    public static final int userinfo_tv_chaopiao = 2131428042;
    public static final int userinfo_tv_huifu = 2131428048;
    public static final int userinfo_tv_jifen = 2131428041;
    public static final int userinfo_tv_libao = 2131428050;
    public static final int userinfo_tv_lv = 2131428039;
    public static final int userinfo_tv_msg = 2131428055;
    public static final int userinfo_tv_nickname = 2131428035;
    public static final int userinfo_tv_ruzhu = 2131428059;
    public static final int userinfo_tv_title = 2131428251;
    public static final int userinfo_tv_xiaoxi = 2131428052;
    public static final int userinfo_tv_xunzhang = 2131428057;
    public static final int userinfo_tv_youxizil = 2131428062;
    public static final int userinfo_tv_zhuti = 2131428046;
    /**
     * view1 (553) and view2 (555) bracket et_content (554). The run continues through gv_images
     * 556, rl_send 557, myexpression 558, btn_publish_submit 559, tv_publish_type 560,
     * et_publish_title 561, et_publish_content 562, gv_publish_images 563, tv_time 564 and
     * tv_content 565.
     */
    public static final int view1 = 2131427553;
    public static final int view2 = 2131427555;
    /**
     * viewPager (529), viewpager (332), viewpage_pager (325) and vp_pager (2131428158) are four
     * distinct constants with unrelated values.
     */
    public static final int viewPager = 2131427529;
    public static final int viewflow_image = 2131428635;
    public static final int viewpage_pager = 2131428325;
    public static final int viewpager = 2131427332;
    public static final int visible = 2131427338;
    public static final int vp_pager = 2131428158;
    /**
     * webView (401), webview (330), friend_webView (472), webView_luck (524) and
     * center_webcenter_webview (765) are all separate values. The case of one letter decides which
     * one a reference gets.
     */
    public static final int webView = 2131427401;
    public static final int webView_luck = 2131427524;
    /**
     * webcenter_head_layout 818, back 819, title 820 and refresh 821 are consecutive. They follow
     * the same layout, back, title order as center_head_bar_ at 751–753.
     */
    public static final int webcenter_head_back = 2131427819;
    public static final int webcenter_head_layout = 2131427818;
    public static final int webcenter_head_refresh = 2131427821;
    public static final int webcenter_head_title = 2131427820;
    public static final int webview = 2131427330;
    /**
     * wrapper (476) sits between badge (475) and pager (477), inside the run that starts at
     * friend_webView (472).
     */
    public static final int wrapper = 2131427476;
}
