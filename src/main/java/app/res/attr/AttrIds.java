/*
 * Maps names to fixed int identifiers through the public static final fields of one final class
 * with no methods, so other code reads a value as AttrIds.name. The values rise in declaration
 * order with no value repeated, from 2130903040 up to 2130903329, and a few values between
 * neighbours are held by no field. Most fields are initialised where they are declared, which
 * makes them compile-time constants that the compiler copies into every class that reads them. The
 * rest are blank finals that the static initializer assigns, so they are read from this class at
 * run time, and the first such read triggers its initialization.
 */
package app.res.attr;

/**
 * Declared final, so no subclass can add to or shadow these identifiers. No constructor is
 * written, so Java supplies a public no-argument one, but every member is static and an instance
 * holds no state.
 */
public final class AttrIds {
    /**
     * This is the lowest value in the class. Each later field, whether it is set here or in the
     * static block, is one higher than the one before it, except across the gaps noted below;
     * actionBarItemBackground therefore gets 2130903041.
     */
    public static final int actionBarDivider = 2130903040;
    public static final int actionBarItemBackground = 2130903041;
    /**
     * There is no initializer here, so this blank final must be assigned exactly once in the
     * static block, and the compiler rejects the class if that assignment is removed or repeated.
     * Because it is not a constant variable, it cannot be a switch case label or an annotation
     * value, unlike actionBarItemBackground above.
     */
    public static final int actionBarPopupTheme;
    public static final int actionBarSize;
    /**
     * 2130903044 follows 2130903041 because the static block gives 2130903042 and 2130903043 to
     * actionBarPopupTheme and actionBarSize, so the sequence stays unbroken.
     */
    public static final int actionBarSplitStyle = 2130903044;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle = 2130903046;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    /**
     * This jumps to 2130903051 from actionBarTabBarStyle's 2130903046 because the four blank
     * finals in between take 2130903047 to 2130903050.
     */
    public static final int actionButtonStyle = 2130903051;
    public static final int actionDropDownStyle;
    public static final int actionLayout = 2130903053;
    public static final int actionMenuTextAppearance = 2130903054;
    public static final int actionMenuTextColor = 2130903055;
    public static final int actionModeBackground = 2130903056;
    public static final int actionModeCloseButtonStyle = 2130903057;
    public static final int actionModeCloseDrawable = 2130903058;
    public static final int actionModeCopyDrawable = 2130903059;
    public static final int actionModeCutDrawable = 2130903060;
    public static final int actionModeFindDrawable = 2130903061;
    public static final int actionModePasteDrawable = 2130903062;
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130903064;
    public static final int actionModeShareDrawable = 2130903065;
    public static final int actionModeSplitBackground = 2130903066;
    public static final int actionModeStyle;
    public static final int actionModeWebSearchDrawable = 2130903068;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130903071;
    public static final int actionViewClass = 2130903072;
    public static final int activityChooserViewStyle = 2130903073;
    /**
     * The value jumps from 2130903073 on the line above to 2130903077, so no field holds
     * 2130903074, 2130903075 or 2130903076. A value that is already present must not be given to a
     * new field, or two names would compare equal.
     */
    public static final int alertDialogButtonGroupStyle = 2130903077;
    /**
     * alertDialogCenterButtons, alertDialogStyle and alertDialogTheme take 2130903078 to
     * 2130903080 in the static block, which fills the run up to allowStacking's 2130903081.
     */
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130903081;
    public static final int alpha = 2130903082;
    public static final int alphabeticModifiers = 2130903083;
    public static final int arrowHeadLength = 2130903084;
    public static final int arrowShaftLength = 2130903085;
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130903087;
    public static final int autoSizeMinTextSize = 2130903088;
    public static final int autoSizePresetSizes = 2130903089;
    public static final int autoSizeStepGranularity = 2130903090;
    public static final int autoSizeTextType = 2130903091;
    public static final int background = 2130903092;
    public static final int backgroundSplit = 2130903093;
    public static final int backgroundStacked = 2130903094;
    public static final int backgroundTint = 2130903095;
    public static final int backgroundTintMode = 2130903096;
    public static final int barLength = 2130903097;
    public static final int borderlessButtonStyle = 2130903098;
    public static final int buttonBarButtonStyle = 2130903099;
    public static final int buttonBarNegativeButtonStyle = 2130903100;
    public static final int buttonBarNeutralButtonStyle = 2130903101;
    public static final int buttonBarPositiveButtonStyle = 2130903102;
    public static final int buttonBarStyle = 2130903103;
    public static final int buttonCompat = 2130903104;
    public static final int buttonGravity = 2130903105;
    public static final int buttonIconDimen = 2130903106;
    public static final int buttonPanelSideLayout = 2130903107;
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130903109;
    public static final int buttonTint = 2130903110;
    public static final int buttonTintMode = 2130903111;
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle = 2130903113;
    public static final int closeIcon = 2130903114;
    public static final int closeItemLayout = 2130903115;
    public static final int collapseContentDescription = 2130903116;
    public static final int collapseIcon = 2130903117;
    public static final int color = 2130903118;
    /**
     * colorAccent and the four blank finals that follow get 2130903119 and 2130903121 to
     * 2130903124 in the static block. These interleave with colorBackgroundFloating's 2130903120
     * and colorError's 2130903125.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130903120;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130903125;
    public static final int colorPrimary = 2130903126;
    public static final int colorPrimaryDark = 2130903127;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130903129;
    public static final int contentDescription = 2130903130;
    public static final int contentInsetEnd = 2130903131;
    public static final int contentInsetEndWithActions = 2130903132;
    public static final int contentInsetLeft = 2130903133;
    public static final int contentInsetRight = 2130903134;
    public static final int contentInsetStart = 2130903135;
    public static final int contentInsetStartWithNavigation = 2130903136;
    public static final int controlBackground = 2130903137;
    /**
     * controlBackground holds 2130903137 and this field holds 2130903139, so 2130903138 belongs to
     * no field.
     */
    public static final int customNavigationLayout = 2130903139;
    public static final int defaultQueryHint = 2130903140;
    public static final int dialogCornerRadius = 2130903141;
    public static final int dialogPreferredPadding = 2130903142;
    public static final int dialogTheme;
    public static final int displayOptions = 2130903144;
    public static final int divider = 2130903145;
    public static final int dividerHorizontal = 2130903146;
    public static final int dividerPadding = 2130903147;
    public static final int dividerVertical = 2130903148;
    public static final int drawableBottomCompat = 2130903149;
    public static final int drawableEndCompat = 2130903150;
    public static final int drawableLeftCompat = 2130903151;
    public static final int drawableRightCompat = 2130903152;
    public static final int drawableSize = 2130903153;
    public static final int drawableStartCompat = 2130903154;
    public static final int drawableTint = 2130903155;
    public static final int drawableTintMode = 2130903156;
    public static final int drawableTopCompat = 2130903157;
    public static final int drawerArrowStyle = 2130903158;
    /**
     * dropDownListViewStyle (2130903159, set in the static block) and
     * dropdownListPreferredItemHeight (2130903160) differ only in the case of one letter. Java
     * names are case-sensitive, so these are two separate fields, and a caller that mistypes the
     * case reads the other value.
     */
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130903160;
    public static final int editTextBackground = 2130903161;
    public static final int editTextColor = 2130903162;
    public static final int editTextStyle;
    public static final int elevation = 2130903164;
    public static final int expandActivityOverflowButtonDrawable = 2130903165;
    public static final int firstBaselineToTopHeight = 2130903166;
    public static final int font = 2130903167;
    public static final int fontFamily = 2130903168;
    public static final int fontProviderAuthority = 2130903169;
    public static final int fontProviderCerts = 2130903170;
    public static final int fontProviderFetchStrategy = 2130903171;
    public static final int fontProviderFetchTimeout = 2130903172;
    public static final int fontProviderPackage = 2130903173;
    public static final int fontProviderQuery = 2130903174;
    public static final int fontStyle = 2130903175;
    public static final int fontVariationSettings = 2130903176;
    public static final int fontWeight = 2130903177;
    public static final int gapBetweenBars = 2130903178;
    public static final int goIcon = 2130903179;
    public static final int height = 2130903180;
    public static final int hideOnContentScroll = 2130903181;
    public static final int homeAsUpIndicator = 2130903182;
    public static final int homeLayout = 2130903183;
    public static final int icon = 2130903184;
    public static final int iconTint = 2130903185;
    public static final int iconTintMode = 2130903186;
    public static final int iconifiedByDefault = 2130903187;
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130903189;
    public static final int initialActivityCount = 2130903190;
    public static final int isLightTheme = 2130903191;
    public static final int itemPadding = 2130903192;
    /**
     * 2130903193 is unused: itemPadding holds 2130903192 and this field holds 2130903194.
     */
    public static final int lastBaselineToBottomHeight = 2130903194;
    public static final int layout = 2130903195;
    /**
     * This is the widest gap in the class: layout holds 2130903195 and lineHeight holds
     * 2130903202, which leaves the six values 2130903196 to 2130903201 with no field.
     */
    public static final int lineHeight = 2130903202;
    public static final int listChoiceBackgroundIndicator = 2130903203;
    public static final int listChoiceIndicatorMultipleAnimated = 2130903204;
    public static final int listChoiceIndicatorSingleAnimated = 2130903205;
    public static final int listDividerAlertDialog = 2130903206;
    public static final int listItemLayout = 2130903207;
    public static final int listLayout = 2130903208;
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle = 2130903210;
    public static final int listPreferredItemHeight = 2130903211;
    public static final int listPreferredItemHeightLarge = 2130903212;
    public static final int listPreferredItemHeightSmall = 2130903213;
    public static final int listPreferredItemPaddingEnd = 2130903214;
    public static final int listPreferredItemPaddingLeft = 2130903215;
    public static final int listPreferredItemPaddingRight = 2130903216;
    public static final int listPreferredItemPaddingStart = 2130903217;
    public static final int logo = 2130903218;
    public static final int logoDescription = 2130903219;
    public static final int maxButtonHeight = 2130903220;
    public static final int measureWithLargestChild = 2130903221;
    public static final int menu = 2130903222;
    public static final int multiChoiceItemLayout = 2130903223;
    public static final int navigationContentDescription = 2130903224;
    public static final int navigationIcon = 2130903225;
    public static final int navigationMode = 2130903226;
    public static final int numericModifiers = 2130903227;
    public static final int overlapAnchor = 2130903228;
    public static final int paddingBottomNoButtons = 2130903229;
    public static final int paddingEnd = 2130903230;
    public static final int paddingStart = 2130903231;
    public static final int paddingTopNoTitle = 2130903232;
    public static final int panelBackground = 2130903233;
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130903235;
    public static final int popupMenuStyle = 2130903236;
    public static final int popupTheme = 2130903237;
    public static final int popupWindowStyle = 2130903238;
    public static final int preserveIconSpacing = 2130903239;
    public static final int progressBarPadding = 2130903240;
    public static final int progressBarStyle = 2130903241;
    public static final int queryBackground = 2130903242;
    public static final int queryHint = 2130903243;
    /**
     * radioButtonStyle and ratingBarStyle get 2130903244 and 2130903245 in the static block, and
     * ratingBarStyleIndicator continues the run at 2130903246.
     */
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130903246;
    public static final int ratingBarStyleSmall = 2130903247;
    public static final int searchHintIcon = 2130903248;
    public static final int searchIcon = 2130903249;
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130903252;
    public static final int selectableItemBackgroundBorderless = 2130903253;
    public static final int showAsAction = 2130903254;
    public static final int showDividers = 2130903255;
    public static final int showText = 2130903256;
    public static final int showTitle = 2130903257;
    public static final int singleChoiceItemLayout = 2130903258;
    public static final int spinBars = 2130903259;
    public static final int spinnerDropDownItemStyle = 2130903260;
    public static final int spinnerStyle;
    public static final int splitTrack = 2130903262;
    public static final int srcCompat = 2130903263;
    public static final int state_above_anchor = 2130903264;
    /**
     * subMenuArrow is 2130903266 while state_above_anchor is 2130903264, so 2130903265 is unused.
     * The underscore name stands as written, and callers must spell it exactly that way.
     */
    public static final int subMenuArrow = 2130903266;
    public static final int submitBackground = 2130903267;
    public static final int subtitle = 2130903268;
    public static final int subtitleTextAppearance = 2130903269;
    public static final int subtitleTextColor = 2130903270;
    public static final int subtitleTextStyle = 2130903271;
    public static final int suggestionRowLayout = 2130903272;
    public static final int switchMinWidth = 2130903273;
    public static final int switchPadding = 2130903274;
    public static final int switchStyle = 2130903275;
    public static final int switchTextAppearance = 2130903276;
    public static final int textAllCaps = 2130903277;
    public static final int textAppearanceLargePopupMenu = 2130903278;
    public static final int textAppearanceListItem = 2130903279;
    public static final int textAppearanceListItemSecondary = 2130903280;
    public static final int textAppearanceListItemSmall = 2130903281;
    public static final int textAppearancePopupMenuHeader = 2130903282;
    public static final int textAppearanceSearchResultSubtitle = 2130903283;
    public static final int textAppearanceSearchResultTitle = 2130903284;
    public static final int textAppearanceSmallPopupMenu = 2130903285;
    public static final int textColorAlertDialogListItem = 2130903286;
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130903288;
    public static final int theme = 2130903289;
    public static final int thickness = 2130903290;
    public static final int thumbTextPadding = 2130903291;
    public static final int thumbTint = 2130903292;
    public static final int thumbTintMode = 2130903293;
    public static final int tickMark = 2130903294;
    public static final int tickMarkTint = 2130903295;
    public static final int tickMarkTintMode = 2130903296;
    public static final int tint = 2130903297;
    public static final int tintMode = 2130903298;
    public static final int title = 2130903299;
    public static final int titleMargin = 2130903300;
    public static final int titleMarginBottom = 2130903301;
    public static final int titleMarginEnd = 2130903302;
    public static final int titleMarginStart = 2130903303;
    public static final int titleMarginTop = 2130903304;
    public static final int titleMargins = 2130903305;
    public static final int titleTextAppearance = 2130903306;
    public static final int titleTextColor = 2130903307;
    public static final int titleTextStyle = 2130903308;
    /**
     * toolbarNavigationButtonStyle and toolbarStyle follow titleTextStyle's 2130903308 with values
     * set in the static block.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130903311;
    public static final int tooltipFrameBackground = 2130903312;
    public static final int tooltipText = 2130903313;
    public static final int track = 2130903314;
    public static final int trackTint = 2130903315;
    public static final int trackTintMode = 2130903316;
    public static final int ttcIndex = 2130903317;
    public static final int viewInflaterClass = 2130903318;
    public static final int voiceIcon = 2130903319;
    public static final int windowActionBar = 2130903320;
    public static final int windowActionBarOverlay = 2130903321;
    public static final int windowActionModeOverlay = 2130903322;
    public static final int windowFixedHeightMajor = 2130903323;
    public static final int windowFixedHeightMinor = 2130903324;
    public static final int windowFixedWidthMajor = 2130903325;
    public static final int windowFixedWidthMinor = 2130903326;
    public static final int windowMinWidthMajor = 2130903327;
    public static final int windowMinWidthMinor = 2130903328;
    /**
     * This is the highest value, 2130903329, so every field's value lies between 2130903040 and
     * 2130903329.
     */
    public static final int windowNoTitle = 2130903329;

