/*
 * Abstract binding for the `item_ask_ai` layout. It exposes eight views as final fields and
 * declares no binding variables. The inflate and bind overloads go to `ViewDataBinding` with
 * `R.layout.item_ask_ai`, using the default binding component unless a caller supplies one. A
 * concrete subclass builds the views array and passes each view to the constructor here.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemAskAiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadResult;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llAiSend;

  @NonNull
  public final LinearLayout llAiTips;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final TextView tvAiSend;

  @NonNull
  public final TextView tvThinking;

  @NonNull
  public final TextView tvUserSend;

  /**
   * The subclass passes 0 for `_localFieldCount`, since nothing observable is bound.
   */
  public ItemAskAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadResult, ImageView ivCopy, LinearLayout llAiSend, LinearLayout llAiTips,
      RelativeLayout rlOperate, TextView tvAiSend, TextView tvThinking, TextView tvUserSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadResult = ivBadResult;
    this.ivCopy = ivCopy;
    this.llAiSend = llAiSend;
    this.llAiTips = llAiTips;
    this.rlOperate = rlOperate;
    this.tvAiSend = tvAiSend;
    this.tvThinking = tvThinking;
    this.tvUserSend = tvUserSend;
  }

  @NonNull
  public static ItemAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so the deprecated four-argument overload does the
    // real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the given parent only when attachToRoot is true.
    return ViewDataBinding.<ItemAskAiBinding>inflateInternal(inflater, R.layout.item_ask_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAskAiBinding>inflateInternal(inflater, R.layout.item_ask_ai, null, false, component);
  }

  public static ItemAskAiBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for `item_ask_ai` on the view. The cast narrows its general
    // return type.
    return (ItemAskAiBinding)bind(component, view, R.layout.item_ask_ai);
  }
}
