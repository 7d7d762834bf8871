/*
 * Holds typed references to the views of the activity_main_guide layout, among them an input
 * field, copy icons, guide texts and a toolbar, along with a bindable MainViewModel slot. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main_guide, and return the concrete subclass. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass looks up the views once, passes
 * them to the constructor and implements setViewModel.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.FontWeightTextView;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel;

public abstract class ActivityMainGuideBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final CardView imageView3;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivGuide6;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final FontWeightTextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final FontWeightTextView tvGuide1;

  @NonNull
  public final FontWeightTextView tvGuide2;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewGuide;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
   * assigned.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Each view argument is stored as given and never reassigned, so the subclass must pass them in
   * this order.
   */
  public ActivityMainGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, CardView imageView3, ImageView ivCopy1, ImageView ivCopy2,
      ImageView ivGuide6, ConstraintLayout main, TextView openWechat, TextView textView4,
      FontWeightTextView textView5, TextView textView6, ToolBar toolbar,
      FontWeightTextView tvGuide1, FontWeightTextView tvGuide2, View view, View view2, View viewBg,
      View viewGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imageView3 = imageView3;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivGuide6 = ivGuide6;
    this.main = main;
    this.openWechat = openWechat;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.view = view;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewGuide = viewGuide;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; the binding is returned in
   * both cases.
   */
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root view is not attached to anything.
   */
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainGuideBinding>inflateInternal(inflater, R.layout.activity_main_guide, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainGuideBinding>inflateInternal(inflater, R.layout.activity_main_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMainGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_main_guide.
    return (ActivityMainGuideBinding)bind(component, view, R.layout.activity_main_guide);
  }
}
