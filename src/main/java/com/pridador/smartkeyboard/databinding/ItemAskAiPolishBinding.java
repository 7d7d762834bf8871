/*
 * Data-binding holder for the item_ask_ai_polish layout, exposing one TextView, clItem, as a final
 * field set in the constructor. The inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads end in ViewDataBinding.bind. The shorter forms add
 * DataBindingUtil's default component. ItemAskAiPolishBindingImpl is the subclass that finds
 * clItem and passes it up.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemAskAiPolishBinding extends ViewDataBinding {
  @NonNull
  public final TextView clItem;

  /**
   * Unlike the optimize item, the root view gets no field of its own here; only the child TextView
   * is exposed.
   */
  public ItemAskAiPolishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
  }

  @NonNull
  public static ItemAskAiPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAskAiPolishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskAiPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAskAiPolishBinding>inflateInternal(inflater, R.layout.item_ask_ai_polish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAskAiPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned view is detached and has no
    // layout params from a parent.
    return ViewDataBinding.<ItemAskAiPolishBinding>inflateInternal(inflater, R.layout.item_ask_ai_polish, null, false, component);
  }

  public static ItemAskAiPolishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskAiPolishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_ask_ai_polish.
    return (ItemAskAiPolishBinding)bind(component, view, R.layout.item_ask_ai_polish);
  }
}
