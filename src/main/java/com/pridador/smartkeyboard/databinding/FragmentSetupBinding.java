/*
 * Abstract binding for the `fragment_setup` layout. It exposes five views and the SetupViewModel
 * variable, and leaves setSetupViewModel and the rebind logic to a concrete subclass. All inflate
 * overloads go to `ViewDataBinding.inflateInternal`, and all bind overloads go to
 * `ViewDataBinding.bind`, always with `R.layout.fragment_setup`. The default binding component is
 * used unless a caller passes one.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.FontWeightTextView;
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel;

public abstract class FragmentSetupBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FontWeightTextView tvFindKeyboard;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final VideoView video;

  /**
   * Stays null until setSetupViewModel stores a model, so getSetupViewModel can return null.
   */
  @Bindable
  protected SetupViewModel mSetupViewModel;

  /**
   * `_localFieldCount` sets how many observable slots the base class tracks. The concrete subclass
   * passes 2.
   */
  public FragmentSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieGuide, TextView textView8, FontWeightTextView tvFindKeyboard,
      TextView tvOpen, VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieGuide = lottieGuide;
    this.textView8 = textView8;
    this.tvFindKeyboard = tvFindKeyboard;
    this.tvOpen = tvOpen;
    this.video = video;
  }

  /**
   * Left abstract so the implementation can record the change in its dirty flags and request a
   * rebind after storing the model.
   */
  public abstract void setSetupViewModel(@Nullable SetupViewModel setupViewModel);

  @Nullable
  public SetupViewModel getSetupViewModel() {
    return mSetupViewModel;
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource so the library inflates `fragment_setup` and returns its binding,
    // cast to this type.
    return ViewDataBinding.<FragmentSetupBinding>inflateInternal(inflater, R.layout.fragment_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupBinding>inflateInternal(inflater, R.layout.fragment_setup, null, false, component);
  }

  public static FragmentSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the `fragment_setup` layout on an already inflated view. The cast
    // narrows the library's general return type.
    return (FragmentSetupBinding)bind(component, view, R.layout.fragment_setup);
  }
}
