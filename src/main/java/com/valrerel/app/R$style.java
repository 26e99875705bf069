/*
 * Holds one int constant per named style, each a fixed identifier that other code reads wherever a
 * style or theme value is expected. The class is final, has no methods and keeps no state beyond
 * these constants. The 81 values are distinct and together fill every integer from 2131361792
 * through 2131361872, so no two names share an identifier. Fields are ordered by name, not by
 * value, so neighbours in the listing are often far apart numerically.
 */
package com.valrerel.app;

public final class R$style {
    /**
     * The three slider styles take the adjacent values 2131361794 to 2131361796, but not in name
     * order: Corner_Oval_Orange holds the lowest of them.
     */
    public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131361795;
    public static final int AndroidImageSlider_Corner_Oval_Orange = 2131361794;
    public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131361796;
    public static final int AnimBottom = 2131361839;
    public static final int Animation = 2131361831;
    public static final int Animation_Activity = 2131361832;
    public static final int Animation_Activity_SlideLeft = 2131361833;
    public static final int Animation_Activity_SlideRight = 2131361834;
    /**
     * AppTheme, at 2131361793, sits one above Widget_GifView, the smallest value in the class,
     * while the AppTheme_ variants below it jump to 2131361828 through 2131361838.
     */
    public static final int AppTheme = 2131361793;
    public static final int AppTheme_Fullscreen = 2131361828;
    public static final int AppTheme_PopupWindow = 2131361838;
    public static final int AppTheme_SlideRight = 2131361829;
    public static final int AppTheme_SlideRight_Fullscreen = 2131361830;
    /**
     * The page indicator styles hold 2131361800 to 2131361802, 2131361808 and 2131361810, with
     * CustomTabPageIndicator_Text at 2131361809 between the last two, so their order by value
     * differs from their order here.
     */
    public static final int CustomCirclePageIndicator = 2131361802;
    public static final int CustomLinePageIndicator = 2131361801;
    public static final int CustomTabPageIndicator = 2131361808;
    public static final int CustomTabPageIndicator_Text = 2131361809;
    public static final int CustomTitlePageIndicator = 2131361800;
    public static final int CustomUnderlinePageIndicator = 2131361810;
    public static final int Dialog = 2131361798;
    public static final int Full_Transparent = 2131361797;
    public static final int MediaController_SeekBar = 2131361825;
    public static final int MediaController_Text = 2131361826;
    public static final int PopupAnimation = 2131361840;
    public static final int StyledIndicators = 2131361799;
    public static final int TextAppearance_TabPageIndicator = 2131361806;
    public static final int Theme_PageIndicatorDefaults = 2131361803;
    public static final int Theme_UMDefault = 2131361821;
    public static final int Theme_UMDialog = 2131361820;
    public static final int Widget = 2131361804;
    public static final int Widget_GifView = 2131361792;
    public static final int Widget_IconPageIndicator = 2131361807;
    public static final int Widget_TabPageIndicator = 2131361805;
    /**
     * The eight den constants fill 2131361857 through 2131361864 in one run; denEighth is listed
     * first yet holds the largest value of the group.
     */
    public static final int denEighth = 2131361864;
    public static final int denFull = 2131361857;
    public static final int denHalf = 2131361858;
    public static final int denHome = 2131361859;
    public static final int denOneThird = 2131361860;
    public static final int denOneThird_Reverse = 2131361861;
    public static final int denQuarter = 2131361862;
    public static final int denQuarter_Reverse = 2131361863;
    public static final int font_shadow = 2131361811;
    public static final int font_shadow_deep = 2131361835;
    public static final int loading_small = 2131361836;
    public static final int main_footbar_image = 2131361837;
    /**
     * From here through the w-named fields at the end of the class, sixteen constants occupy the
     * consecutive values 2131361841 through 2131361856, none repeated.
     */
    public static final int mm = 2131361841;
    public static final int mm_h = 2131361845;
    public static final int mm_v = 2131361846;
    public static final int mmw = 2131361852;
    public static final int mmw_h = 2131361856;
    public static final int mmw_v = 2131361855;
    public static final int mw = 2131361842;
    public static final int mw_h = 2131361847;
    public static final int mw_v = 2131361848;
    public static final int mww = 2131361851;
    public static final int mww_h = 2131361854;
    public static final int mww_v = 2131361853;
    /**
     * The size group spans 2131361865 to 2131361872 and alternates: each X-prefixed name sits one
     * below its plain partner, so sizeXHuge is 2131361865 and sizeHuge is 2131361866.
     */
    public static final int sizeHuge = 2131361866;
    public static final int sizeLarge = 2131361868;
    public static final int sizeMedium = 2131361870;
    public static final int sizeSmall = 2131361872;
    public static final int sizeXHuge = 2131361865;
    public static final int sizeXLarge = 2131361867;
    public static final int sizeXMedium = 2131361869;
    public static final int sizeXSmall = 2131361871;
    /**
     * throbber, at 2131361827, fills the gap between the MediaController pair and the first
     * AppTheme variant.
     */
    public static final int throbber = 2131361827;
    /**
     * The eleven socialize-prefixed constants hold 2131361812 to 2131361819 and 2131361822 to
     * 2131361824; the two values between those runs belong to Theme_UMDialog and Theme_UMDefault.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131361813;
    public static final int umeng_socialize_action_bar_item_tv = 2131361814;
    public static final int umeng_socialize_action_bar_itemlayout = 2131361812;
    public static final int umeng_socialize_dialog_anim_fade = 2131361818;
    public static final int umeng_socialize_dialog_animations = 2131361817;
    public static final int umeng_socialize_divider = 2131361822;
    public static final int umeng_socialize_edit_padding = 2131361824;
    public static final int umeng_socialize_list_item = 2131361823;
    public static final int umeng_socialize_popup_dialog = 2131361816;
    public static final int umeng_socialize_popup_dialog_anim = 2131361815;
    public static final int umeng_socialize_shareboard_animation = 2131361819;
    public static final int wm = 2131361844;
    public static final int ww = 2131361843;
    public static final int ww_h = 2131361849;
    public static final int ww_v = 2131361850;
}
