/*
 * Holds one public static int per drawable name, assigned when the class is initialized, for code
 * that needs a drawable ID. The class cannot be instantiated, and values only increase from top to
 * bottom, following the character-by-character order of the names, between 2131230857 and
 * 2131231241, above every value in R$attr and R$color. Because the fields are not final, they are
 * not compile-time constants: they cannot be switch case labels, and a reassignment by any code
 * changes what every later read returns.
 */
package com.pridador.smartkeyboard;

public final class R$drawable {
    /**
     * The private constructor leaves static access as the only way to use these fields.
     */
    private R$drawable() {}

    public static int bg_487ffe_corner_20 = 2131230857;

    /**
     * bg_5e75f9_corner_10, _2, _24 and _25 take 2131230858 to 2131230861 in that order because
     * names are compared character by character, so "10" sorts before "2".
     */
    public static int bg_5e75f9_corner_10 = 2131230858;

    public static int bg_5e75f9_corner_2 = 2131230859;

    public static int bg_5e75f9_corner_24 = 2131230860;

    public static int bg_5e75f9_corner_25 = 2131230861;

    public static int bg_6a9cff_4456ff_r12 = 2131230862;

    public static int bg_aeb0b3_corner_24 = 2131230863;

    public static int bg_ask_ai_ai = 2131230864;

    public static int bg_ask_ai_polish_item = 2131230865;

    public static int bg_ask_ai_result_content = 2131230866;

    public static int bg_ask_ai_user = 2131230867;

    public static int bg_auto_collect_cancel_btn = 2131230868;

    public static int bg_auto_heart_close_cancel_btn = 2131230869;

    public static int bg_auto_send = 2131230870;

    public static int bg_auto_sending = 2131230871;

    public static int bg_auto_social_anim = 2131230872;

    public static int bg_auto_social_new_content = 2131230873;

    public static int bg_auto_social_optimize = 2131230874;

    public static int bg_auto_social_phase_bar_divider = 2131230875;

    public static int bg_b2ffffff_corner12_stroke_white = 2131230876;

    /**
     * bg_cancel_btn is 2131230878 and the next field, bg_close_new_auto_social, is 2131230880; no
     * field in this class holds 2131230879, so an ID must never be computed by adding to another
     * field's value.
     */
    public static int bg_cancel_btn = 2131230878;

    public static int bg_close_new_auto_social = 2131230880;

    public static int bg_common = 2131230881;

    public static int bg_dfdfdf_corner_1 = 2131230882;

    public static int bg_eee_r16 = 2131230883;

    public static int bg_f0f3f5_corner_10 = 2131230884;

    public static int bg_f0f3f5_corner_12 = 2131230885;

    public static int bg_f5f5f5_corner_14 = 2131230886;

    public static int bg_ff134d_corner_4 = 2131230887;

    public static int bg_ff2172_ff353c_lr_r24 = 2131230888;

    public static int bg_ff5b3f_corner_3 = 2131230889;

    public static int bg_free_badge = 2131230890;

    public static int bg_heart_help = 2131230891;

    public static int bg_heart_no_support_content = 2131230892;

    public static int bg_keyboard_permission_cancel_btn = 2131230893;

    public static int bg_keyboard_permission_content = 2131230894;

    public static int bg_ll_ask_ai_continue = 2131230895;

    public static int bg_main_ai_model = 2131230896;

    public static int bg_main_ask_ai = 2131230897;

    public static int bg_main_dating_help = 2131230898;

    public static int bg_main_gradient_btn = 2131230899;

    public static int bg_meme_placeholder = 2131230900;

    public static int bg_meme_search_input = 2131230901;

    public static int bg_meme_switch = 2131230902;

    public static int bg_new_auto_send = 2131230903;

    public static int bg_new_auto_social_error = 2131230904;

    public static int bg_new_social_item = 2131230905;

    public static int bg_page = 2131230906;

    public static int bg_pay_item = 2131230907;

    public static int bg_pay_top = 2131230908;

    public static int bg_phase_bar_default = 2131230909;

    public static int bg_phase_bar_item_bl_decoration = 2131230910;

    public static int bg_phase_bar_item_br_decoration = 2131230911;

    public static int bg_phase_start_screentshot_content = 2131230912;

