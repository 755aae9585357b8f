package com.brarilia.brarilia;

public final class R {

  public static final class transition {

    public static int slide_right = 2132213760;  // 0x7f170000
  }

  public static final class xml {

    public static int data_extraction_rules = 2132279297;  // 0x7f180001
    public static int provider_paths = 2132279306;  // 0x7f18000a
  }

  public static final class styleable {

    public static int[] DotsIndicatorView = {
        0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b,
        0x7f04049a
    };
    public static int DotsIndicatorView_dotColor = 0x00000000;
    public static int DotsIndicatorView_dotCount = 0x00000001;
    public static int DotsIndicatorView_dotRadius = 0x00000002;
    public static int DotsIndicatorView_dotSpacing = 0x00000003;
    public static int DotsIndicatorView_orientation = 0x00000004;
    public static int[] DottedLineView = {
        0x7f040218, 0x7f04021a, 0x7f040447, 0x7f04049a
    };
    public static int DottedLineView_dotColor = 0x00000000;
    public static int DottedLineView_dotRadius = 0x00000001;
    public static int DottedLineView_minimumDotGap = 0x00000002;
    public static int DottedLineView_orientation = 0x00000003;
    public static int[] DynamicIconsGridView = {
        0x7f0402fd, 0x7f0402ff, 0x7f040425
    };
    public static int DynamicIconsGridView_iconSize = 0x00000000;
    public static int DynamicIconsGridView_iconSpacing = 0x00000001;
    public static int DynamicIconsGridView_maxRows = 0x00000002;
    public static int[] ExpandableTextView = {
        0x7f040429
    };
    public static int ExpandableTextView_max_collapsed_lines = 0x00000000;
    public static int[] GradientDashedLineView = {
        0x7f0401f3, 0x7f0401f4, 0x7f0403b9, 0x7f0403ba,
        0x7f04049a, 0x7f0405d2
    };
    public static int GradientDashedLineView_dashGap = 0x00000000;
    public static int GradientDashedLineView_dashLength = 0x00000001;
    public static int GradientDashedLineView_lineColorEnd = 0x00000002;
    public static int GradientDashedLineView_lineColorStart = 0x00000003;
    public static int GradientDashedLineView_orientation = 0x00000004;
    public static int GradientDashedLineView_strokeWidth = 0x00000005;
    public static int[] MonthlyDiscountArcView = {
        0x7f0403d6, 0x7f0405d3
    };
    public static int MonthlyDiscountArcView_margin = 0x00000000;
    public static int MonthlyDiscountArcView_stroke_width = 0x00000001;
    public static int[] PillView = {
        0x7f04006b, 0x7f0402f8, 0x7f0402fd, 0x7f040686,
        0x7f04068c, 0x7f04068d, 0x7f040692, 0x7f0406e5
    };
    public static int PillView_backgroundTintColor = 0x00000000;
    public static int PillView_icon = 0x00000001;
    public static int PillView_iconSize = 0x00000002;
    public static int PillView_title = 0x00000003;
    public static int PillView_titleMarginEnd = 0x00000004;
    public static int PillView_titleMarginStart = 0x00000005;
    public static int PillView_titleSize = 0x00000006;
    public static int PillView_verticalSpacing = 0x00000007;
    public static int[] ProductDealView = {
        0x7f0402ea, 0x7f040697, 0x7f040699
    };
    public static int ProductDealView_highlight_deal = 0x00000000;
    public static int ProductDealView_title_deal = 0x00000001;
    public static int ProductDealView_title_pay_by = 0x00000002;
    public static int[] RedeemButton = {
        0x7f040500, 0x7f040501
    };
    public static int RedeemButton_redeem_dollar = 0x00000000;
    public static int RedeemButton_redeem_points = 0x00000001;
    public static int[] RoundishImageView = {
        0x7f0401d3, 0x7f040523
    };
    public static int RoundishImageView_cornerRadius = 0x00000000;
    public static int RoundishImageView_roundedCorners = 0x00000001;
    public static int[] RoutePlannerView = {
        0x7f04002f, 0x7f040206, 0x7f040426, 0x7f040444,
        0x7f0405ae
    };
    public static int RoutePlannerView_addStopButtonText = 0x00000000;
    public static int RoutePlannerView_destinationHintText = 0x00000001;
    public static int RoutePlannerView_maxStops = 0x00000002;
    public static int RoutePlannerView_minStops = 0x00000003;
    public static int RoutePlannerView_startDestinationHintText = 0x00000004;
    public static int[] RoutePreferenceOptionView = {
        0x7f0402fe, 0x7f040304, 0x7f040698
    };
    public static int RoutePreferenceOptionView_iconSize_option = 0x00000000;
    public static int RoutePreferenceOptionView_icon_option = 0x00000001;
    public static int RoutePreferenceOptionView_title_option = 0x00000002;
    public static int[] SettingsButton = {
        0x7f04053e, 0x7f04053f
    };
    public static int SettingsButton_setting_title = 0x00000000;
    public static int SettingsButton_setting_value = 0x00000001;
  }
}
