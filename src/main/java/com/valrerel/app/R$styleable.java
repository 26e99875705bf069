/*
 * Groups attribute identifiers into int arrays, one per component, and pairs each array X with int
 * constants named X_attr whose value is the position of that attribute inside X, so a value
 * fetched for X is picked out as values[X_attr]. Every array is in ascending order, and each
 * position of each array has exactly one index constant. The same identifier can appear in several
 * arrays at different positions, so an index constant is valid only with its own array.
 * Declarations are sorted by name, which places some index constants before the array they index.
 */
package com.valrerel.app;

public final class R$styleable {
    /**
     * Four entries; border_width is 0 and angle_radii is 3, so CircleImageView_angle_radii selects
     * 2130772078, the last element.
     */
    public static final int[] CircleImageView = new int[] {
        2130772075,
        2130772076,
        2130772077,
        2130772078
    };
    public static final int CircleImageView_angle_radii = 3;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_image_type = 2;
    /**
     * The two entries below 2130000000 are the ones read through the android_ index names,
     * orientation at 0 and background at 1. Names with a doubled underscore, such as
     * CirclePageIndicator__fillColor, are ordinary positions too, 4 through 8.
     */
    public static final int[] CirclePageIndicator = new int[] {
        16842948,
        16842964,
        2130772053,
        2130772119,
        2130772131,
        2130772132,
        2130772133,
        2130772134,
        2130772135
    };
    public static final int CirclePageIndicator__fillColor = 4;
    public static final int CirclePageIndicator__pageColor = 5;
    public static final int CirclePageIndicator__radius = 6;
    public static final int CirclePageIndicator__snap = 7;
    public static final int CirclePageIndicator__strokeColor = 8;
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    /**
     * The identifier at position 3 here, 2130772119, also appears in LinePageIndicator at 4 and in
     * ViewFlowCircleIndicator at 3, each under a centered index, so using this constant with
     * LinePageIndicator would read a different slot.
     */
    public static final int CirclePageIndicator_centered = 3;
    public static final int CirclePageIndicator_strokeWidth = 2;
    /**
     * Single-entry arrays such as this one, EmptyData, MyProgressBar and ViewFlow accept only
     * index 0; any other index falls outside the array.
     */
    public static final int[] CustomTheme = new int[] {
        2130772081
    };
    public static final int CustomTheme_gifViewStyle = 0;
    public static final int[] EmptyData = new int[] {
        2130771978
    };
    public static final int EmptyData_tip = 0;
    public static final int[] GifView = new int[] {
        2130772079,
        2130772080
    };
    public static final int GifView_gif = 0;
    public static final int GifView_paused = 1;
    /**
     * Eight consecutive identifiers; Header_rightDrawable is 7, so it selects the last element,
     * 2130771995 plus 7, which is 2130772002. The index constants below are listed alphabetically,
     * not by position.
     */
    public static final int[] Header = new int[] {
        2130771995,
        2130771996,
        2130771997,
        2130771998,
        2130771999,
        2130772000,
        2130772001,
        2130772002
    };
    public static final int Header_leftDrawable = 4;
    public static final int Header_leftText = 3;
    public static final int Header_leftVisible = 2;
    public static final int Header_rightDrawable = 7;
    public static final int Header_rightText = 6;
    public static final int Header_rightVisible = 5;
    public static final int Header_text = 0;
    public static final int Header_textVisible = 1;
    /**
     * The shared background identifier 16842964 is first here, at 0, while it is second in
     * CirclePageIndicator and third in TitlePageIndicator, which is why each family carries its
     * own android_background index.
     */
    public static final int[] LinePageIndicator = new int[] {
        16842964,
        2130772052,
        2130772053,
        2130772054,
        2130772119,
        2130772136,
        2130772137
    };
    /**
     * gapWidth takes the last position, 6, reading 2130772137, and lineWidth at 5 reads
     * 2130772136.
     */
    public static final int LinePageIndicator__gapWidth = 6;
    public static final int LinePageIndicator__lineWidth = 5;
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 4;
    /**
     * selectedColor reads 2130772052, the same identifier that TitlePageIndicator reaches at 3 and
     * UnderlinePageIndicator at 1.
     */
    public static final int LinePageIndicator_selectedColor = 1;
    public static final int LinePageIndicator_strokeWidth = 2;
    public static final int LinePageIndicator_unselectedColor = 3;
    /**
     * Eight consecutive identifiers 2130771987 to 2130771994; MyCheckBox_isCheck at 7 reads the
     * last one.
     */
    public static final int[] MyCheckBox = new int[] {
        2130771987,
        2130771988,
        2130771989,
        2130771990,
        2130771991,
        2130771992,
        2130771993,
        2130771994
    };
    public static final int MyCheckBox_button = 0;
    public static final int MyCheckBox_button_height = 2;
    public static final int MyCheckBox_button_width = 1;
    public static final int MyCheckBox_check_text = 3;
    public static final int MyCheckBox_check_text_color = 5;
    public static final int MyCheckBox_check_text_size = 4;
    public static final int MyCheckBox_interval = 6;
    public static final int MyCheckBox_isCheck = 7;
    /**
     * MyOptionTab holds 2130771968 to 2130771972 and MyTabPage holds 2130771973 to 2130771977, so
     * an index from one family applied to the other stays inside bounds but lands on a different
     * attribute.
     */
    public static final int[] MyOptionTab = new int[] {
        2130771968,
        2130771969,
        2130771970,
        2130771971,
        2130771972
    };
    public static final int MyOptionTab_leftTabChecked = 1;
    public static final int MyOptionTab_leftTabText = 0;
    public static final int MyOptionTab_rightTabChecked = 3;
    public static final int MyOptionTab_rightTabText = 2;
    public static final int MyOptionTab_textTabSize = 4;
    public static final int[] MyProgressBar = new int[] {
        2130772003
    };
    public static final int MyProgressBar_drawable = 0;
    /**
     * Positions do not follow the names: ratingNum is 0, the full, half and empty drawables take 1
     * to 3, and rating comes at 4 before isIndicator and the two pentagram sizes.
     */
    public static final int[] MyRatingBar = new int[] {
        2130771979,
        2130771980,
        2130771981,
        2130771982,
        2130771983,
        2130771984,
        2130771985,
        2130771986
    };
    public static final int MyRatingBar_isIndicator = 5;
    public static final int MyRatingBar_pentagramHeight = 7;
    public static final int MyRatingBar_pentagramWidth = 6;
    public static final int MyRatingBar_rating = 4;
    public static final int MyRatingBar_ratingDrawableEmpty = 3;
    public static final int MyRatingBar_ratingDrawableFull = 1;
    public static final int MyRatingBar_ratingDrawableHalf = 2;
    public static final int MyRatingBar_ratingNum = 0;
    public static final int[] MyTabPage = new int[] {
        2130771973,
        2130771974,
        2130771975,
        2130771976,
        2130771977
    };
    public static final int MyTabPage_page1 = 0;
    public static final int MyTabPage_page2 = 1;
    public static final int MyTabPage_page3 = 2;
    public static final int MyTabPage_page4 = 3;
    public static final int MyTabPage_page5 = 4;
    /**
     * Twenty-two consecutive identifiers: visibility 0, shape 1, colors 2 and 3, drawables 4 and
     * 5, sizes 6 to 9, plain padding 10 to 13, selected padding 14 to 17 and unselected padding 18
     * to 21, so PagerIndicator_padding_bottom (13) selects 2130772035.
     */
    public static final int[] PagerIndicator = new int[] {
        2130772022,
        2130772023,
        2130772024,
        2130772025,
        2130772026,
        2130772027,
        2130772028,
        2130772029,
        2130772030,
        2130772031,
        2130772032,
        2130772033,
        2130772034,
        2130772035,
        2130772036,
        2130772037,
        2130772038,
        2130772039,
        2130772040,
        2130772041,
        2130772042,
        2130772043
    };
    public static final int PagerIndicator_padding_bottom = 13;
    public static final int PagerIndicator_padding_left = 10;
    public static final int PagerIndicator_padding_right = 11;
    public static final int PagerIndicator_padding_top = 12;
    public static final int PagerIndicator_selected_color = 2;
    public static final int PagerIndicator_selected_drawable = 4;
    public static final int PagerIndicator_selected_height = 7;
    public static final int PagerIndicator_selected_padding_bottom = 17;
    public static final int PagerIndicator_selected_padding_left = 14;
    public static final int PagerIndicator_selected_padding_right = 15;
    public static final int PagerIndicator_selected_padding_top = 16;
    public static final int PagerIndicator_selected_width = 6;
    public static final int PagerIndicator_shape = 1;
    public static final int PagerIndicator_unselected_color = 3;
    public static final int PagerIndicator_unselected_drawable = 5;
    public static final int PagerIndicator_unselected_height = 9;
    public static final int PagerIndicator_unselected_padding_bottom = 21;
    public static final int PagerIndicator_unselected_padding_left = 18;
    public static final int PagerIndicator_unselected_padding_right = 19;
    public static final int PagerIndicator_unselected_padding_top = 20;
    public static final int PagerIndicator_unselected_width = 8;
    public static final int PagerIndicator_visibility = 0;
    /**
     * Twenty-five entries in two runs: 2130772082 to 2130772095 at positions 0 to 13, read by the
     * psts-prefixed indices, and 2130772154 to 2130772164 at 14 to 24, read by the unprefixed
     * ones. indicatorColor (14) and pstsIndicatorColor (0) therefore select different entries,
     * 2130772154 and 2130772082.
     */
    public static final int[] PagerSlidingTabStrip = new int[] {
        2130772082,
        2130772083,
        2130772084,
        2130772085,
        2130772086,
        2130772087,
        2130772088,
        2130772089,
        2130772090,
        2130772091,
        2130772092,
        2130772093,
        2130772094,
        2130772095,
        2130772154,
        2130772155,
        2130772156,
        2130772157,
        2130772158,
        2130772159,
        2130772160,
        2130772161,
        2130772162,
        2130772163,
        2130772164
    };
    public static final int PagerSlidingTabStrip_dividerColor = 16;
    public static final int PagerSlidingTabStrip_dividerPadding = 19;
    public static final int PagerSlidingTabStrip_indicatorColor = 14;
    public static final int PagerSlidingTabStrip_indicatorHeight = 17;
    public static final int PagerSlidingTabStrip_pstsActivateTextColor = 12;
    public static final int PagerSlidingTabStrip_pstsDeactivateTextColor = 13;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTabSwitch = 11;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PagerSlidingTabStrip_scrollOffset = 21;
    public static final int PagerSlidingTabStrip_shouldExpand = 23;
    public static final int PagerSlidingTabStrip_tabBackground = 22;
    public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 20;
    public static final int PagerSlidingTabStrip_textAllCaps = 24;
    public static final int PagerSlidingTabStrip_underlineColor = 15;
    public static final int PagerSlidingTabStrip_underlineHeight = 18;
    /**
     * Nineteen consecutive identifiers; ptrDrawableTop and ptrDrawableBottom come last, at 17 and
     * 18, after ptrAdapterViewBackground at 16, so PullToRefresh_ptrDrawableBottom picks
     * 2130772114.
     */
    public static final int[] PullToRefresh = new int[] {
        2130772096,
        2130772097,
        2130772098,
        2130772099,
        2130772100,
        2130772101,
        2130772102,
        2130772103,
        2130772104,
        2130772105,
        2130772106,
        2130772107,
        2130772108,
        2130772109,
        2130772110,
        2130772111,
        2130772112,
        2130772113,
        2130772114
    };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * The four identifiers 2130772018 to 2130772021 continue directly from the last SlidingMenu
     * entry, 2130772017, and PagerIndicator's run starts right after them.
     */
    public static final int[] SliderLayout = new int[] {
        2130772018,
        2130772019,
        2130772020,
        2130772021
    };
    public static final int SliderLayout_auto_cycle = 1;
    public static final int SliderLayout_indicator_visibility = 0;
    public static final int SliderLayout_pager_animation = 2;
    public static final int SliderLayout_pager_animation_span = 3;
    /**
     * Fourteen consecutive entries; mode at 0 selects 2130772004 and fadeDegree at 11 selects
     * 2130772015.
     */
    public static final int[] SlidingMenu = new int[] {
        2130772004,
        2130772005,
        2130772006,
        2130772007,
        2130772008,
        2130772009,
        2130772010,
        2130772011,
        2130772012,
        2130772013,
        2130772014,
        2130772015,
        2130772016,
        2130772017
    };
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * Two entries, speed at 0 and targetHeight at 1, reading 2130772152 and 2130772153.
     */
    public static final int[] SlidingPanel = new int[] {
        2130772152,
        2130772153
    };
    public static final int SlidingPanel_speed = 0;
    public static final int SlidingPanel_targetHeight = 1;
    /**
     * The names run opposite to the positions: SliderStyle is 0 and PagerIndicatorStyle is 1.
     */
    public static final int[] Themes = new int[] {
        2130772044,
        2130772045
    };
    public static final int Themes_PagerIndicatorStyle = 1;
    public static final int Themes_SliderStyle = 0;
    /**
     * The first three entries are read through android_ indices in ascending identifier order
     * (textSize 0, textColor 1, background 2), then selectedColor at 3, then eleven
     * double-underscore attributes at 4 through 14 covering 2130772138 to 2130772148.
     */
    public static final int[] TitlePageIndicator = new int[] {
        16842901,
        16842904,
        16842964,
        2130772052,
        2130772138,
        2130772139,
        2130772140,
        2130772141,
        2130772142,
        2130772143,
        2130772144,
        2130772145,
        2130772146,
        2130772147,
        2130772148
    };
    public static final int TitlePageIndicator__clipPadding = 4;
    public static final int TitlePageIndicator__footerColor = 5;
    public static final int TitlePageIndicator__footerIndicatorHeight = 8;
    public static final int TitlePageIndicator__footerIndicatorStyle = 7;
    public static final int TitlePageIndicator__footerIndicatorUnderlinePadding = 9;
    public static final int TitlePageIndicator__footerLineHeight = 6;
    public static final int TitlePageIndicator__footerPadding = 10;
    public static final int TitlePageIndicator__linePosition = 11;
    public static final int TitlePageIndicator__selectedBold = 12;
    public static final int TitlePageIndicator__titlePadding = 13;
    public static final int TitlePageIndicator__topPadding = 14;
    public static final int TitlePageIndicator_android_background = 2;
    public static final int TitlePageIndicator_android_textColor = 1;
    public static final int TitlePageIndicator_android_textSize = 0;
    public static final int TitlePageIndicator_selectedColor = 3;
    /**
     * Five entries: background at 0, selectedColor at 1, then _fades, _fadeDelay and _fadeLength
     * at 2 to 4, so UnderlinePageIndicator__fadeDelay reads 2130772150.
     */
    public static final int[] UnderlinePageIndicator = new int[] {
        16842964,
        2130772052,
        2130772149,
        2130772150,
        2130772151
    };
    public static final int UnderlinePageIndicator__fadeDelay = 3;
    public static final int UnderlinePageIndicator__fadeLength = 4;
    public static final int UnderlinePageIndicator__fades = 2;
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_selectedColor = 1;
    /**
     * Its only index, ViewFlow_sidebuffer, is declared further down, after the
     * ViewFlowCircleIndicator array, because of the name ordering.
     */
    public static final int[] ViewFlow = new int[] {
        2130772115
    };
    /**
     * These nine indices belong to the ViewFlowCircleIndicator array declared just after them, not
     * to ViewFlow above; activeRadius at 8 selects 2130772124.
     */
    public static final int ViewFlowCircleIndicator_activeColor = 0;
    public static final int ViewFlowCircleIndicator_activeRadius = 8;
    public static final int ViewFlowCircleIndicator_activeType = 6;
    public static final int ViewFlowCircleIndicator_centered = 3;
    public static final int ViewFlowCircleIndicator_circleSeparation = 7;
    public static final int ViewFlowCircleIndicator_fadeOut = 4;
    public static final int ViewFlowCircleIndicator_inactiveColor = 1;
    public static final int ViewFlowCircleIndicator_inactiveType = 5;
    public static final int ViewFlowCircleIndicator_radius = 2;
    public static final int[] ViewFlowCircleIndicator = new int[] {
        2130772116,
        2130772117,
        2130772118,
        2130772119,
        2130772120,
        2130772121,
        2130772122,
        2130772123,
        2130772124
    };
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Indices for the ViewPagerIndicator array below, again declared ahead of it; the tab style is
     * 4 and the title style 3, so name order here differs from position order.
     */
    public static final int ViewPagerIndicator__vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator__vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator__vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator__vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator__vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator__vpiUnderlinePageIndicatorStyle = 5;
    /**
     * Six consecutive identifiers 2130772125 to 2130772130, one per style index above, so
     * ViewPagerIndicator__vpiUnderlinePageIndicatorStyle (5) reads 2130772130.
     */
    public static final int[] ViewPagerIndicator = new int[] {
        2130772125,
        2130772126,
        2130772127,
        2130772128,
        2130772129,
        2130772130
    };
}
