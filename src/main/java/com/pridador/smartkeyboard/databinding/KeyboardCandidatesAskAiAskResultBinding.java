/*
 * Keeps typed, final references to nine views of the ask-result layout: three TextViews, a
 * ScrollView, a ConstraintLayout, an ImageView and three LinearLayouts, so callers avoid repeated
 * findViewById calls. A binding comes either from inflate, which adds the layout's views into a
 * caller's parent and then binds that parent, or from bind on a hierarchy that already holds the
 * ids. bind looks the ids up one at a time and throws on the first absent one, so any binding it
 * returns has every field set.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class KeyboardCandidatesAskAiAskResultBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; after inflate it is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aiResult;

  @NonNull
  public final ScrollView aiResultScroll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAiAskToGetDeep;

  @NonNull
  public final LinearLayout llAskContinue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  /**
   * Private, so every instance passes through bind, which has already rejected null lookups.
   */
  private KeyboardCandidatesAskAiAskResultBinding(@NonNull View rootView,
      @NonNull TextView aiResult, @NonNull ScrollView aiResultScroll,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAiAskToGetDeep, @NonNull LinearLayout llAskContinue,
      @NonNull TextView title, @NonNull TextView toastText, @NonNull LinearLayout toastView) {
    this.rootView = rootView;
    this.aiResult = aiResult;
    this.aiResultScroll = aiResultScroll;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llAiAskToGetDeep = llAiAskToGetDeep;
    this.llAskContinue = llAskContinue;
    this.title = title;
    this.toastText = toastText;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent at once, and the binding is then
   * built over parent, so getRoot returns parent and lookups also cover children parent held
   * before.
   */
  @NonNull
  public static KeyboardCandidatesAskAiAskResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with the message "parent" rather than somewhere inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_ask_result, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiAskResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still names the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.ai_result;
      TextView aiResult = ViewBindings.findChildViewById(rootView, id);
      if (aiResult == null) {
        break missingId;
      }

      id = R.id.ai_result_scroll;
      ScrollView aiResultScroll = ViewBindings.findChildViewById(rootView, id);
      if (aiResultScroll == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ai_ask_to_get_deep;
      LinearLayout llAiAskToGetDeep = ViewBindings.findChildViewById(rootView, id);
      if (llAiAskToGetDeep == null) {
        break missingId;
      }

      id = R.id.ll_ask_continue;
      LinearLayout llAskContinue = ViewBindings.findChildViewById(rootView, id);
      if (llAskContinue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      return new KeyboardCandidatesAskAiAskResultBinding(rootView, aiResult, aiResultScroll,
          clContent, ivBack, llAiAskToGetDeep, llAskContinue, title, toastText, toastView);
    }
    // Example: if ai_result is found but ai_result_scroll is not, the break leaves id at
    // R.id.ai_result_scroll, the later seven ids are never checked, and the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