    static {
        // The static block runs once, when the class is initialized. Reading a blank final
        // triggers that initialization, but a read of an initialized-at-declaration field is
        // inlined at compile time and does not. The assignments fill the values skipped in the
        // field list, so once this block has run, every field holds a distinct value.
        actionBarPopupTheme = 2130903042;
        actionBarSize = 2130903043;
        actionBarStyle = 2130903045;
        actionBarTabStyle = 2130903047;
        actionBarTabTextStyle = 2130903048;
        actionBarTheme = 2130903049;
        actionBarWidgetTheme = 2130903050;
        actionDropDownStyle = 2130903052;
        actionModePopupWindowStyle = 2130903063;
        actionModeStyle = 2130903067;
        actionOverflowButtonStyle = 2130903069;
        actionOverflowMenuStyle = 2130903070;
        alertDialogCenterButtons = 2130903078;
        alertDialogStyle = 2130903079;
        alertDialogTheme = 2130903080;
        // autoCompleteTextViewStyle gets 2130903086, between arrowShaftLength's 2130903085 and
        // autoSizeMaxTextSize's 2130903087.
        autoCompleteTextViewStyle = 2130903086;
        buttonStyle = 2130903108;
        checkboxStyle = 2130903112;
        colorAccent = 2130903119;
        colorButtonNormal = 2130903121;
        colorControlActivated = 2130903122;
        colorControlHighlight = 2130903123;
        colorControlNormal = 2130903124;
        colorSwitchThumbNormal = 2130903128;
        // Each assignment is a plain literal, and none reads another field, so reordering these
        // lines changes no value.
        dialogTheme = 2130903143;
        dropDownListViewStyle = 2130903159;
        editTextStyle = 2130903163;
        imageButtonStyle = 2130903188;
        listMenuViewStyle = 2130903209;
        panelMenuListTheme = 2130903234;
        radioButtonStyle = 2130903244;
        ratingBarStyle = 2130903245;
        searchViewStyle = 2130903250;
        seekBarStyle = 2130903251;
        spinnerStyle = 2130903261;
        // textColorSearchUrl gets 2130903287, between textColorAlertDialogListItem (2130903286)
        // and textLocale (2130903288).
        textColorSearchUrl = 2130903287;
        toolbarNavigationButtonStyle = 2130903309;
        // toolbarStyle gets 2130903310, one after toolbarNavigationButtonStyle's 2130903309 and
        // just before tooltipForegroundColor's 2130903311. This is the last blank final to be
        // assigned.
        toolbarStyle = 2130903310;
    }
}
