/*
 * View binding for the item_candidater_bar layout: a ConstraintLayout root plus 43 named child
 * views. Among them are two RecyclerViews, a constraint Group, and the app's own
 * CandidatesAiFunctionView and SceneLayout types. Both inflate overloads inflate that layout and
 * hand the root to bind. bind resolves each child by id in a fixed order and only then calls the
 * private constructor, so a returned binding has every field set. If a child is missing, bind
 * throws NullPointerException naming the first absent id. The binding keeps no state beyond these
 * final view references.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.CandidatesAiFunctionView;
import com.pridador.smartkeyboard.ui.view.SceneLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCandidaterBarBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot. bind casts the view it received only after
   * every child lookup succeeds, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CandidatesAiFunctionView is an app view class declared at ask_ai. Like every field below, it
   * is final and set once, and bind never leaves one null.
   */
  @NonNull
  public final CandidatesAiFunctionView askAi;

  /**
   * Typed as plain View, like dialogBg, so the layout may use any view class here and callers get
   * only the View API.
   */
  @NonNull
  public final View boView;

  @NonNull
  public final ConstraintLayout clClipboard;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final TextView clipboardTitle;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView dataCandidates;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final ConstraintLayout dialogDelete;

  @NonNull
  public final ImageView empty;

  /**
   * A ConstraintLayout Group helper, found by id like the other children. Setting its visibility
   * changes the views it references in the ConstraintLayout.
   */
  @NonNull
  public final Group gpDelete;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final SceneLayout itemPolishView;

  @NonNull
  public final ImageView ivCloseClipboard;

  @NonNull
  public final ImageView ivCloseMore;

  @NonNull
  public final ImageView ivCloseWords;

  @NonNull
  public final ImageView keyBoardIcon;

  /**
   * keyFloat and keySetting are RelativeLayout containers. Their icons are separate ImageView
   * fields resolved by their own ids, not reached through the container.
   */
  @NonNull
  public final RelativeLayout keyFloat;

  @NonNull
  public final ImageView keyFloatIcon;

  @NonNull
  public final ImageView keyModelsIcon;

  @NonNull
  public final RelativeLayout keySetting;

  @NonNull
  public final ImageView keySettingIcon;

  @NonNull
  public final RelativeLayout keySwitch;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final ImageView menuPolish;

  @NonNull
  public final ConstraintLayout menuView;

  @NonNull
  public final ImageView polishEmoji;

  @NonNull
  public final LinearLayout polishSay;

  @NonNull
  public final RecyclerView rvClipboardList;

  @NonNull
  public final RelativeLayout selectModels;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvKeyboardStatus;

  @NonNull
  public final TextView tvModels;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSetClipboard;

  @NonNull
  public final ConstraintLayout wordView;

  /**
   * Private, so instances come only from bind after all 43 lookups succeed. The parameters follow
   * the same order as the fields and as the bind call.
   */
  private ItemCandidaterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CandidatesAiFunctionView askAi, @NonNull View boView,
      @NonNull ConstraintLayout clClipboard, @NonNull ConstraintLayout clMore,
      @NonNull TextView clipboardTitle, @NonNull TextView close,
      @NonNull RecyclerView dataCandidates, @NonNull ConstraintLayout dataView,
      @NonNull View dialogBg, @NonNull ConstraintLayout dialogDelete, @NonNull ImageView empty,
      @NonNull Group gpDelete, @NonNull ImageView imageView17, @NonNull SceneLayout itemPolishView,
      @NonNull ImageView ivCloseClipboard, @NonNull ImageView ivCloseMore,
      @NonNull ImageView ivCloseWords, @NonNull ImageView keyBoardIcon,
      @NonNull RelativeLayout keyFloat, @NonNull ImageView keyFloatIcon,
      @NonNull ImageView keyModelsIcon, @NonNull RelativeLayout keySetting,
      @NonNull ImageView keySettingIcon, @NonNull RelativeLayout keySwitch,
      @NonNull ImageView menuArrow, @NonNull ImageView menuPolish,
      @NonNull ConstraintLayout menuView, @NonNull ImageView polishEmoji,
      @NonNull LinearLayout polishSay, @NonNull RecyclerView rvClipboardList,
      @NonNull RelativeLayout selectModels, @NonNull TextView textView22,
      @NonNull TextView textView24, @NonNull TextView title, @NonNull TextView toastText,
      @NonNull LinearLayout toastView, @NonNull TextView tvCustom, @NonNull TextView tvFloat,
      @NonNull TextView tvKeyboardStatus, @NonNull TextView tvModels, @NonNull TextView tvOk,
      @NonNull TextView tvSetClipboard, @NonNull ConstraintLayout wordView) {
    this.rootView = rootView;
    this.askAi = askAi;
    this.boView = boView;
    this.clClipboard = clClipboard;
    this.clMore = clMore;
    this.clipboardTitle = clipboardTitle;
    this.close = close;
    this.dataCandidates = dataCandidates;
    this.dataView = dataView;
    this.dialogBg = dialogBg;
    this.dialogDelete = dialogDelete;
    this.empty = empty;
    this.gpDelete = gpDelete;
    this.imageView17 = imageView17;
    this.itemPolishView = itemPolishView;
    this.ivCloseClipboard = ivCloseClipboard;
    this.ivCloseMore = ivCloseMore;
    this.ivCloseWords = ivCloseWords;
    this.keyBoardIcon = keyBoardIcon;
    this.keyFloat = keyFloat;
    this.keyFloatIcon = keyFloatIcon;
    this.keyModelsIcon = keyModelsIcon;
    this.keySetting = keySetting;
    this.keySettingIcon = keySettingIcon;
    this.keySwitch = keySwitch;
    this.menuArrow = menuArrow;
    this.menuPolish = menuPolish;
    this.menuView = menuView;
    this.polishEmoji = polishEmoji;
    this.polishSay = polishSay;
    this.rvClipboardList = rvClipboardList;
    this.selectModels = selectModels;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.title = title;
    this.toastText = toastText;
    this.toastView = toastView;
    this.tvCustom = tvCustom;
    this.tvFloat = tvFloat;
    this.tvKeyboardStatus = tvKeyboardStatus;
    this.tvModels = tvModels;
    this.tvOk = tvOk;
    this.tvSetClipboard = tvSetClipboard;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidaterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout root's layout_ attributes, so the
    // returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidaterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the call returns the layout's own root, which bind
    // needs. The parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_candidater_bar, parent, false);
    // Attaching is done here instead, after inflation; this path needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must carry every listed id below it with a matching view class, and rootView itself
   * must be a ConstraintLayout.
   */
  @NonNull
  public static ItemCandidaterBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view with this id but of another class throws ClassCastException instead of reaching the
      // missing-view error.
      id = R.id.ask_ai;
      CandidatesAiFunctionView askAi = ViewBindings.findChildViewById(rootView, id);
      if (askAi == null) {
        break missingId;
      }

      id = R.id.bo_view;
      // Assigned to View, so any view class under bo_view passes this check.
      View boView = ViewBindings.findChildViewById(rootView, id);
      if (boView == null) {
        break missingId;
      }

      id = R.id.cl_clipboard;
      ConstraintLayout clClipboard = ViewBindings.findChildViewById(rootView, id);
      if (clClipboard == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clipboard_title;
      TextView clipboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTitle == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_candidates;
      // The first of two RecyclerViews. The binding only finds them and attaches no adapter or
      // layout manager.
      RecyclerView dataCandidates = ViewBindings.findChildViewById(rootView, id);
      if (dataCandidates == null) {
        break missingId;
      }

      id = R.id.data_view;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      // Like bo_view, dialog_bg is accepted as any View type.
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      ConstraintLayout dialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gp_delete;
      Group gpDelete = ViewBindings.findChildViewById(rootView, id);
      if (gpDelete == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.item_polish_view;
      // SceneLayout is an app view class, so the layout must declare item_polish_view with that
      // class or a subclass for the assignment cast to succeed.
      SceneLayout itemPolishView = ViewBindings.findChildViewById(rootView, id);
      if (itemPolishView == null) {
        break missingId;
      }

      id = R.id.iv_close_clipboard;
      ImageView ivCloseClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseClipboard == null) {
        break missingId;
      }

      id = R.id.iv_close_more;
      ImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      id = R.id.iv_close_words;
      ImageView ivCloseWords = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWords == null) {
        break missingId;
      }

      id = R.id.key_board_icon;
      ImageView keyBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardIcon == null) {
        break missingId;
      }

      id = R.id.key_float;
      RelativeLayout keyFloat = ViewBindings.findChildViewById(rootView, id);
      if (keyFloat == null) {
        break missingId;
      }

      id = R.id.key_float_icon;
      ImageView keyFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyFloatIcon == null) {
        break missingId;
      }

      id = R.id.key_models_icon;
      ImageView keyModelsIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyModelsIcon == null) {
        break missingId;
      }

      id = R.id.key_setting;
      RelativeLayout keySetting = ViewBindings.findChildViewById(rootView, id);
      if (keySetting == null) {
        break missingId;
      }

      id = R.id.key_setting_icon;
      ImageView keySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (keySettingIcon == null) {
        break missingId;
      }

      id = R.id.key_switch;
      RelativeLayout keySwitch = ViewBindings.findChildViewById(rootView, id);
      if (keySwitch == null) {
        break missingId;
      }

      id = R.id.menu_arrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menu_polish;
      ImageView menuPolish = ViewBindings.findChildViewById(rootView, id);
      if (menuPolish == null) {
        break missingId;
      }

      id = R.id.menu_view;
      ConstraintLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.polish_emoji;
      ImageView polishEmoji = ViewBindings.findChildViewById(rootView, id);
      if (polishEmoji == null) {
        break missingId;
      }

      id = R.id.polish_say;
      LinearLayout polishSay = ViewBindings.findChildViewById(rootView, id);
      if (polishSay == null) {
        break missingId;
      }

      id = R.id.rv_clipboard_list;
      // rv_clipboard_list is a second RecyclerView, separate from data_candidates, so code must
      // pick the field for the list it means.
      RecyclerView rvClipboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvClipboardList == null) {
        break missingId;
      }

      id = R.id.select_models;
      RelativeLayout selectModels = ViewBindings.findChildViewById(rootView, id);
      if (selectModels == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If both cl_more, checked fourth, and
      // title, checked thirty-fourth, are absent, the exception names only cl_more.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toast_text;
      // toast_text and toast_view are checked separately against rootView, so bind does not
      // require the text to sit inside the toast container.
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_status;
      TextView tvKeyboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardStatus == null) {
        break missingId;
      }

      id = R.id.tv_models;
      TextView tvModels = ViewBindings.findChildViewById(rootView, id);
      if (tvModels == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_set_clipboard;
      TextView tvSetClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSetClipboard == null) {
        break missingId;
      }

      id = R.id.word_view;
      ConstraintLayout wordView = ViewBindings.findChildViewById(rootView, id);
      // Last of the 43 checks; getting past it means no break was taken.
      if (wordView == null) {
        break missingId;
      }

      // All 43 views are non-null here. Arguments are positional, so two views of the same type,
      // such as textView22 and textView24, would swap silently if reordered here or in the
      // constructor. The compiler catches only type mismatches.
      return new ItemCandidaterBarBinding((ConstraintLayout) rootView, askAi, boView, clClipboard,
          clMore, clipboardTitle, close, dataCandidates, dataView, dialogBg, dialogDelete, empty,
          gpDelete, imageView17, itemPolishView, ivCloseClipboard, ivCloseMore, ivCloseWords,
          keyBoardIcon, keyFloat, keyFloatIcon, keyModelsIcon, keySetting, keySettingIcon,
          keySwitch, menuArrow, menuPolish, menuView, polishEmoji, polishSay, rvClipboardList,
          selectModels, textView22, textView24, title, toastText, toastView, tvCustom, tvFloat,
          tvKeyboardStatus, tvModels, tvOk, tvSetClipboard, wordView);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the
    // package:type/entry form, for example com.pridador.smartkeyboard:id/cl_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means both inflate overloads fail the same way, since
    // they return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
