/*
 * Holds integer resource ids for the app's styles and themes, one public static field per style,
 * so code can pass a style to framework calls as a plain int key instead of by name.
 */
package com.pridador.smartkeyboard;

public final class R$style {
  public static int Base_Theme_KeyBoard = 2131951707;

  public static int BottomDialogAnimation = 2131951908;

  public static int CustomPhonePageStyle = 2131951913;

  public static int CustomPnDialogStyle = 2131951914;

  public static int CustomVerifyPageStyle = 2131951915;

  public static int DialogStyle = 2131951917;

  public static int OneKeyLogin = 2131951948;

  public static int RoundButton = 2131951997;

  public static int RoundButton_12 = 2131951998;

  public static int RoundButton_26 = 2131951999;

  public static int SplashStyle = 2131952079;

  public static int Theme_AppTheme = 2131952222;

  public static int Theme_KeyBoard = 2131952230;

  public static int TopRoundButton = 2131952422;

  public static int TransparentFullScreenKeyboardPickerTheme = 2131952425;

  public static int TransparentFullScreenTheme = 2131952426;

  public static int Widget_EffectSlider = 2131952515;

  public static int common_bg = 2131952819;

  public static int fullscreen_bg = 2131952820;

  /**
   * The private constructor blocks outside instantiation, leaving only the static ids to use.
   */
  private R$style() {}
}
