/*
 * Binds the keyboard_auto_social_result layout, which carries an animation with its text, two
 * groups for result and error states, auto-send containers, two lists and a retry button. inflate
 * attaches the layout into the caller's parent and binds against it. bind looks up twelve required
 * children in field order and either returns a holder of final references or throws naming the
 * first id not found.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bind casts whatever sits at anim to LottieAnimationView, so the layout must use that class
   * there.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout frameAutoSend;

  /**
   * Groups are ConstraintLayout helpers. gpError and gpResult are separate ids, and each is
   * required.
   */
  @NonNull
  public final Group gpError;

  @NonNull
  public final Group gpResult;

  @NonNull
  public final LinearLayout llAutoSend;

  @NonNull
  public final LinearLayout llAutoSendChecked;

  @NonNull
  public final LinearLayout llErrorContent;

  /**
   * Found by the id result_List, whose mixed case is part of the resource name and must match it
   * exactly.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView retryBtn;

  /**
   * A second RecyclerView. resultList and rvOptimize are distinct ids even though they share a
   * type.
   */
  @NonNull
  public final RecyclerView rvOptimize;

  @NonNull
  public final TextView tvAnim;

  private KeyboardAutoSocialResultBinding(@NonNull View rootView,
      @NonNull LottieAnimationView anim, @NonNull View bgView,
      @NonNull FrameLayout frameAutoSend, @NonNull Group gpError, @NonNull Group gpResult,
      @NonNull LinearLayout llAutoSend, @NonNull LinearLayout llAutoSendChecked,
      @NonNull LinearLayout llErrorContent, @NonNull RecyclerView resultList,
      @NonNull TextView retryBtn, @NonNull RecyclerView rvOptimize, @NonNull TextView tvAnim) {
    this.rootView = rootView;
    this.anim = anim;
    this.bgView = bgView;
    this.frameAutoSend = frameAutoSend;
    this.gpError = gpError;
    this.gpResult = gpResult;
    this.llAutoSend = llAutoSend;
    this.llAutoSendChecked = llAutoSendChecked;
    this.llErrorContent = llErrorContent;
    this.resultList = resultList;
    this.retryBtn = retryBtn;
    this.rvOptimize = rvOptimize;
    this.tvAnim = tvAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected first because the layout is attached into parent, and bind then treats parent as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is dropped, since bind finds the children by searching parent.
    inflater.inflate(R.layout.keyboard_auto_social_result, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialResultBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so the throw can report which view was absent.
    int id;
    // A break from any check skips the return and goes straight to the throw.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.frame_auto_send;
      FrameLayout frameAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (frameAutoSend == null) {
        break missingId;
      }

      id = R.id.gp_error;
      Group gpError = ViewBindings.findChildViewById(rootView, id);
      if (gpError == null) {
        break missingId;
      }

      id = R.id.gp_result;
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.ll_auto_send;
      LinearLayout llAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSend == null) {
        break missingId;
      }

      id = R.id.ll_auto_send_checked;
      LinearLayout llAutoSendChecked = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSendChecked == null) {
        break missingId;
      }

      id = R.id.ll_error_content;
      LinearLayout llErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContent == null) {
        break missingId;
      }

      id = R.id.result_List;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rv_optimize;
      RecyclerView rvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (rvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_anim;
      TextView tvAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With two RecyclerViews and two Groups,
      // a swap of same-typed values would still compile.
      return new KeyboardAutoSocialResultBinding(rootView, anim, bgView, frameAutoSend, gpError,
          gpResult, llAutoSend, llAutoSendChecked, llErrorContent, resultList, retryBtn,
          rvOptimize, tvAnim);
    }
    // getResourceName expands the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
