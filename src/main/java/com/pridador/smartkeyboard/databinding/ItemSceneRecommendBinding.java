/*
 * Abstract data-binding class for item_scene_recommend, with a single text view, clItem, fixed at
 * construction. The three component-free factories pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand R.layout.item_scene_recommend to ViewDataBinding to inflate or
 * bind the view and return the resulting binding as this type.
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

public abstract class ItemSceneRecommendBinding extends ViewDataBinding {

  @NonNull
  public final TextView clItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch for changes.
   */
  public ItemSceneRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
  }

  public static ItemSceneRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSceneRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSceneRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, inflateInternal binds the view that inflation added to root rather
    // than root itself.
    return ViewDataBinding.<ItemSceneRecommendBinding>inflateInternal(inflater, R.layout.item_scene_recommend, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSceneRecommendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSceneRecommendBinding>inflateInternal(inflater, R.layout.item_scene_recommend, null, false, component);
  }

  @Deprecated
  public static ItemSceneRecommendBinding bind(View view, Object component) {
    // The library returns a ViewDataBinding, so the cast assumes the binding for
    // item_scene_recommend is of this type, or it throws ClassCastException.
    return (ItemSceneRecommendBinding)bind(component, view, R.layout.item_scene_recommend);
  }
}
