/*
 * Declares typed view references and a bindable MainViewModel slot for the main screen layout,
 * plus static factories that inflate or bind that layout and return the concrete subclass. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent(). A subclass
 * passes the looked-up views to the constructor once and implements setViewModel, so the view
 * fields stay fixed for the binding's life.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiModelContainer;

  @NonNull
  public final TextView aiModelTips;

  @NonNull
  public final TextView aiModelTitle;

  @NonNull
  public final ConstraintLayout askAiContainer;

  @NonNull
  public final TextView askAiTips;

  @NonNull
  public final TextView askAiTitle;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout datingHelpContainer;

  @NonNull
  public final TextView datingHelpTips;

  @NonNull
  public final TextView datingHelpTitle;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgSkuGuide;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout keyboardSetting;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final View operateContentBase;

  @NonNull
  public final LinearLayout profileSetting;

  @NonNull
  public final View systemBarBaseLine;

  @NonNull
  public final View systemImeBaseLine;

  @NonNull
  public final ImageView topImage;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register. Each view
   * argument is stored without checks, so the subclass must supply them in exactly this order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiModelContainer, TextView aiModelTips, TextView aiModelTitle,
      ConstraintLayout askAiContainer, TextView askAiTips, TextView askAiTitle, View centerLine,
      ConstraintLayout datingHelpContainer, TextView datingHelpTips, TextView datingHelpTitle,
      ImageView imageView8, ImageView imgSkuGuide, ImageView ivSetting, ImageView ivVip,
      LinearLayout keyboardSetting, ConstraintLayout main, TextView openWechat,
      View operateContentBase, LinearLayout profileSetting, View systemBarBaseLine,
      View systemImeBaseLine, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiModelContainer = aiModelContainer;
    this.aiModelTips = aiModelTips;
    this.aiModelTitle = aiModelTitle;
    this.askAiContainer = askAiContainer;
    this.askAiTips = askAiTips;
    this.askAiTitle = askAiTitle;
    this.centerLine = centerLine;
    this.datingHelpContainer = datingHelpContainer;
    this.datingHelpTips = datingHelpTips;
    this.datingHelpTitle = datingHelpTitle;
    this.imageView8 = imageView8;
    this.imgSkuGuide = imgSkuGuide;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.keyboardSetting = keyboardSetting;
    this.main = main;
    this.openWechat = openWechat;
    this.operateContentBase = operateContentBase;
    this.profileSetting = profileSetting;
    this.systemBarBaseLine = systemBarBaseLine;
    this.systemImeBaseLine = systemImeBaseLine;
    this.topImage = topImage;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; the binding is returned either
   * way.
   */
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root view.
   */
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
