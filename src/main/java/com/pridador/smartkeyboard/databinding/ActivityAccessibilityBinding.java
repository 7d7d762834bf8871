/*
 * Holds typed references to the seven views of the accessibility screen layout and offers the
 * static ways to obtain them. The inflate overloads resolve to inflateInternal with
 * R.layout.activity_accessibility, filling in the default binding component and, in the
 * one-argument form, a null parent with attachToRoot false. The bind overloads wrap a view already
 * inflated from that layout. There is no view-model field or setter, so callers drive the screen
 * only through these view fields.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public abstract class ActivityAccessibilityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final VideoView video;

  /**
   * Only stores the resolved views; the subclass passes in the lookup results and the count of
   * observed fields.
   */
  public ActivityAccessibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView anim, ImageView cancel, ConstraintLayout constraintLayout, TextView sure,
      TextView textView32, TextView textView33, VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.cancel = cancel;
    this.constraintLayout = constraintLayout;
    this.sure = sure;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.video = video;
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both public inflate paths behave identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still lends layout parameters but the new view is not added
    // to it.
    return ViewDataBinding.<ActivityAccessibilityBinding>inflateInternal(inflater, R.layout.activity_accessibility, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccessibilityBinding>inflateInternal(inflater, R.layout.activity_accessibility, null, false, component);
  }

  public static ActivityAccessibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessibilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_accessibility, the layout id passed
    // here.
    return (ActivityAccessibilityBinding)bind(component, view, R.layout.activity_accessibility);
  }
}
