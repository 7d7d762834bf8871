/*
 * Data-binding holder for the item_ask_ai_optimize layout. It exposes that layout's LinearLayout
 * and TextView as final fields, set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter overloads only add DataBindingUtil's default component.
 * ItemAskAiOptimizeBindingImpl extends this class, finds the two views and passes them up.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemAskAiOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOptimize;

  @NonNull
  public final TextView tvText;

  /**
   * The views arrive already located. _localFieldCount goes straight to ViewDataBinding, and
   * ItemAskAiOptimizeBindingImpl passes 0 here because it observes no fields.
   */
  public ItemAskAiOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOptimize, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptimize = llOptimize;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemAskAiOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAskAiOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the component overload below, which inflates with a null parent and no attach,
    // so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskAiOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAskAiOptimizeBinding>inflateInternal(inflater, R.layout.item_ask_ai_optimize, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAskAiOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAskAiOptimizeBinding>inflateInternal(inflater, R.layout.item_ask_ai_optimize, null, false, component);
  }

  public static ItemAskAiOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskAiOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_ask_ai_optimize, which is the layout id handed to
    // ViewDataBinding.bind.
    return (ItemAskAiOptimizeBinding)bind(component, view, R.layout.item_ask_ai_optimize);
  }
}
