/*
 * Binds the keyboard_auto_social_phase_bar layout, which holds start, warming and dating phase
 * views (selected-state groups and labels, plain and star indicator images) plus phase and
 * screenshot containers. inflate puts the layout into the caller's parent and binds against it.
 * bind looks up nineteen required children by id, one after another, and either builds a holder of
 * final references or throws naming the first id not found. getRoot gives back the view that bind
 * was called on.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPhaseBarBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed ConstraintLayout, so the view at gp_phase_dating_selected must be a ConstraintLayout or
   * a subclass, or the assignment in bind throws ClassCastException. The same rule holds for each
   * typed field below.
   */
  @NonNull
  public final ConstraintLayout gpPhaseDatingSelected;

  @NonNull
  public final ConstraintLayout gpPhaseStartSelected;

  @NonNull
  public final ConstraintLayout gpPhaseWarmingSelected;

  /**
   * Each phase has a plain indicator and a star indicator, stored as separate ImageViews under
   * separate ids.
   */
  @NonNull
  public final ImageView ivDatingIndicator;

  @NonNull
  public final ImageView ivDatingIndicatorStar;

  @NonNull
  public final ImageView ivStartIndicator;

  @NonNull
  public final ImageView ivStartIndicatorStar;

  @NonNull
  public final ImageView ivWarmingIndicator;

  @NonNull
  public final ImageView ivWarmingIndicatorStar;

  @NonNull
  public final ConstraintLayout phaseContainer;

  @NonNull
  public final ConstraintLayout screenshotContainer;

  @NonNull
  public final TextView tvPhaseDating;

  @NonNull
  public final TextView tvPhaseDatingSelected;

  @NonNull
  public final TextView tvPhaseStart;

  @NonNull
  public final TextView tvPhaseStartSelected;

  /**
   * The warming phase has two labels, start and end, while the start and dating phases each have
   * one label and one selected label.
   */
  @NonNull
  public final TextView tvPhaseWarmingEnd;

  @NonNull
  public final TextView tvPhaseWarmingSelected;

  @NonNull
  public final TextView tvPhaseWarmingStart;

  @NonNull
  public final TextView tvScreenshot;

  /**
   * Private, so only bind can create an instance, and only after every argument has been found
   * non-null.
   */
  private KeyboardAutoSocialPhaseBarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout gpPhaseDatingSelected,
      @NonNull ConstraintLayout gpPhaseStartSelected,
      @NonNull ConstraintLayout gpPhaseWarmingSelected, @NonNull ImageView ivDatingIndicator,
      @NonNull ImageView ivDatingIndicatorStar, @NonNull ImageView ivStartIndicator,
      @NonNull ImageView ivStartIndicatorStar, @NonNull ImageView ivWarmingIndicator,
      @NonNull ImageView ivWarmingIndicatorStar, @NonNull ConstraintLayout phaseContainer,
      @NonNull ConstraintLayout screenshotContainer, @NonNull TextView tvPhaseDating,
      @NonNull TextView tvPhaseDatingSelected, @NonNull TextView tvPhaseStart,
      @NonNull TextView tvPhaseStartSelected, @NonNull TextView tvPhaseWarmingEnd,
      @NonNull TextView tvPhaseWarmingSelected, @NonNull TextView tvPhaseWarmingStart,
      @NonNull TextView tvScreenshot) {
    this.rootView = rootView;
    this.gpPhaseDatingSelected = gpPhaseDatingSelected;
    this.gpPhaseStartSelected = gpPhaseStartSelected;
    this.gpPhaseWarmingSelected = gpPhaseWarmingSelected;
    this.ivDatingIndicator = ivDatingIndicator;
    this.ivDatingIndicatorStar = ivDatingIndicatorStar;
    this.ivStartIndicator = ivStartIndicator;
    this.ivStartIndicatorStar = ivStartIndicatorStar;
    this.ivWarmingIndicator = ivWarmingIndicator;
    this.ivWarmingIndicatorStar = ivWarmingIndicatorStar;
    this.phaseContainer = phaseContainer;
    this.screenshotContainer = screenshotContainer;
    this.tvPhaseDating = tvPhaseDating;
    this.tvPhaseDatingSelected = tvPhaseDatingSelected;
    this.tvPhaseStart = tvPhaseStart;
    this.tvPhaseStartSelected = tvPhaseStartSelected;
    this.tvPhaseWarmingEnd = tvPhaseWarmingEnd;
    this.tvPhaseWarmingSelected = tvPhaseWarmingSelected;
    this.tvPhaseWarmingStart = tvPhaseWarmingStart;
    this.tvScreenshot = tvScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPhaseBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the layout is attached into parent, and parent then serves as the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the new views to it. The return value
    // is not needed because bind searches parent.
    inflater.inflate(R.layout.keyboard_auto_social_phase_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialPhaseBarBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after the block can name it.
    int id;
    // A break from any of the nineteen checks skips the return and reaches the throw. Lookups
    // after the first missing view never run.
    missingId: {
      // Lookups follow field order, so only the first missing id is reported. For example, if both
      // iv_dating_indicator and tv_screenshot are absent, the message names iv_dating_indicator.
      id = R.id.gp_phase_dating_selected;
      ConstraintLayout gpPhaseDatingSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseDatingSelected == null) {
        break missingId;
      }

      id = R.id.gp_phase_start_selected;
      ConstraintLayout gpPhaseStartSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseStartSelected == null) {
        break missingId;
      }

      id = R.id.gp_phase_warming_selected;
      ConstraintLayout gpPhaseWarmingSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseWarmingSelected == null) {
        break missingId;
      }

      id = R.id.iv_dating_indicator;
      ImageView ivDatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_dating_indicator_star;
      ImageView ivDatingIndicatorStar = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingIndicatorStar == null) {
        break missingId;
      }

      id = R.id.iv_start_indicator;
      ImageView ivStartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIndicator == null) {
        break missingId;
      }

      id = R.id.iv_start_indicator_star;
      ImageView ivStartIndicatorStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIndicatorStar == null) {
        break missingId;
      }

      id = R.id.iv_warming_indicator;
      ImageView ivWarmingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_warming_indicator_star;
      ImageView ivWarmingIndicatorStar = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmingIndicatorStar == null) {
        break missingId;
      }

      id = R.id.phase_container;
      ConstraintLayout phaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (phaseContainer == null) {
        break missingId;
      }

      id = R.id.screenshot_container;
      ConstraintLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }

      id = R.id.tv_phase_dating;
      TextView tvPhaseDating = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseDating == null) {
        break missingId;
      }

      id = R.id.tv_phase_dating_selected;
      TextView tvPhaseDatingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseDatingSelected == null) {
        break missingId;
      }

      id = R.id.tv_phase_start;
      TextView tvPhaseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseStart == null) {
        break missingId;
      }

      id = R.id.tv_phase_start_selected;
      TextView tvPhaseStartSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseStartSelected == null) {
        break missingId;
      }

      id = R.id.tv_phase_warming_end;
      TextView tvPhaseWarmingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseWarmingEnd == null) {
        break missingId;
      }

      id = R.id.tv_phase_warming_selected;
      TextView tvPhaseWarmingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseWarmingSelected == null) {
        break missingId;
      }

      id = R.id.tv_phase_warming_start;
      TextView tvPhaseWarmingStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseWarmingStart == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share a type, so swapping
      // two same-typed values would still compile but wire the wrong views.
      return new KeyboardAutoSocialPhaseBarBinding(rootView, gpPhaseDatingSelected,
          gpPhaseStartSelected, gpPhaseWarmingSelected, ivDatingIndicator, ivDatingIndicatorStar,
          ivStartIndicator, ivStartIndicatorStar, ivWarmingIndicator, ivWarmingIndicatorStar,
          phaseContainer, screenshotContainer, tvPhaseDating, tvPhaseDatingSelected, tvPhaseStart,
          tvPhaseStartSelected, tvPhaseWarmingEnd, tvPhaseWarmingSelected, tvPhaseWarmingStart,
          tvScreenshot);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, the same type as a null parent in inflate, so
    // callers see one exception type for both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