    public static int bg_phase_start_select_screenshot = 2131230913;

    public static int bg_primary_btn = 2131230914;

    public static int bg_red_dot = 2131230915;

    public static int bg_scene = 2131230916;

    public static int bg_screenshot = 2131230917;

    public static int bg_screenshot_decoration = 2131230918;

    public static int bg_social_item = 2131230919;

    public static int bg_switch_track = 2131230920;

    public static int bg_thumb_circle = 2131230921;

    public static int bg_toast = 2131230922;

    public static int bg_wave_container = 2131230923;

    public static int bg_white_corner_12 = 2131230924;

    public static int bg_white_corner_16 = 2131230925;

    public static int bg_white_corner_20 = 2131230926;

    public static int bg_white_corner_30_stroke_dddfe2 = 2131230927;

    public static int bg_white_top_corner_20 = 2131230928;

    /**
     * c5e75f9_r23 (2131230937) follows every bg_ name because 'c' sorts after 'b'; the values
     * between 2131230928 and 2131230937 belong to no field in this class.
     */
    public static int c5e75f9_r23 = 2131230937;

    public static int call_item_bg = 2131230938;

    public static int commom_bg = 2131230939;

    public static int f5e75f9_c21 = 2131230966;

    public static int f5e75f9_r11_a18 = 2131230967;

    public static int f5e75f9_r12 = 2131230968;

    public static int f5e75f9_r18 = 2131230969;

    public static int f5e75f9_r26 = 2131230970;

    public static int f7b8fff_r16 = 2131230971;

    public static int ff478a_r23 = 2131230972;

    public static int ff79a5_r16 = 2131230973;

    public static int ffe6e3_r13 = 2131230974;

    public static int halo_background = 2131230977;

    /**
     * ic_arrow_close_associate (2131230997) precedes every icon_ name, such as icon_ai_suggestion
     * (2131231031), because an underscore has a lower character code than 'o'.
     */
    public static int ic_arrow_close_associate = 2131230997;

    public static int ic_arrow_close_candidates = 2131230998;

    public static int ic_keyboard_bar = 2131231008;

    public static int ic_meme_back = 2131231013;

    public static int ic_meme_search_menu = 2131231014;

    public static int ic_meme_search_no_result = 2131231015;

    public static int ic_menu_emoji = 2131231016;

    public static int icon_ai_suggestion = 2131231031;

    public static int icon_ask_ai_arrow_right = 2131231032;

    public static int icon_auto_send_switch = 2131231033;

    public static int icon_auto_sending = 2131231034;

    public static int icon_bad_result_normal = 2131231035;

    public static int icon_candidates_ask_ai = 2131231036;

    public static int icon_clipboard_history = 2131231038;

    /**
     * icon_emoji (2131231041) comes right before the ten icon_emojibar_ fields, which take the
     * consecutive values 2131231042 to 2131231051 in name order, from activity to symbols.
     */
    public static int icon_emoji = 2131231041;

    public static int icon_emojibar_activity = 2131231042;

    public static int icon_emojibar_car = 2131231043;

    public static int icon_emojibar_flags = 2131231044;

    public static int icon_emojibar_food = 2131231045;

    public static int icon_emojibar_hot = 2131231046;

    public static int icon_emojibar_nature = 2131231047;

    public static int icon_emojibar_objects = 2131231048;

    public static int icon_emojibar_people = 2131231049;

    public static int icon_emojibar_smileys = 2131231050;

    public static int icon_emojibar_symbols = 2131231051;

    public static int icon_exit = 2131231052;

    public static int icon_heart = 2131231053;

    public static int icon_heart_help = 2131231054;

    public static int icon_heart_open = 2131231055;

    public static int icon_key_voice = 2131231057;

    public static int icon_more_float = 2131231058;

    public static int icon_more_models = 2131231059;

    public static int icon_more_setting = 2131231060;

    public static int icon_more_switch = 2131231061;

    public static int icon_reset_scene = 2131231065;

    public static int icon_result_tips = 2131231066;

    public static int icon_screenshot = 2131231067;

    public static int icon_screenshot_top = 2131231068;

    public static int icon_select_image_result = 2131231069;

    public static int icon_select_result = 2131231070;

    public static int icon_select_scene_replay = 2131231071;

