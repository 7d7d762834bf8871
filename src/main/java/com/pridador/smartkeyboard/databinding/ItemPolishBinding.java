/*
 * Abstract data-binding class for the item_polish layout, exposing its one text view as clItem.
 * The overloads without a component fill in DataBindingUtil's default component and fall through
 * to the deprecated overloads. Those hand the layout id to ViewDataBinding and return whatever
 * binding the library builds for it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemPolishBinding extends ViewDataBinding {

  @NonNull
  public final TextView clItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * listeners.
   */
  public ItemPolishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
  }

  public static ItemPolishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPolishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPolishBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, inflateInternal binds the view that inflation added to root, not
    // root itself.
    return ViewDataBinding.<ItemPolishBinding>inflateInternal(inflater, R.layout.item_polish, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemPolishBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemPolishBinding>inflateInternal(inflater, R.layout.item_polish, null, false, component);
  }

  @Deprecated
  public static ItemPolishBinding bind(View view, Object component) {
    // The library returns a ViewDataBinding, so this cast assumes the binding made for item_polish
    // is of this type; otherwise it throws ClassCastException.
    return (ItemPolishBinding)bind(component, view, R.layout.item_polish);
  }
}
