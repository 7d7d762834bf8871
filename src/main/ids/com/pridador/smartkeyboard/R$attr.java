/*
 * Holds one public static int per attribute name, set when the class is initialized, for code that
 * needs an attribute ID. Values rise from top to bottom in the character-by-character order of the
 * names and lie between 2130969041 and 2130970073, below every value in R$color and R$drawable.
 */
package com.pridador.smartkeyboard;

public final class R$attr {
    /**
     * With the constructor private, no instance can be created, so every field is reached
     * statically through the class.
     */
    private R$attr() {}

    /**
     * These fields are not final, so they are not constant expressions: none can be a switch case
     * label, each read fetches the field's current value, and a reassignment by any code changes
     * it for every later reader.
     */
    public static int enableAutoHPadding = 2130969041;

    public static int enableDrawHalo = 2130969043;

    public static int enableProgressAnim = 2130969045;

    public static int fontWeightValue = 2130969157;

    public static int haloColor = 2130969179;

    public static int haloRadius = 2130969180;

    public static int ignoreGlobalHapticFeedbackSetting = 2130969216;

    public static int isConsecutiveProgress = 2130969235;

    public static int isTipViewClippingEnabled = 2130969241;

    /**
     * max is 2130969470 and min is 2130969489, so min has the larger ID; order between IDs
     * reflects only name order, so compare them only for equality.
     */
    public static int max = 2130969470;

    public static int min = 2130969489;

    public static int sliderTouchMode = 2130969790;

    public static int step = 2130969834;

    public static int textFontWeight = 2130969945;

    public static int thumbColor = 2130969966;

    public static int thumbElevation = 2130969967;

    public static int thumbHeight = 2130969968;

    public static int thumbIcon = 2130969969;

    public static int thumbIconSize = 2130969970;

    public static int thumbIconTintColor = 2130969972;

    public static int thumbRadius = 2130969974;

    public static int thumbShadowColor = 2130969975;

    public static int thumbStrokeColor = 2130969976;

    public static int thumbStrokeWidth = 2130969977;

    public static int thumbText = 2130969978;

    public static int thumbTextBold = 2130969979;

    public static int thumbTextColor = 2130969980;

    public static int thumbTextSize = 2130969982;

    public static int thumbVOffset = 2130969986;

    public static int thumbWidth = 2130969987;

    public static int thumbWithinTrackBounds = 2130969988;

    public static int tickRadius = 2130969995;

    public static int ticksColor = 2130969999;

    public static int ticksColorInactive = 2130970000;

    public static int ticksVisible = 2130970001;

    public static int tipTextAutoChange = 2130970005;

    public static int tipViewBackground = 2130970006;

    public static int tipViewTextColor = 2130970007;

    public static int tipViewVerticalOffset = 2130970008;

    public static int tipViewVisible = 2130970009;

    public static int trackColor = 2130970039;

    /**
     * Shares its name with R$color.trackColorInactive but holds a different value (2130970041
     * versus 2131100571), so the class qualifier decides which ID is read.
     */
    public static int trackColorInactive = 2130970041;

    public static int trackCornersRadius = 2130970043;

    public static int trackHeight = 2130970047;

    public static int trackInnerHPadding = 2130970048;

    public static int trackInnerVPadding = 2130970049;

    public static int trackSecondaryColor = 2130970051;

    public static int trackThickness = 2130970053;

    public static int unit = 2130970066;

    public static int useSimpleSummaryProvider = 2130970073;
}
