package com.pridador.smartkeyboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.databinding.ActivityAboutBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityAccessibilityBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityAskAiBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityFeedbackBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityFloatingHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityGuideBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityKeyEffectBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityKeyboardSettingBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityMainBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityMainGuideBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityProfileBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityReportBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityScreenHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySelectSexBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySettingBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySettingGuideBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySetupBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySplashBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySubscribeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityUploadMemeBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogCallBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogDeregisterBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogPrivacyBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogRetentionBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogScoreBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentSetupBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemAskAiBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemAskAiOptimizeBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemAskAiPolishBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemClipboardHistoryBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemGuildBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemImageBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemMenuBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemModelBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemNewOptimizeBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemNewSocialResultBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemOptimizeBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemPolishBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSceneBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSceneRecommendBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSocialResultBindingImpl;
import com.pridador.smartkeyboard.databinding.KeyboardAutoCollectUserInfoBindingImpl;
import com.pridador.smartkeyboard.databinding.KeyboardContainerBindingImpl;
import com.pridador.smartkeyboard.databinding.ToolbarBindingImpl;
import com.pridador.smartkeyboard.databinding.ViewSocialStageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes in three ways. getDataBinder goes from
 * resource id to binding, getLayoutId from root-view tag to resource id, and convertBrIdToString
 * from BR id to variable name. Each of the 47 layouts appears once in each layout table. All
 * tables are filled in static initializers and are not modified anywhere in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats that 0 as "layout not handled here", so no constant may ever be 0. Each
   * id must also stay unique, since the switch statements dispatch on it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCESSIBILITY = 2;

  private static final int LAYOUT_ACTIVITYASKAI = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFLOATINGHELP = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYHELP = 7;

  private static final int LAYOUT_ACTIVITYKEYEFFECT = 8;

  private static final int LAYOUT_ACTIVITYKEYBOARDSETTING = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAINGUIDE = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYREPORT = 13;

  private static final int LAYOUT_ACTIVITYSCREENHELP = 14;

  private static final int LAYOUT_ACTIVITYSELECTSEX = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSETTINGGUIDE = 17;

  private static final int LAYOUT_ACTIVITYSETUP = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 20;

  private static final int LAYOUT_ACTIVITYUPLOADMEME = 21;

  private static final int LAYOUT_DIALOGCALL = 22;

  private static final int LAYOUT_DIALOGDEREGISTER = 23;

  private static final int LAYOUT_DIALOGPRIVACY = 24;

  private static final int LAYOUT_DIALOGRETENTION = 25;

  private static final int LAYOUT_DIALOGSCORE = 26;

  private static final int LAYOUT_FRAGMENTSETUP = 27;

  private static final int LAYOUT_ITEMASKAI = 28;

  private static final int LAYOUT_ITEMASKAIOPTIMIZE = 29;

  private static final int LAYOUT_ITEMASKAIPOLISH = 30;

  private static final int LAYOUT_ITEMCLIPBOARDHISTORY = 31;

  private static final int LAYOUT_ITEMGUILD = 32;

  private static final int LAYOUT_ITEMIMAGE = 33;

  private static final int LAYOUT_ITEMMENU = 34;

  private static final int LAYOUT_ITEMMODEL = 35;

  private static final int LAYOUT_ITEMNEWOPTIMIZE = 36;

  private static final int LAYOUT_ITEMNEWSOCIALRESULT = 37;

  private static final int LAYOUT_ITEMOPTIMIZE = 38;

  private static final int LAYOUT_ITEMPOLISH = 39;

  private static final int LAYOUT_ITEMPOLISHLAYOUT = 40;

  private static final int LAYOUT_ITEMSCENE = 41;

  private static final int LAYOUT_ITEMSCENERECOMMEND = 42;

  private static final int LAYOUT_ITEMSOCIALRESULT = 43;

  private static final int LAYOUT_KEYBOARDAUTOCOLLECTUSERINFO = 44;

  private static final int LAYOUT_KEYBOARDCONTAINER = 45;

  private static final int LAYOUT_TOOLBAR = 46;

  private static final int LAYOUT_VIEWSOCIALSTAGE = 47;

  /**
   * Maps an R.layout resource id to the small local id used in the switch statements. Capacity 47
   * equals the number of entries put in the static block below. Adding a layout means adding a
   * constant, an entry here, a case in getDataBinder and a key in InnerLayoutIdLookup, all kept in
   * step.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_accessibility, LAYOUT_ACTIVITYACCESSIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_ask_ai, LAYOUT_ACTIVITYASKAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_floating_help, LAYOUT_ACTIVITYFLOATINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_key_effect, LAYOUT_ACTIVITYKEYEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_keyboard_setting, LAYOUT_ACTIVITYKEYBOARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_main_guide, LAYOUT_ACTIVITYMAINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_screen_help, LAYOUT_ACTIVITYSCREENHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_select_sex, LAYOUT_ACTIVITYSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_setting_guide, LAYOUT_ACTIVITYSETTINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.activity_upload_meme, LAYOUT_ACTIVITYUPLOADMEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.dialog_call, LAYOUT_DIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.dialog_deregister, LAYOUT_DIALOGDEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.dialog_retention, LAYOUT_DIALOGRETENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.dialog_score, LAYOUT_DIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.fragment_setup, LAYOUT_FRAGMENTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_ask_ai, LAYOUT_ITEMASKAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_ask_ai_optimize, LAYOUT_ITEMASKAIOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_ask_ai_polish, LAYOUT_ITEMASKAIPOLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_clipboard_history, LAYOUT_ITEMCLIPBOARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_guild, LAYOUT_ITEMGUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_model, LAYOUT_ITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_new_optimize, LAYOUT_ITEMNEWOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_new_social_result, LAYOUT_ITEMNEWSOCIALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_optimize, LAYOUT_ITEMOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_polish, LAYOUT_ITEMPOLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_polish_layout, LAYOUT_ITEMPOLISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_scene, LAYOUT_ITEMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_scene_recommend, LAYOUT_ITEMSCENERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.item_social_result, LAYOUT_ITEMSOCIALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.keyboard_auto_collect_user_info, LAYOUT_KEYBOARDAUTOCOLLECTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.keyboard_container, LAYOUT_KEYBOARDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridador.smartkeyboard.R.layout.view_social_stage, LAYOUT_VIEWSOCIALSTAGE);
  }

  /**
   * Returns the mappers of two other modules, the androidx base adapters library and
   * com.tools.base, so that their layouts and BR ids can be resolved alongside the ones listed
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tools.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view form. An unknown layoutId returns null. A known layoutId with a null or mismatched
   * tag throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main becomes 10, which selects the LAYOUT_ACTIVITYMAIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means layoutId is not one of the layouts registered in the static block, so
    // dispatch is skipped and null is returned. Any positive value is one of the LAYOUT_
    // constants.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A null tag is rejected with a
      // RuntimeException before the switch, so the cases below only see a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag must equal this exact string. Any other value throws IllegalArgumentException
          // instead of returning null, even one naming a different layout of this class.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCESSIBILITY: {
          if ("layout/activity_accessibility_0".equals(tag)) {
            return new ActivityAccessibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accessibility is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKAI: {
          if ("layout/activity_ask_ai_0".equals(tag)) {
            return new ActivityAskAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATINGHELP: {
          if ("layout/activity_floating_help_0".equals(tag)) {
            return new ActivityFloatingHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floating_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYEFFECT: {
          if ("layout/activity_key_effect_0".equals(tag)) {
            return new ActivityKeyEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYBOARDSETTING: {
          if ("layout/activity_keyboard_setting_0".equals(tag)) {
            return new ActivityKeyboardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keyboard_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINGUIDE: {
          if ("layout/activity_main_guide_0".equals(tag)) {
            return new ActivityMainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENHELP: {
          if ("layout/activity_screen_help_0".equals(tag)) {
            return new ActivityScreenHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSEX: {
          if ("layout/activity_select_sex_0".equals(tag)) {
            return new ActivitySelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGGUIDE: {
          if ("layout/activity_setting_guide_0".equals(tag)) {
            return new ActivitySettingGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADMEME: {
          if ("layout/activity_upload_meme_0".equals(tag)) {
            return new ActivityUploadMemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_meme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALL: {
          if ("layout/dialog_call_0".equals(tag)) {
            return new DialogCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEREGISTER: {
          if ("layout/dialog_deregister_0".equals(tag)) {
            return new DialogDeregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deregister is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETENTION: {
          if ("layout/dialog_retention_0".equals(tag)) {
            return new DialogRetentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retention is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCORE: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new DialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUP: {
          if ("layout/fragment_setup_0".equals(tag)) {
            return new FragmentSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKAI: {
          if ("layout/item_ask_ai_0".equals(tag)) {
            return new ItemAskAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKAIOPTIMIZE: {
          if ("layout/item_ask_ai_optimize_0".equals(tag)) {
            return new ItemAskAiOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_ai_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKAIPOLISH: {
          if ("layout/item_ask_ai_polish_0".equals(tag)) {
            return new ItemAskAiPolishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_ai_polish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPBOARDHISTORY: {
          if ("layout/item_clipboard_history_0".equals(tag)) {
            return new ItemClipboardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clipboard_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUILD: {
          if ("layout/item_guild_0".equals(tag)) {
            return new ItemGuildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guild is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEL: {
          if ("layout/item_model_0".equals(tag)) {
            return new ItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWOPTIMIZE: {
          if ("layout/item_new_optimize_0".equals(tag)) {
            return new ItemNewOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSOCIALRESULT: {
          if ("layout/item_new_social_result_0".equals(tag)) {
            return new ItemNewSocialResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_social_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIMIZE: {
          if ("layout/item_optimize_0".equals(tag)) {
            return new ItemOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLISH: {
          if ("layout/item_polish_0".equals(tag)) {
            return new ItemPolishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_polish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLISHLAYOUT: {
          if ("layout/item_polish_layout_0".equals(tag)) {
            return new ItemPolishLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_polish_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENE: {
          if ("layout/item_scene_0".equals(tag)) {
            return new ItemSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENERECOMMEND: {
          if ("layout/item_scene_recommend_0".equals(tag)) {
            return new ItemSceneRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALRESULT: {
          if ("layout/item_social_result_0".equals(tag)) {
            return new ItemSocialResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_result is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDAUTOCOLLECTUSERINFO: {
          if ("layout/keyboard_auto_collect_user_info_0".equals(tag)) {
            return new KeyboardAutoCollectUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_auto_collect_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDCONTAINER: {
          if ("layout/keyboard_container_0".equals(tag)) {
            return new KeyboardContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            // ToolbarBindingImpl is constructed from an array of root views, so the single view is
            // wrapped into a one-element array. The array overload of getDataBinder uses the same
            // constructor.
            return new ToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOCIALSTAGE: {
          if ("layout/view_social_stage_0".equals(tag)) {
            return new ViewSocialStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_social_stage is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every LAYOUT_ constant has a
    // case that either returns a binding or throws, so a known layout never yields null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Returns 0 both for a null tag
   * and for a tag not listed in InnerLayoutIdLookup, so callers get the same answer in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag without the exact "layout/..._0" form finds no key and falls through to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of getDataBinder. Only the toolbar layout is handled here. Every other layout
   * returns null, including ones the single-view form accepts. A null or empty array returns null
   * before any lookup, so views[0] below always exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layoutId and for any known layout other than the toolbar.
    return null;
  }

  /**
   * Resolves a BR field id to its variable name. Ids outside 0..3 yield null, since
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * BR ids and their variable names. Capacity 4 equals the number of entries below, and the ids
   * run from 0 to 3 without gaps.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "setupViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys must be exactly the strings the getDataBinder cases compare against. Otherwise
   * getLayoutId would return an id whose binding then fails the tag check. Example:
   * "layout/toolbar_0" maps to R.layout.toolbar, which INTERNAL_LAYOUT_ID_LOOKUP maps to 46, and
   * case 46 accepts that same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 47 matches the number of keys put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      sKeys.put("layout/activity_about_0", com.pridador.smartkeyboard.R.layout.activity_about);
      sKeys.put("layout/activity_accessibility_0", com.pridador.smartkeyboard.R.layout.activity_accessibility);
      sKeys.put("layout/activity_ask_ai_0", com.pridador.smartkeyboard.R.layout.activity_ask_ai);
      sKeys.put("layout/activity_feedback_0", com.pridador.smartkeyboard.R.layout.activity_feedback);
      sKeys.put("layout/activity_floating_help_0", com.pridador.smartkeyboard.R.layout.activity_floating_help);
      sKeys.put("layout/activity_guide_0", com.pridador.smartkeyboard.R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", com.pridador.smartkeyboard.R.layout.activity_help);
      sKeys.put("layout/activity_key_effect_0", com.pridador.smartkeyboard.R.layout.activity_key_effect);
      sKeys.put("layout/activity_keyboard_setting_0", com.pridador.smartkeyboard.R.layout.activity_keyboard_setting);
      sKeys.put("layout/activity_main_0", com.pridador.smartkeyboard.R.layout.activity_main);
      sKeys.put("layout/activity_main_guide_0", com.pridador.smartkeyboard.R.layout.activity_main_guide);
      sKeys.put("layout/activity_profile_0", com.pridador.smartkeyboard.R.layout.activity_profile);
      sKeys.put("layout/activity_report_0", com.pridador.smartkeyboard.R.layout.activity_report);
      sKeys.put("layout/activity_screen_help_0", com.pridador.smartkeyboard.R.layout.activity_screen_help);
      sKeys.put("layout/activity_select_sex_0", com.pridador.smartkeyboard.R.layout.activity_select_sex);
      sKeys.put("layout/activity_setting_0", com.pridador.smartkeyboard.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_guide_0", com.pridador.smartkeyboard.R.layout.activity_setting_guide);
      sKeys.put("layout/activity_setup_0", com.pridador.smartkeyboard.R.layout.activity_setup);
      sKeys.put("layout/activity_splash_0", com.pridador.smartkeyboard.R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_0", com.pridador.smartkeyboard.R.layout.activity_subscribe);
      sKeys.put("layout/activity_upload_meme_0", com.pridador.smartkeyboard.R.layout.activity_upload_meme);
      sKeys.put("layout/dialog_call_0", com.pridador.smartkeyboard.R.layout.dialog_call);
      sKeys.put("layout/dialog_deregister_0", com.pridador.smartkeyboard.R.layout.dialog_deregister);
      sKeys.put("layout/dialog_privacy_0", com.pridador.smartkeyboard.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_retention_0", com.pridador.smartkeyboard.R.layout.dialog_retention);
      sKeys.put("layout/dialog_score_0", com.pridador.smartkeyboard.R.layout.dialog_score);
      sKeys.put("layout/fragment_setup_0", com.pridador.smartkeyboard.R.layout.fragment_setup);
      sKeys.put("layout/item_ask_ai_0", com.pridador.smartkeyboard.R.layout.item_ask_ai);
      sKeys.put("layout/item_ask_ai_optimize_0", com.pridador.smartkeyboard.R.layout.item_ask_ai_optimize);
      sKeys.put("layout/item_ask_ai_polish_0", com.pridador.smartkeyboard.R.layout.item_ask_ai_polish);
      sKeys.put("layout/item_clipboard_history_0", com.pridador.smartkeyboard.R.layout.item_clipboard_history);
      sKeys.put("layout/item_guild_0", com.pridador.smartkeyboard.R.layout.item_guild);
      sKeys.put("layout/item_image_0", com.pridador.smartkeyboard.R.layout.item_image);
      sKeys.put("layout/item_menu_0", com.pridador.smartkeyboard.R.layout.item_menu);
      sKeys.put("layout/item_model_0", com.pridador.smartkeyboard.R.layout.item_model);
      sKeys.put("layout/item_new_optimize_0", com.pridador.smartkeyboard.R.layout.item_new_optimize);
      sKeys.put("layout/item_new_social_result_0", com.pridador.smartkeyboard.R.layout.item_new_social_result);
      sKeys.put("layout/item_optimize_0", com.pridador.smartkeyboard.R.layout.item_optimize);
      sKeys.put("layout/item_polish_0", com.pridador.smartkeyboard.R.layout.item_polish);
      sKeys.put("layout/item_polish_layout_0", com.pridador.smartkeyboard.R.layout.item_polish_layout);
      sKeys.put("layout/item_scene_0", com.pridador.smartkeyboard.R.layout.item_scene);
      sKeys.put("layout/item_scene_recommend_0", com.pridador.smartkeyboard.R.layout.item_scene_recommend);
      sKeys.put("layout/item_social_result_0", com.pridador.smartkeyboard.R.layout.item_social_result);
      sKeys.put("layout/keyboard_auto_collect_user_info_0", com.pridador.smartkeyboard.R.layout.keyboard_auto_collect_user_info);
      sKeys.put("layout/keyboard_container_0", com.pridador.smartkeyboard.R.layout.keyboard_container);
      sKeys.put("layout/toolbar_0", com.pridador.smartkeyboard.R.layout.toolbar);
      sKeys.put("layout/view_social_stage_0", com.pridador.smartkeyboard.R.layout.view_social_stage);
    }
  }
}
