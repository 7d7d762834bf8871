/*
 * Groups attribute resource ids into four int[] arrays, one per styled element, and gives every
 * attribute an index constant named with its group as prefix. Code that reads styled attributes
 * fetches a value by position, using the constant as the index into the array with the matching
 * name. The arrays and the index fields are linked only by position, so they must be changed
 * together.
 */
package com.pridador.smartkeyboard;

public final class R$styleable {
  /**
   * A field with no initializer defaults to 0, the first slot, so DialogSeekBarPreference_max
   * selects 2130969470 and DialogSeekBarPreference_step = 2 selects 2130969834.
   */
  public static int DialogSeekBarPreference_max;

  public static int DialogSeekBarPreference_min = 1;

  public static int DialogSeekBarPreference_step = 2;

  public static int DialogSeekBarPreference_unit = 3;

  public static int DialogSeekBarPreference_useSimpleSummaryProvider = 4;

  /**
   * EffectSlider indices are not declared in order; each number is the attribute's slot in the
   * EffectSlider array, e.g. orientation 1 selects 16842948 and valueFrom 6 selects 16843486.
   */
  public static int EffectSlider_android_hapticFeedbackEnabled = 5;

  public static int EffectSlider_android_layout_height = 3;

  public static int EffectSlider_android_layout_width = 2;

  public static int EffectSlider_android_orientation = 1;

  public static int EffectSlider_android_stepSize = 4;

  public static int EffectSlider_android_value;

  public static int EffectSlider_android_valueFrom = 6;

  public static int EffectSlider_android_valueTo = 7;

  public static int EffectSlider_enableAutoHPadding = 8;

  public static int EffectSlider_enableDrawHalo = 9;

  public static int EffectSlider_enableProgressAnim = 10;

  public static int EffectSlider_haloColor = 11;

  public static int EffectSlider_haloRadius = 12;

  public static int EffectSlider_ignoreGlobalHapticFeedbackSetting = 13;

  public static int EffectSlider_isConsecutiveProgress = 14;

  public static int EffectSlider_isTipViewClippingEnabled = 15;

  public static int EffectSlider_sliderTouchMode = 16;

  public static int EffectSlider_thumbColor = 17;

  public static int EffectSlider_thumbElevation = 18;

  public static int EffectSlider_thumbHeight = 19;

  public static int EffectSlider_thumbIcon = 20;

  public static int EffectSlider_thumbIconSize = 21;

  public static int EffectSlider_thumbIconTintColor = 22;

  public static int EffectSlider_thumbRadius = 23;

  public static int EffectSlider_thumbShadowColor = 24;

  public static int EffectSlider_thumbStrokeColor = 25;

  public static int EffectSlider_thumbStrokeWidth = 26;

  public static int EffectSlider_thumbText = 27;

  public static int EffectSlider_thumbTextBold = 28;

  public static int EffectSlider_thumbTextColor = 29;

  public static int EffectSlider_thumbTextSize = 30;

  public static int EffectSlider_thumbVOffset = 31;

  public static int EffectSlider_thumbWidth = 32;

  public static int EffectSlider_thumbWithinTrackBounds = 33;

  public static int EffectSlider_tickRadius = 34;

  public static int EffectSlider_ticksColor = 35;

  public static int EffectSlider_ticksColorInactive = 36;

  public static int EffectSlider_ticksVisible = 37;

  public static int EffectSlider_tipTextAutoChange = 38;

  public static int EffectSlider_tipViewBackground = 39;

  public static int EffectSlider_tipViewTextColor = 40;

  public static int EffectSlider_tipViewVerticalOffset = 41;

  public static int EffectSlider_tipViewVisible = 42;

  public static int EffectSlider_trackColor = 43;

  public static int EffectSlider_trackColorInactive = 44;

  public static int EffectSlider_trackCornersRadius = 45;

  public static int EffectSlider_trackHeight = 46;

  public static int EffectSlider_trackInnerHPadding = 47;

  public static int EffectSlider_trackInnerVPadding = 48;

  public static int EffectSlider_trackSecondaryColor = 49;

  /**
   * At 50, trackThickness is the highest index, so the EffectSlider array must keep 51 entries for
   * it to stay in range.
   */
  public static int EffectSlider_trackThickness = 50;

  /**
   * The two FontWeightTextView indices, 0 and 1, select 16844165 and 2130969945.
   */
  public static int FontWeightTextView_android_textFontWeight;

  public static int FontWeightTextView_textFontWeight = 1;

  /**
   * Defaults to 0, the only slot of the one-entry FontWeightValueTextView array.
   */
  public static int FontWeightValueTextView_fontWeightValue;

  /**
   * Entries in each array are in ascending numeric order, and the index fields above are tied to
   * these exact positions. Inserting or reordering an entry shifts every later index.
   */
  public static int[] DialogSeekBarPreference = new int[] {
    2130969470, 2130969489, 2130969834, 2130970066, 2130970073
  };

  /**
   * Holds 51 ids at indices 0 to 50. The eight android_ fields take indices 0 to 7, which hold the
   * eight smallest values, and the other attributes follow from index 8.
   */
  public static int[] EffectSlider = new int[] {
    16842788, 16842948, 16842996, 16842997, 16843078, 16843358, 16843486, 16843487, 2130969041,
    2130969043, 2130969045, 2130969179, 2130969180, 2130969216, 2130969235, 2130969241, 2130969790,
    2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969972, 2130969974, 2130969975,
    2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969982, 2130969986, 2130969987,
    2130969988, 2130969995, 2130969999, 2130970000, 2130970001, 2130970005, 2130970006, 2130970007,
    2130970008, 2130970009, 2130970039, 2130970041, 2130970043, 2130970047, 2130970048, 2130970049,
    2130970051, 2130970053
  };

  public static int[] FontWeightTextView = new int[] {
    16844165,
    2130969945
  };

  public static int[] FontWeightValueTextView = new int[] {
    2130969157
  };

  /**
   * The private constructor blocks outside instantiation, leaving just the static members to use.
   */
  private R$styleable() {}
}
