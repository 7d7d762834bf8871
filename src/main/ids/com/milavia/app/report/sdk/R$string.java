/*
 * Holds integer identifiers for string resources, one static field per string, so code can name a
 * resource by field rather than by raw number. Nothing is computed here; callers only read the
 * fields.
 */
package com.milavia.app.report.sdk;

public final class R$string {
    /**
     * Empty and private, so no instance can be made; the class is only a holder of static fields.
     */
    private R$string() {}

    /**
     * Static but not final, so each reader fetches the value from the field at runtime instead of
     * having it inlined as a constant.
     */
    public static int abc_action_bar_home_description = 2131886080;
    public static int abc_action_bar_up_description = 2131886081;
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    public static int abc_prepend_shortcut_label = 2131886097;
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    public static int abc_toolbar_collapse_description = 2131886106;
    /**
     * Values ascend with the field order but are not contiguous: the abc_ entries run 2131886080
     * to 2131886106 one apart, then this field jumps to 2131886186 and the next to 2131886188.
     */
    public static int app_name = 2131886186;
    public static int app_status_button = 2131886188;
    public static int app_status_title = 2131886189;
    public static int app_upgrade_activity = 2131886190;
    public static int app_upgrade_title = 2131886191;
    public static int app_upgrader_button = 2131886192;
    public static int app_upgrader_close_description = 2131886193;
    public static int app_upgrader_content_description = 2131886194;
    public static int app_upgrader_icon_description = 2131886195;
    public static int app_upgrader_version_description = 2131886196;
    /**
     * Gaps widen here, from 2131886196 to 2131886665, so one identifier cannot be reached from
     * another by a fixed offset.
     */
    public static int search_menu_title = 2131886665;
    public static int status_bar_notification_info_overflow = 2131886696;
}
