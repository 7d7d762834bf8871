/*
 * Holds typed, final references to nine views of the ask-AI container layout: two custom result
 * views, a ConstraintLayout Group, a LottieAnimationView, a plain View and several text, image and
 * layout views. inflate adds the layout's views into a caller-supplied parent and binds that
 * parent; bind works on any hierarchy that already contains the ids. Lookups follow a fixed order
 * and the first missing id aborts construction with an exception, so a binding either has every
 * field set or is not created.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiAskResultView;
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiPolishResultView;

public final class KeyboardCandidatesAskAiContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CandidatesAskAiAskResultView askAiAskResult;

  @NonNull
  public final CandidatesAskAiPolishResultView askAiPolishResult;

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  /**
   * A Group draws nothing itself; it applies visibility and elevation changes to the views it
   * references in its ConstraintLayout.
   */
  @NonNull
  public final Group gpTitleBar;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only path that calls it, after every lookup succeeded.
   */
  private KeyboardCandidatesAskAiContainerBinding(@NonNull View rootView,
      @NonNull CandidatesAskAiAskResultView askAiAskResult,
      @NonNull CandidatesAskAiPolishResultView askAiPolishResult, @NonNull TextView failTry,
      @NonNull LinearLayout failView, @NonNull Group gpTitleBar, @NonNull View imgBg,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView loading, @NonNull TextView title) {
    this.rootView = rootView;
    this.askAiAskResult = askAiAskResult;
    this.askAiPolishResult = askAiPolishResult;
    this.failTry = failTry;
    this.failView = failView;
    this.gpTitleBar = gpTitleBar;
    this.imgBg = imgBg;
    this.ivBack = ivBack;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent immediately and binds parent itself, so the caller gets
   * back its own ViewGroup from getRoot and has nothing left to add.
   */
  @NonNull
  public static KeyboardCandidatesAskAiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_container, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiContainerBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the throw after it can report which lookup failed.
    int id;
    missingId: {
      id = R.id.ask_ai_ask_result;
      // findChildViewById returns a generic type that is cast at this assignment, so a view of a
      // different class at this id throws ClassCastException here instead of yielding null.
      CandidatesAskAiAskResultView askAiAskResult = ViewBindings.findChildViewById(rootView, id);
      if (askAiAskResult == null) {
        break missingId;
      }

      id = R.id.ask_ai_polish_result;
      CandidatesAskAiPolishResultView askAiPolishResult = ViewBindings.findChildViewById(rootView, id);
      if (askAiPolishResult == null) {
        break missingId;
      }

      id = R.id.fail_try;
      TextView failTry = ViewBindings.findChildViewById(rootView, id);
      if (failTry == null) {
        break missingId;
      }

      id = R.id.fail_view;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.gp_title_bar;
      Group gpTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gpTitleBar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KeyboardCandidatesAskAiContainerBinding(rootView, askAiAskResult, askAiPolishResult,
          failTry, failView, gpTitleBar, imgBg, ivBack, loading, title);
    }
    // getResourceName yields the full package:type/name form, so for a missing loading view the
    // message ends with id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
