/*
 * Declares typed handles for the views of the about screen layout, plus a bindable AboutViewModel
 * slot, and the static ways to obtain them. Every inflate overload ends at inflateInternal with
 * R.layout.activity_about. The shorter overloads only fill in the default binding component, and
 * the one-argument form also passes a null parent with attachToRoot false. The bind overloads wrap
 * a view that is already inflated. Subclasses fill the view fields through the constructor and
 * supply setViewModel.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageView12;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView version;

  /**
   * Subclasses write this in setViewModel, and getViewModel reads it directly, so it stays null
   * until a model is set.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The views arrive already resolved and are stored once into final fields; _localFieldCount
   * tells the base class how many observable fields the subclass watches.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageView12, LinearLayout llPrivacy, LinearLayout llUser, ConstraintLayout main,
      TextView textView7, ToolBar toolbar, TextView tvInfos, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.llPrivacy = llPrivacy;
    this.llUser = llUser;
    this.main = main;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvInfos = tvInfos;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the default component here means this overload and the four-argument one inflate
    // the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_about, whose layout id is passed so the
    // matching binding is built.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
