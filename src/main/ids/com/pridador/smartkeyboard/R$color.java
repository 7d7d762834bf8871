/*
 * Holds one public static int per color name, assigned at class initialization, for code that
 * needs a color ID. Values increase from top to bottom in the character-code order of the names
 * and run from 2131099648 to 2131100581, above every R$attr value and below every R$drawable
 * value. The fields are not final, so each read goes through the field, any code can change a
 * value for all later readers, and none can be a switch case label.
 */
package com.pridador.smartkeyboard;

public final class R$color {
    /**
     * Private, so the class is never instantiated and its fields are used only statically.
     */
    private R$color() {}

    /**
     * Names that start with an uppercase letter come first because uppercase letters have lower
     * character codes than lowercase ones; for the same reason color_DDDFE2 (2131099737) falls
     * between color_4d4d4d (2131099732) and color_auto_social_phase_warming_tips (2131099742).
     */
    public static int F0975F4 = 2131099648;

    public static int F80FFFFFF = 2131099649;

    public static int FF478A = 2131099650;

    public static int FF6374F1 = 2131099651;

    /**
     * Values are not contiguous: the field above holds 2131099651 and this one 2131099682, so
     * adding an offset to one field's value does not give another field's value.
     */
    public static int auto_collect_cancel_btn_text = 2131099682;

    public static int auto_collect_tips_text = 2131099683;

    public static int auto_collect_title_text = 2131099684;

    public static int auto_heart_close_cancel_btn_text = 2131099685;

    public static int auto_heart_close_tips_text = 2131099686;

    public static int bg_auto_social_new_container = 2131099691;

    public static int bg_dialog = 2131099692;

    public static int bg_keyboard = 2131099693;

    public static int bg_keyboard_end = 2131099694;

    public static int bg_keyboard_menu_end = 2131099695;

    public static int bg_keyboard_menu_start = 2131099696;

    public static int bg_keyboard_start = 2131099697;

    public static int black = 2131099698;

    public static int candidates_ask_ai_end_divider = 2131099717;

    public static int clipboard_color = 2131099722;

    public static int clipboard_title_color = 2131099723;

    /**
     * colorAccent (2131099724) comes before color_487ffe (2131099730) because an uppercase letter
     * has a lower character code than an underscore.
     */
    public static int colorAccent = 2131099724;

    public static int colorPrimary = 2131099725;

    public static int colorPrimaryDark = 2131099726;

    public static int color_487ffe = 2131099730;

    public static int color_487ffe_50 = 2131099731;

    public static int color_4d4d4d = 2131099732;

    public static int color_DDDFE2 = 2131099737;

    public static int color_DDDFE2_50 = 2131099738;

    public static int color_auto_social_phase_warming_tips = 2131099742;

    public static int color_df = 2131099747;

    public static int color_e6f4ff = 2131099749;

    public static int color_f5f5f5 = 2131099750;

    public static int color_item_phase_start_screenshot_place = 2131099751;

    public static int color_keyboard_permission_mask = 2131099752;

    public static int color_permission_cancel_btn = 2131099753;

    public static int color_permission_description = 2131099754;

    public static int color_permission_description_album = 2131099755;

    public static int color_phase_bar_title_default = 2131099756;

    public static int color_phase_bar_title_screenshot = 2131099757;

    public static int color_phase_bar_title_selected = 2131099758;

    public static int color_phase_start_screenshot_place = 2131099759;

    public static int color_phase_start_screenshot_tips = 2131099760;

    public static int color_phase_start_screenshot_title_highlight = 2131099761;

    public static int color_phase_start_tips = 2131099762;

    public static int color_phase_start_title = 2131099763;

    public static int color_tts_error_tips = 2131099775;

    public static int color_wave = 2131099776;

    /**
     * default_halo_color (2131099788) and halo_color (2131099845) are separate fields with
     * separate values, as are default_track_inactive_color and trackColorInactive; changing or
     * reading one does not affect the other.
     */
    public static int default_halo_color = 2131099788;

    public static int default_thumb_color = 2131099789;

    public static int default_ticks_color = 2131099790;

    public static int default_ticks_inactive_color = 2131099791;

    public static int default_track_color = 2131099792;

    public static int default_track_inactive_color = 2131099793;

    public static int grey_btn = 2131099844;

    public static int halo_color = 2131099845;

    public static int heart_no_support_root_bg = 2131099846;

    public static int heart_no_support_tips_text = 2131099847;

    public static int item_text_color = 2131099871;

    public static int keyboard_menu_textColor = 2131099872;

    public static int keyboard_search_cancel_text = 2131099873;

    public static int meme_pop_label = 2131100473;

    public static int meme_search_input_hint_text = 2131100474;

    public static int meme_search_input_text = 2131100475;

    public static int meme_search_no_result_tips_text = 2131100476;

    public static int meme_tab_title_selected = 2131100477;

    public static int meme_tab_title_unselected = 2131100478;

    public static int night_text_common = 2131100534;

    public static int night_tips_common = 2131100535;

    public static int red_400 = 2131100554;

    public static int skb_elevation_color = 2131100561;

    public static int slider_thumb_shadow_color = 2131100562;

    /**
     * Same name as R$attr.trackColorInactive with a different value, so code that imports both
     * classes must qualify the name.
     */
    public static int trackColorInactive = 2131100571;

    public static int view_social_stage = 2131100576;

    /**
     * white (2131100577) precedes white_20 (2131100578) because a name that is a prefix of another
     * sorts first; white_20, white_21, white_26 and white_30 take the four consecutive values
     * 2131100578 to 2131100581.
     */
    public static int white = 2131100577;

    public static int white_20 = 2131100578;

    public static int white_21 = 2131100579;

    public static int white_26 = 2131100580;

    public static int white_30 = 2131100581;
}