    public static int icon_select_scene_say = 2131231072;

    public static int icon_switch_social = 2131231073;

    /**
     * The fifteen icon_symbol_ fields take the consecutive values 2131231074 to 2131231088,
     * ordered by name, so icon_symbol_sequence_2 (2131231086) comes before icon_symbol_special_1
     * (2131231087).
     */
    public static int icon_symbol_chinese = 2131231074;

    public static int icon_symbol_english = 2131231075;

    public static int icon_symbol_greek = 2131231076;

    public static int icon_symbol_japanese_hiragana = 2131231077;

    public static int icon_symbol_japanese_katakana = 2131231078;

    public static int icon_symbol_lock = 2131231079;

    public static int icon_symbol_math = 2131231080;

    public static int icon_symbol_parentheses = 2131231081;

    public static int icon_symbol_phonetic = 2131231082;

    public static int icon_symbol_pinyin = 2131231083;

    public static int icon_symbol_russian = 2131231084;

    public static int icon_symbol_sequence_1 = 2131231085;

    public static int icon_symbol_sequence_2 = 2131231086;

    public static int icon_symbol_special_1 = 2131231087;

    public static int icon_symbol_special_2 = 2131231088;

    public static int icon_tips = 2131231089;

    public static int img_candidate_help_social_btn = 2131231091;

    public static int img_stt_error = 2131231092;

    public static int keyboard_bg_white_r12 = 2131231094;

    public static int keymenu_bg = 2131231095;

    public static int menu_arrow = 2131231117;

    public static int new_polish_bg = 2131231156;

    public static int pay_way_bg = 2131231182;

    public static int polish_5e75f9_bg = 2131231190;

    public static int polish_close = 2131231191;

    public static int polish_img_bg = 2131231192;

    public static int polish_ref = 2131231193;

    public static int polish_shot = 2131231194;

    public static int polish_white_bg = 2131231195;

    /**
     * The seven sdk_skb_key_ fields take the consecutive values 2131231197 to 2131231203, from
     * delete to space.
     */
    public static int sdk_skb_key_delete_icon = 2131231197;

    public static int sdk_skb_key_enter_icon = 2131231198;

    /**
     * The _cn_float_icon name sorts before _cn_icon because 'f' precedes 'i', which gives them
     * 2131231199 and 2131231200; the two _en_ fields follow the same rule with 2131231201 and
     * 2131231202.
     */
    public static int sdk_skb_key_input_mode_cn_float_icon = 2131231199;

    public static int sdk_skb_key_input_mode_cn_icon = 2131231200;

    public static int sdk_skb_key_input_mode_en_float_icon = 2131231201;

    public static int sdk_skb_key_input_mode_en_icon = 2131231202;

    public static int sdk_skb_key_space_icon = 2131231203;

    public static int sel_pay_card = 2131231205;

    public static int set_sex_bg = 2131231206;

    public static int set_text_color = 2131231207;

    /**
     * The six shift_ fields are ordered by name, not by their digit suffix: shift_lock_2_icon is
     * 2131231215, shift_lock_5_icon 2131231216, shift_off_0_icon 2131231217, and shift_on_4_icon
     * ends the group at 2131231220, so code that needs a digit-to-icon mapping cannot derive it
     * from these values.
     */
    public static int shift_lock_2_icon = 2131231215;

    public static int shift_lock_5_icon = 2131231216;

    public static int shift_off_0_icon = 2131231217;

    public static int shift_off_3_icon = 2131231218;

    public static int shift_on_1_icon = 2131231219;

    public static int shift_on_4_icon = 2131231220;

    public static int sub_check_set = 2131231221;

    public static int switch_thumb = 2131231222;

    public static int switch_track = 2131231223;

    public static int tips_blue_corner_10 = 2131231225;

    public static int tips_red_corner_10 = 2131231226;

    public static int voice_input = 2131231236;

    public static int white_guide = 2131231237;

    /**
     * white_r10, white_r12, white_r14 and white_r16 take the four consecutive values 2131231238 to
     * 2131231241; white_r16 holds the largest value in this class.
     */
    public static int white_r10 = 2131231238;

    public static int white_r12 = 2131231239;

    public static int white_r14 = 2131231240;

    public static int white_r16 = 2131231241;
}
