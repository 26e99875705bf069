/*
 * Maps each drawable resource name of the com.jalnorix.bbs package to the int id that Android
 * resource lookups take, with one public static final int per entry and no logic at all. Callers
 * read a field such as R$drawable.about and pass the value to a view or Resources method, which
 * resolves it to a Drawable at runtime for the current configuration. Every value here has the
 * same upper 16 bits, 0x7F02, so entries differ only in the low 16 bits. In this listing the
 * values also rise in the same order as the fields appear. The class keeps no mutable state and
 * needs no call order: any field can be read at any time, from any thread, without setup.
 */
package com.jalnorix.bbs;

/**
 * Final, so it cannot be subclassed, and every member is static, so no instance is needed to read
 * an id. Each field is a compile-time constant: javac copies the number into every class that
 * reads it instead of loading it from here. Editing a value in this class without recompiling
 * those readers leaves them holding the old id. Because the fields are final constants, they can
 * also serve as case labels in a switch over a resource id.
 */
public final class R$drawable {
    /**
     * 2130837504 is 0x7F020000, the lowest value in the class, whose low 16 bits are 0.
     * Subtracting 2130837504 from any field gives its offset in this table; for example, about_apk
     * on the next line gives 1. Every field is nonzero, so a caller can keep 0 as its own marker
     * for "no drawable" without clashing with any entry here.
     */
    public static final int about = 2130837504;
    public static final int about_apk = 2130837505;
    public static final int about_bbs = 2130837506;
    public static final int about_logo = 2130837507;
    public static final int about_master = 2130837508;
    public static final int about_mohe = 2130837509;
    /**
     * about_nlogo sits at offset 6, but the next field, add_image_ico, is 2130837521, offset 17,
     * eleven higher. Neighbouring fields therefore do not always differ by one. Code must name
     * each id it needs rather than step from one field to another by adding a number.
     */
    public static final int about_nlogo = 2130837510;
    public static final int add_image_ico = 2130837521;
    public static final int arrow = 2130837522;
    /**
     * audio0, audio1 and audio2 hold offsets 27, 28 and 29, and audio_left0 to audio_left2 follow
     * at 30 to 32. Code that picks one of these by a counter should index an array built from the
     * named fields. Writing audio0 + n would tie it to this exact numbering, which changes
     * whenever the table is regenerated with entries added or removed.
     */
    public static final int audio0 = 2130837531;
    public static final int audio1 = 2130837532;
    public static final int audio2 = 2130837533;
    public static final int audio_left0 = 2130837534;
    public static final int audio_left1 = 2130837535;
    public static final int audio_left2 = 2130837536;
    /**
     * background_tab is offset 39 and banner_default on the next line is offset 92. This jump is
     * one more case where reading the table in line order gives no fixed step between values.
     */
    public static final int background_tab = 2130837543;
    public static final int banner_default = 2130837596;
    public static final int banner_title_bg = 2130837597;
    /**
     * btn_expression is 2130837783, offset 279, and btn_expression_down is offset 280. A base name
     * and its suffixed variant are two independent ids. Code that switches a view between them
     * must reference both fields explicitly.
     */
    public static final int btn_expression = 2130837783;
    public static final int btn_expression_down = 2130837784;
    public static final int btn_gray_bg = 2130837785;
    public static final int btn_gray_bg_2 = 2130837786;
    public static final int btn_gray_bg_3 = 2130837787;
    public static final int btn_gray_bg_4 = 2130837788;
    public static final int btn_hollow_gray_bg = 2130837789;
    public static final int btn_home_gray = 2130837790;
    public static final int btn_home_gray_down = 2130837791;
    public static final int btn_home_green = 2130837792;
    public static final int btn_home_green_down = 2130837793;
    public static final int btn_linghao_item_ico = 2130837795;
    public static final int btn_main_bg = 2130837796;
    public static final int btn_main_bg_no1 = 2130837797;
    public static final int btn_main_bg_no2 = 2130837798;
    public static final int btn_pink_bg = 2130837800;
    public static final int btn_pink_bg_3 = 2130837801;
    public static final int btn_post = 2130837802;
    public static final int btn_post_down = 2130837803;
    public static final int btn_publish = 2130837804;
    public static final int btn_publish_click = 2130837805;
    public static final int btn_publish_down = 2130837806;
    public static final int btn_search = 2130837807;
    public static final int btn_search_selector = 2130837808;
    /**
     * button_green is offset 327 and button_green_hover is 328. button_red and button_red_hover
     * follow at 334 and 335.
     */
    public static final int button_green = 2130837831;
    public static final int button_green_hover = 2130837832;
    public static final int button_red = 2130837838;
    public static final int button_red_hover = 2130837839;
    public static final int chat_footer_bg = 2130837861;
    public static final int chat_send_btn = 2130837862;
    /**
     * checkbox_bg, checkbox_no and checkbox_yes are offsets 359, 360 and 361. A checked flag
     * mapped to an image therefore needs a conditional choosing between the two named fields, not
     * arithmetic on a boolean.
     */
    public static final int checkbox_bg = 2130837863;
    public static final int checkbox_no = 2130837864;
    public static final int checkbox_yes = 2130837865;
    public static final int chw_logo = 2130837866;
    public static final int clock_selected = 2130837867;
    public static final int close_ico = 2130837870;
    public static final int corners_black = 2130837882;
    public static final int corners_gray = 2130837883;
    public static final int corners_green = 2130837884;
    public static final int corners_view_ico = 2130837885;
    /**
     * The nine custom_tab_indicator fields run without a break from 2130837888 to 2130837896,
     * offsets 384 to 392. Each combination of state words in a name is its own entry with its own
     * id.
     */
    public static final int custom_tab_indicator = 2130837888;
    public static final int custom_tab_indicator_divider = 2130837889;
    public static final int custom_tab_indicator_focused = 2130837890;
    public static final int custom_tab_indicator_selected = 2130837891;
    public static final int custom_tab_indicator_selected_focused = 2130837892;
    public static final int custom_tab_indicator_selected_pressed = 2130837893;
    public static final int custom_tab_indicator_unselected = 2130837894;
    public static final int custom_tab_indicator_unselected_focused = 2130837895;
    public static final int custom_tab_indicator_unselected_pressed = 2130837896;
    public static final int d1 = 2130837897;
    public static final int d2 = 2130837898;
    public static final int default2_icon = 2130837899;
    public static final int default_icon = 2130837901;
    public static final int default_ptr_flip = 2130837903;
    public static final int default_ptr_rotate = 2130837904;
    public static final int dot_unread = 2130837909;
    public static final int down_arrow = 2130837910;
    public static final int edit_main_bg = 2130837918;
    public static final int edit_search_bg = 2130837919;
    /**
     * f_001 through f_084 are 84 fields whose values run one apart, from 2130837923 (offset 419)
     * to 2130838006 (offset 502). For example, f_010 is 2130837932, exactly f_001 + 9. Mapping a
     * number n to a field with f_001 + (n - 1) works only while this run stays unbroken and in
     * this order. An array of the named fields keeps giving the right id even after the table is
     * renumbered.
     */
    public static final int f_001 = 2130837923;
    public static final int f_002 = 2130837924;
    public static final int f_003 = 2130837925;
    public static final int f_004 = 2130837926;
    public static final int f_005 = 2130837927;
    public static final int f_006 = 2130837928;
    public static final int f_007 = 2130837929;
    public static final int f_008 = 2130837930;
    public static final int f_009 = 2130837931;
    public static final int f_010 = 2130837932;
    public static final int f_011 = 2130837933;
    public static final int f_012 = 2130837934;
    public static final int f_013 = 2130837935;
    public static final int f_014 = 2130837936;
    public static final int f_015 = 2130837937;
    public static final int f_016 = 2130837938;
    public static final int f_017 = 2130837939;
    public static final int f_018 = 2130837940;
    public static final int f_019 = 2130837941;
    public static final int f_020 = 2130837942;
    public static final int f_021 = 2130837943;
    public static final int f_022 = 2130837944;
    public static final int f_023 = 2130837945;
    public static final int f_024 = 2130837946;
    public static final int f_025 = 2130837947;
    public static final int f_026 = 2130837948;
    public static final int f_027 = 2130837949;
    public static final int f_028 = 2130837950;
    public static final int f_029 = 2130837951;
    public static final int f_030 = 2130837952;
    public static final int f_031 = 2130837953;
    public static final int f_032 = 2130837954;
    public static final int f_033 = 2130837955;
    public static final int f_034 = 2130837956;
    public static final int f_035 = 2130837957;
    public static final int f_036 = 2130837958;
    public static final int f_037 = 2130837959;
    public static final int f_038 = 2130837960;
    public static final int f_039 = 2130837961;
    public static final int f_040 = 2130837962;
    public static final int f_041 = 2130837963;
    public static final int f_042 = 2130837964;
    /**
     * f_043 is 2130837965, f_001 + 42, offset 461. It lies midway through the same one-apart run,
     * so any index-based lookup over this group also depends on this entry keeping its place.
     */
    public static final int f_043 = 2130837965;
    public static final int f_044 = 2130837966;
    public static final int f_045 = 2130837967;
    public static final int f_046 = 2130837968;
    public static final int f_047 = 2130837969;
    public static final int f_048 = 2130837970;
    public static final int f_049 = 2130837971;
    public static final int f_050 = 2130837972;
    public static final int f_051 = 2130837973;
    public static final int f_052 = 2130837974;
    public static final int f_053 = 2130837975;
    public static final int f_054 = 2130837976;
    public static final int f_055 = 2130837977;
    public static final int f_056 = 2130837978;
    public static final int f_057 = 2130837979;
    public static final int f_058 = 2130837980;
    public static final int f_059 = 2130837981;
    public static final int f_060 = 2130837982;
    public static final int f_061 = 2130837983;
    public static final int f_062 = 2130837984;
    public static final int f_063 = 2130837985;
    public static final int f_064 = 2130837986;
    public static final int f_065 = 2130837987;
    public static final int f_066 = 2130837988;
    public static final int f_067 = 2130837989;
    public static final int f_068 = 2130837990;
    public static final int f_069 = 2130837991;
    public static final int f_070 = 2130837992;
    public static final int f_071 = 2130837993;
    public static final int f_072 = 2130837994;
    public static final int f_073 = 2130837995;
    public static final int f_074 = 2130837996;
    public static final int f_075 = 2130837997;
    public static final int f_076 = 2130837998;
    public static final int f_077 = 2130837999;
    public static final int f_078 = 2130838000;
    public static final int f_079 = 2130838001;
    public static final int f_080 = 2130838002;
    public static final int f_081 = 2130838003;
    public static final int f_082 = 2130838004;
    public static final int f_083 = 2130838005;
    /**
     * f_084, offset 502, closes the run, and face_del_ico_dafeult on the next line continues
     * directly at 503. A loop bound based on f_084 must stop here, because 2130838007 belongs to a
     * field outside the f_ group.
     */
    public static final int f_084 = 2130838006;
    public static final int face_del_ico_dafeult = 2130838007;
    public static final int face_del_ico_pressed = 2130838008;
    public static final int face_del_icon = 2130838009;
    /**
     * floating_ico is 2130838073, offset 569, sixty-four above face_del_icon at 505. This is
     * another break in the numbering between two listed fields.
     */
    public static final int floating_ico = 2130838073;
    public static final int footbtn_bg = 2130838074;
    public static final int footbtn_bg_hover = 2130838075;
    public static final int footbtn_share_hover = 2130838076;
    /**
     * headbar_back_sel is offset 642. The headbar_sure fields follow at 643 to 645, and
     * header_check_bg is at 646.
     */
    public static final int headbar_back_sel = 2130838146;
    public static final int headbar_sure_ico = 2130838147;
    public static final int headbar_sure_icon_n = 2130838148;
    public static final int headbar_sure_icon_s = 2130838149;
    public static final int header_check_bg = 2130838150;
    /**
     * The twelve headview_ fields pair a base name with a _hover name at consecutive offsets from
     * 648 to 659. For example, headview_share is 2130838158, offset 654, and headview_share_hover
     * is 655. Both fields of a pair must be referenced by name wherever a view switches between
     * them.
     */
    public static final int headview_back = 2130838152;
    public static final int headview_back_hover = 2130838153;
    public static final int headview_refresh = 2130838154;
    public static final int headview_refresh_hover = 2130838155;
    public static final int headview_search = 2130838156;
    public static final int headview_search_hover = 2130838157;
    public static final int headview_share = 2130838158;
    public static final int headview_share_hover = 2130838159;
    public static final int headview_sure = 2130838160;
    public static final int headview_sure_hover = 2130838161;
    public static final int headview_user = 2130838162;
    public static final int headview_user_hover = 2130838163;
    public static final int ic_empty = 2130838177;
    public static final int ic_error = 2130838178;
    public static final int ic_home_gray_btn = 2130838181;
    public static final int ic_home_green_btn = 2130838182;
    /**
     * ic_launcher is 2130838183, offset 679. Like every field here, it is only a lookup key. The
     * image it resolves to is chosen by the resource system at runtime, not by this number.
     */
    public static final int ic_launcher = 2130838183;
    /**
     * ic_pentagram_empty, ic_pentagram_full and ic_pentagram_half hold offsets 681, 682 and 683.
     * Note that the order of the values follows the order of the names, not any order a display
     * might use for them.
     */
    public static final int ic_pentagram_empty = 2130838185;
    public static final int ic_pentagram_full = 2130838186;
    public static final int ic_pentagram_half = 2130838187;
    public static final int ic_pulltorefresh_arrow = 2130838190;
    public static final int ic_pulltorefresh_arrow_up = 2130838191;
    public static final int ico_close = 2130838192;
    public static final int ico_close_hover = 2130838193;
    public static final int ico_floating = 2130838194;
    public static final int ico_floating_hover = 2130838195;
    /**
     * icon_agree is 2130838196, offset 692, the first of the icon_ fields. That group runs to
     * icon_view at offset 732, with breaks such as the step from icon_down (700) to icon_in_click
     * (702).
     */
    public static final int icon_agree = 2130838196;
    public static final int icon_clock_click = 2130838197;
    public static final int icon_clock_normal = 2130838198;
    public static final int icon_com_replay = 2130838199;
    public static final int icon_com_replayed = 2130838200;
    public static final int icon_com_report = 2130838201;
    public static final int icon_com_reported = 2130838202;
    public static final int icon_delete_emoticon = 2130838203;
    public static final int icon_down = 2130838204;
    public static final int icon_in_click = 2130838206;
    public static final int icon_in_normal = 2130838207;
    public static final int icon_input_close = 2130838208;
    public static final int icon_is_agree = 2130838209;
    public static final int icon_is_down = 2130838210;
    public static final int icon_lock = 2130838211;
    public static final int icon_logo = 2130838212;
    public static final int icon_more_click = 2130838215;
    public static final int icon_more_normal = 2130838216;
    public static final int icon_msg = 2130838217;
    public static final int icon_no_read = 2130838218;
    public static final int icon_photo = 2130838219;
    public static final int icon_photo_down = 2130838220;
    public static final int icon_point_normal = 2130838221;
    public static final int icon_point_pressed = 2130838222;
    public static final int icon_post_click = 2130838223;
    public static final int icon_post_normal = 2130838224;
    /**
     * The four icon_ratingbar fields are offsets 721 to 724, with the large pair placed before the
     * plain pair to match the order of their names.
     */
    public static final int icon_ratingbar_large_normal = 2130838225;
    public static final int icon_ratingbar_large_pressed = 2130838226;
    public static final int icon_ratingbar_normal = 2130838227;
    public static final int icon_ratingbar_pressed = 2130838228;
    public static final int icon_read = 2130838229;
    public static final int icon_replay = 2130838230;
    public static final int icon_report = 2130838231;
    public static final int icon_report_down = 2130838232;
    public static final int icon_sign_click = 2130838233;
    public static final int icon_sign_normal = 2130838234;
    public static final int icon_top = 2130838235;
    public static final int icon_view = 2130838236;
    public static final int image_progress = 2130838239;
    public static final int image_progress_black = 2130838240;
    public static final int in_selected = 2130838251;
    public static final int indicator_arrow = 2130838258;
    public static final int indicator_bg_bottom = 2130838259;
    public static final int indicator_bg_top = 2130838260;
    public static final int indicator_corner_bg = 2130838261;
    public static final int iv_face = 2130838263;
    public static final int iv_face_pressed = 2130838264;
    /**
     * listview_divider_line is offset 772. loadimage_default, loadimage_default2 and
     * loadimage_default3 follow at 775, 776 and 777.
     */
    public static final int listview_divider_line = 2130838276;
    public static final int loadimage_default = 2130838279;
    public static final int loadimage_default2 = 2130838280;
    public static final int loadimage_default3 = 2130838281;
    /**
     * loading_bg, loading_black and loading_dialog_bg are offsets 786 to 788, and loading_white is
     * at 792. Each of these is a distinct id.
     */
    public static final int loading_bg = 2130838290;
    public static final int loading_black = 2130838291;
    public static final int loading_dialog_bg = 2130838292;
    public static final int loading_white = 2130838296;
    public static final int login_edit_normal = 2130838297;
    public static final int main_btn_bg = 2130838303;
    public static final int main_forum_bg = 2130838304;
    public static final int main_item_bg = 2130838305;
    public static final int main_search_null = 2130838306;
    public static final int more_selected = 2130838315;
    /**
     * msg_bg is 2130838316, offset 812. The msg_btn fields run from 813 to 820, and msg_edit_bg2
     * is at 822.
     */
    public static final int msg_bg = 2130838316;
    public static final int msg_btn_add = 2130838317;
    public static final int msg_btn_face = 2130838318;
    public static final int msg_btn_face_delete = 2130838319;
    public static final int msg_btn_face_empty = 2130838320;
    public static final int msg_btn_face_send = 2130838321;
    public static final int msg_btn_keyboard = 2130838322;
    public static final int msg_btn_send = 2130838323;
    public static final int msg_btn_send_hover = 2130838324;
    public static final int msg_edit_bg2 = 2130838326;
    public static final int my_option_tab_checked_left = 2130838332;
    public static final int my_option_tab_checked_right = 2130838333;
    public static final int my_option_tab_left = 2130838334;
    public static final int my_option_tab_right = 2130838335;
    /**
     * my_rating_bar is offset 832 and my_rating_bar_large is 833. A view given one of these ids in
     * code must be given the matching field by name.
     */
    public static final int my_rating_bar = 2130838336;
    public static final int my_rating_bar_large = 2130838337;
    public static final int option_tab_left_click = 2130838352;
    public static final int option_tab_right_click = 2130838353;
    /**
     * other_360, other_qq and other_sina each have three fields at consecutive offsets: 850 to
     * 852, 853 to 855, and 856 to 858. Within each triple, the order is base, _click, then _pass.
     */
    public static final int other_360 = 2130838354;
    public static final int other_360_click = 2130838355;
    public static final int other_360_pass = 2130838356;
    public static final int other_qq = 2130838357;
    public static final int other_qq_click = 2130838358;
    public static final int other_qq_pass = 2130838359;
    public static final int other_sina = 2130838360;
    public static final int other_sina_click = 2130838361;
    public static final int other_sina_pass = 2130838362;
    /**
     * pop is 2130838393, offset 889, and post_selected on the next line is 897.
     */
    public static final int pop = 2130838393;
    public static final int post_selected = 2130838401;
    public static final int progressbar = 2130838402;
    public static final int radio_check = 2130838407;
    public static final int radio_nocheck = 2130838408;
    public static final int receive_msg_bubble = 2130838409;
    public static final int replay_bg = 2130838410;
    public static final int review_bg_blue = 2130838411;
    /**
     * search_bar_icon_normal is 2130838429, offset 925. The other search_ fields run to
     * search_clear_pressed at 937, with a break from search_btn_down (931) to search_clear (935).
     */
    public static final int search_bar_icon_normal = 2130838429;
    public static final int search_border = 2130838430;
    public static final int search_btn = 2130838431;
    public static final int search_btn_bg = 2130838432;
    public static final int search_btn_bg_pass = 2130838433;
    public static final int search_btn_click = 2130838434;
    public static final int search_btn_down = 2130838435;
    public static final int search_clear = 2130838439;
    public static final int search_clear_normal = 2130838440;
    public static final int search_clear_pressed = 2130838441;
    /**
     * The selector_ fields start at 2130838452, offset 948, and end with selector_transport at
     * 973. They break after selector_listview_item (964), and selector_msgeditbar_send resumes at
     * 968.
     */
    public static final int selector_button_expression = 2130838452;
    public static final int selector_button_green = 2130838453;
    public static final int selector_button_photo = 2130838454;
    public static final int selector_button_post = 2130838455;
    public static final int selector_com_replay = 2130838456;
    public static final int selector_com_report = 2130838457;
    public static final int selector_elist_click = 2130838458;
    public static final int selector_floatview_settings_complete = 2130838459;
    public static final int selector_floatview_settings_enable = 2130838460;
    public static final int selector_footbtn_bg = 2130838461;
    public static final int selector_headview_back = 2130838462;
    public static final int selector_headview_refresh = 2130838463;
    public static final int selector_headview_search = 2130838464;
    public static final int selector_headview_share = 2130838465;
    public static final int selector_headview_sure = 2130838466;
    public static final int selector_headview_user_avatar = 2130838467;
    public static final int selector_listview_item = 2130838468;
    public static final int selector_msgeditbar_send = 2130838472;
    public static final int selector_report = 2130838473;
    public static final int selector_search_btn = 2130838474;
    public static final int selector_tab_text = 2130838476;
    public static final int selector_transport = 2130838477;
    public static final int send_msg_bubble = 2130838479;
    public static final int sex_check = 2130838492;
    public static final int shadow = 2130838495;
    /**
     * The seven shape_ fields are consecutive from 2130838503 to 2130838509, offsets 999 to 1005.
     * They sit in this drawable table like every other field here.
     */
    public static final int shape_floatview_settings_complete = 2130838503;
    public static final int shape_floatview_settings_complete_hover = 2130838504;
    public static final int shape_floatview_settings_enable = 2130838505;
    public static final int shape_floatview_settings_enable_hover = 2130838506;
    public static final int shape_headview_border = 2130838507;
    public static final int shape_listview_item_border = 2130838508;
    public static final int shape_msgeditbar_border = 2130838509;
    public static final int sign_selected = 2130838518;
    public static final int tab_item_bg_select = 2130838546;
    /**
     * text_color_gray_to_green, offset 1057, and text_color_white_to_green, offset 1058, are
     * drawable ids despite the wording of their names. Code reads them from R$drawable and passes
     * them wherever a drawable id is expected.
     */
    public static final int text_color_gray_to_green = 2130838561;
    public static final int text_color_white_to_green = 2130838562;
    public static final int text_indicator_ico = 2130838563;
    /**
     * The umeng_ fields start here at 2130838611, offset 1107. The three umeng_common_gradient
     * fields are 1107 to 1109.
     */
    public static final int umeng_common_gradient_green = 2130838611;
    public static final int umeng_common_gradient_orange = 2130838612;
    public static final int umeng_common_gradient_red = 2130838613;
    /**
     * umeng_fb_arrow_right is offset 1110, and umeng_fb_logo on the next line is 1121, so the
     * umeng_fb fields do not form one unbroken run.
     */
    public static final int umeng_fb_arrow_right = 2130838614;
    public static final int umeng_fb_logo = 2130838625;
    public static final int umeng_fb_reply_left_bg = 2130838628;
    public static final int umeng_fb_reply_right_bg = 2130838629;
    public static final int umeng_fb_statusbar_icon = 2130838633;
    public static final int umeng_socialize_action_back = 2130838640;
    public static final int umeng_socialize_at_button = 2130838641;
    public static final int umeng_socialize_at_label_bg = 2130838642;
    public static final int umeng_socialize_at_normal = 2130838643;
    public static final int umeng_socialize_at_search_bg = 2130838644;
    public static final int umeng_socialize_at_selected = 2130838645;
    public static final int umeng_socialize_button_grey_blue = 2130838646;
    public static final int umeng_socialize_button_login = 2130838647;
    public static final int umeng_socialize_button_login_normal = 2130838648;
    public static final int umeng_socialize_button_login_pressed = 2130838649;
    public static final int umeng_socialize_button_red_blue = 2130838650;
    public static final int umeng_socialize_button_white_blue = 2130838651;
    public static final int umeng_socialize_checked = 2130838652;
    public static final int umeng_socialize_default_avatar = 2130838653;
    public static final int umeng_socialize_douban_off = 2130838654;
    public static final int umeng_socialize_douban_on = 2130838655;
    public static final int umeng_socialize_facebook = 2130838656;
    public static final int umeng_socialize_facebook_close = 2130838657;
    public static final int umeng_socialize_facebook_off = 2130838658;
    public static final int umeng_socialize_fetch_image = 2130838659;
    public static final int umeng_socialize_fetch_image_disabled = 2130838660;
    public static final int umeng_socialize_fetch_location = 2130838661;
    public static final int umeng_socialize_fetch_location_disabled = 2130838662;
    public static final int umeng_socialize_follow_check = 2130838663;
    public static final int umeng_socialize_follow_off = 2130838664;
    public static final int umeng_socialize_follow_on = 2130838665;
    public static final int umeng_socialize_gmail = 2130838666;
    public static final int umeng_socialize_gmail_off = 2130838667;
    public static final int umeng_socialize_google = 2130838668;
    public static final int umeng_socialize_google_off = 2130838669;
    public static final int umeng_socialize_location_grey = 2130838670;
    public static final int umeng_socialize_location_ic = 2130838671;
    public static final int umeng_socialize_location_mark = 2130838672;
    public static final int umeng_socialize_location_off = 2130838673;
    public static final int umeng_socialize_location_on = 2130838674;
    public static final int umeng_socialize_oauth_check = 2130838675;
    public static final int umeng_socialize_oauth_check_off = 2130838676;
    public static final int umeng_socialize_oauth_check_on = 2130838677;
    public static final int umeng_socialize_qq_login = 2130838678;
    public static final int umeng_socialize_qq_off = 2130838679;
    public static final int umeng_socialize_qq_on = 2130838680;
    public static final int umeng_socialize_qzone_off = 2130838681;
    public static final int umeng_socialize_qzone_on = 2130838682;
    public static final int umeng_socialize_refersh = 2130838683;
    public static final int umeng_socialize_renren_off = 2130838684;
    public static final int umeng_socialize_renren_on = 2130838685;
    public static final int umeng_socialize_search_icon = 2130838686;
    public static final int umeng_socialize_shape_bt = 2130838687;
    public static final int umeng_socialize_shape_cyan = 2130838688;
    public static final int umeng_socialize_shape_hollow_grey = 2130838689;
    public static final int umeng_socialize_shape_red = 2130838690;
    public static final int umeng_socialize_shape_solid_black = 2130838691;
    public static final int umeng_socialize_shape_solid_grey = 2130838692;
    public static final int umeng_socialize_shape_yellow = 2130838693;
    /**
     * umeng_socialize_share_music is offset 1190. Its value, 2130838694, is 2130838640 + 54, which
     * matches its position 54 lines below umeng_socialize_action_back in the unbroken run.
     */
    public static final int umeng_socialize_share_music = 2130838694;
    public static final int umeng_socialize_share_pic = 2130838695;
    public static final int umeng_socialize_share_to_button = 2130838696;
    public static final int umeng_socialize_share_transparent_corner = 2130838697;
    public static final int umeng_socialize_share_video = 2130838698;
    public static final int umeng_socialize_shareboard_item_background = 2130838699;
    public static final int umeng_socialize_sidebar_normal = 2130838700;
    public static final int umeng_socialize_sidebar_selected = 2130838701;
    public static final int umeng_socialize_sidebar_selector = 2130838702;
    public static final int umeng_socialize_sina_off = 2130838703;
    public static final int umeng_socialize_sina_on = 2130838704;
    public static final int umeng_socialize_sms = 2130838705;
    public static final int umeng_socialize_sms_off = 2130838706;
    public static final int umeng_socialize_switchbutton_bottom = 2130838707;
    public static final int umeng_socialize_switchbutton_btn_pressed = 2130838708;
    public static final int umeng_socialize_switchbutton_btn_unpressed = 2130838709;
    public static final int umeng_socialize_switchbutton_frame = 2130838710;
    public static final int umeng_socialize_switchbutton_mask = 2130838711;
    public static final int umeng_socialize_switchimage_choose = 2130838712;
    public static final int umeng_socialize_switchimage_unchoose = 2130838713;
    public static final int umeng_socialize_title_tab_button_left = 2130838714;
    public static final int umeng_socialize_title_tab_button_right = 2130838715;
    public static final int umeng_socialize_title_tab_left_normal = 2130838716;
    public static final int umeng_socialize_title_tab_left_pressed = 2130838717;
    public static final int umeng_socialize_title_tab_right_normal = 2130838718;
    public static final int umeng_socialize_title_tab_right_pressed = 2130838719;
    public static final int umeng_socialize_twitter = 2130838720;
    public static final int umeng_socialize_twitter_off = 2130838721;
    public static final int umeng_socialize_tx_off = 2130838722;
    public static final int umeng_socialize_tx_on = 2130838723;
    public static final int umeng_socialize_wechat = 2130838724;
    public static final int umeng_socialize_wechat_gray = 2130838725;
    public static final int umeng_socialize_window_shadow_pad = 2130838726;
    public static final int umeng_socialize_wxcircle = 2130838727;
    public static final int umeng_socialize_wxcircle_gray = 2130838728;
    public static final int umeng_socialize_x_button = 2130838729;
    /**
     * umeng_update_btn_check_off_focused_holo_light is 2130838730, offset 1226. It follows
     * umeng_socialize_x_button (1225) directly, so the socialize and update groups share one
     * numbering run.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130838730;
    public static final int umeng_update_btn_check_off_holo_light = 2130838731;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838732;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130838733;
    public static final int umeng_update_btn_check_on_holo_light = 2130838734;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838735;
    public static final int umeng_update_button_cancel_bg_focused = 2130838736;
    public static final int umeng_update_button_cancel_bg_normal = 2130838737;
    public static final int umeng_update_button_cancel_bg_selector = 2130838738;
    public static final int umeng_update_button_cancel_bg_tap = 2130838739;
    public static final int umeng_update_button_check_selector = 2130838740;
    public static final int umeng_update_button_close_bg_selector = 2130838741;
    public static final int umeng_update_button_ok_bg_focused = 2130838742;
    public static final int umeng_update_button_ok_bg_normal = 2130838743;
    public static final int umeng_update_button_ok_bg_selector = 2130838744;
    public static final int umeng_update_button_ok_bg_tap = 2130838745;
    public static final int umeng_update_close_bg_normal = 2130838746;
    public static final int umeng_update_close_bg_tap = 2130838747;
    public static final int umeng_update_dialog_bg = 2130838748;
    public static final int umeng_update_title_bg = 2130838749;
    public static final int umeng_update_wifi_disable = 2130838750;
    /**
     * usercenter_back is 2130838753, offset 1249, three above umeng_update_wifi_disable at 1246.
     */
    public static final int usercenter_back = 2130838753;
    public static final int usercenter_back_divider = 2130838754;
    public static final int usercenter_back_n = 2130838755;
    public static final int usercenter_back_s = 2130838756;
    /**
     * usercenter_btn1 to usercenter_btn8 each have three fields, the base, then _hover, then _ico.
     * Each group starts at offset 1253 + 3 × (k − 1). For k = 5, that gives 1253 + 12 = 1265,
     * which is 2130838769, matching usercenter_btn5. The formula holds only for these values, so a
     * table of named fields is the lasting way to pick a button image.
     */
    public static final int usercenter_btn1 = 2130838757;
    public static final int usercenter_btn1_hover = 2130838758;
    public static final int usercenter_btn1_ico = 2130838759;
    public static final int usercenter_btn2 = 2130838760;
    public static final int usercenter_btn2_hover = 2130838761;
    public static final int usercenter_btn2_ico = 2130838762;
    public static final int usercenter_btn3 = 2130838763;
    public static final int usercenter_btn3_hover = 2130838764;
    public static final int usercenter_btn3_ico = 2130838765;
    public static final int usercenter_btn4 = 2130838766;
    public static final int usercenter_btn4_hover = 2130838767;
    public static final int usercenter_btn4_ico = 2130838768;
    public static final int usercenter_btn5 = 2130838769;
    public static final int usercenter_btn5_hover = 2130838770;
    public static final int usercenter_btn5_ico = 2130838771;
    public static final int usercenter_btn6 = 2130838772;
    public static final int usercenter_btn6_hover = 2130838773;
    public static final int usercenter_btn6_ico = 2130838774;
    public static final int usercenter_btn7 = 2130838775;
    public static final int usercenter_btn7_hover = 2130838776;
    public static final int usercenter_btn7_ico = 2130838777;
    public static final int usercenter_btn8 = 2130838778;
    public static final int usercenter_btn8_hover = 2130838779;
    public static final int usercenter_btn8_ico = 2130838780;
    public static final int usercenter_close = 2130838781;
    public static final int usercenter_close_hover = 2130838782;
    public static final int usercenter_close_icon = 2130838783;
    /**
     * usercenter_default and usercenter_default2 are offsets 1280 and 1281.
     */
    public static final int usercenter_default = 2130838784;
    public static final int usercenter_default2 = 2130838785;
    public static final int usercenter_footbtn_bg = 2130838786;
    public static final int usercenter_footbtn_bg_n = 2130838787;
    public static final int usercenter_footbtn_bg_s = 2130838788;
    public static final int usercenter_footbtn_home = 2130838789;
    public static final int usercenter_footbtn_home_n = 2130838790;
    public static final int usercenter_footbtn_home_s = 2130838791;
    public static final int usercenter_head_bg = 2130838792;
    public static final int usercenter_headview_border = 2130838793;
    /**
     * usercenter_hover is offset 1290, and usercenter_login on the next line is 1292, two higher.
     */
    public static final int usercenter_hover = 2130838794;
    public static final int usercenter_login = 2130838796;
    public static final int usercenter_login_n = 2130838797;
    public static final int usercenter_login_s = 2130838798;
    public static final int usercenter_msg = 2130838799;
    public static final int usercenter_portrait_bg = 2130838800;
    public static final int usercenter_portrait_default = 2130838801;
    public static final int usercenter_portrait_top = 2130838802;
    /**
     * usercenter_progressbar_horizontal_blue is 2130838803, offset 1299. The three
     * usercenter_radio fields follow at 1300 to 1302.
     */
    public static final int usercenter_progressbar_horizontal_blue = 2130838803;
    public static final int usercenter_radio_checked = 2130838804;
    public static final int usercenter_radio_icon = 2130838805;
    public static final int usercenter_radio_unchecked = 2130838806;
    public static final int usercenter_refresh = 2130838807;
    public static final int usercenter_refresh_n = 2130838808;
    public static final int usercenter_refresh_s = 2130838809;
    public static final int usercenter_signin = 2130838810;
    public static final int usercenter_signin_n = 2130838811;
    public static final int usercenter_signin_s = 2130838812;
    /**
     * The userinfo_ fields run one apart from 2130838813 to 2130838836, offsets 1309 to 1332, with
     * no break. Their names must be used exactly as declared here, because a field reference must
     * match the declared name.
     */
    public static final int userinfo_arrows = 2130838813;
    public static final int userinfo_btn_edit = 2130838814;
    public static final int userinfo_btn_edit_down = 2130838815;
    public static final int userinfo_btn_edit_xml = 2130838816;
    public static final int userinfo_btn_pass_xml = 2130838817;
    public static final int userinfo_btn_sendmsg = 2130838818;
    public static final int userinfo_btn_sendmsg_down = 2130838819;
    public static final int userinfo_btn_sendmsg_xml = 2130838820;
    public static final int userinfo_edit = 2130838821;
    public static final int userinfo_huifu = 2130838822;
    public static final int userinfo_huifu_bg = 2130838823;
    public static final int userinfo_huifu_sanjiao = 2130838824;
    public static final int userinfo_libao = 2130838825;
    public static final int userinfo_ruzhu = 2130838826;
    public static final int userinfo_sex_men = 2130838827;
    public static final int userinfo_sex_women = 2130838828;
    public static final int userinfo_shishouqi = 2130838829;
    public static final int userinfo_sign = 2130838830;
    public static final int userinfo_sign_down = 2130838831;
    public static final int userinfo_sign_xml = 2130838832;
    public static final int userinfo_sixin = 2130838833;
    public static final int userinfo_xunzhang = 2130838834;
    public static final int userinfo_youxizil = 2130838835;
    public static final int userinfo_zhuti = 2130838836;
    /**
     * voice_rcd_btn_nor and voice_rcd_btn_pressed are offsets 1341 and 1342.
     */
    public static final int voice_rcd_btn_nor = 2130838845;
    public static final int voice_rcd_btn_pressed = 2130838846;
    /**
     * The seven vpi__ fields are consecutive from 2130838847 to 2130838853, offsets 1343 to 1349.
     */
    public static final int vpi__tab_indicator = 2130838847;
    public static final int vpi__tab_selected_focused_holo = 2130838848;
    public static final int vpi__tab_selected_holo = 2130838849;
    public static final int vpi__tab_selected_pressed_holo = 2130838850;
    public static final int vpi__tab_unselected_focused_holo = 2130838851;
    public static final int vpi__tab_unselected_holo = 2130838852;
    /**
     * 2130838853 is 0x7F020545, the highest value in the class, with low 16 bits of 1349. It is
     * still below Integer.MAX_VALUE, 2147483647, so every id here is a positive int, and
     * comparisons or sorting on these values need no special sign handling.
     */
    public static final int vpi__tab_unselected_pressed_holo = 2130838853;
}
