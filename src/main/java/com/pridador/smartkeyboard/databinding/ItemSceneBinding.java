/*
 * Abstract data-binding class for item_scene, holding two text views and one image view (clItem,
 * newItem and noneItem), which the constructor sets once. The component-free inflate and bind
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass R.layout.item_scene to ViewDataBinding and return the resulting binding as this type.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemSceneBinding extends ViewDataBinding {

  @NonNull
  public final TextView clItem;

  @NonNull
  public final TextView newItem;

  @NonNull
  public final ImageView noneItem;

  /**
   * Subclasses must pass views in the order clItem, newItem, noneItem; the two TextViews could be
   * swapped without a compile error.
   */
  public ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem, TextView newItem, ImageView noneItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.newItem = newItem;
    this.noneItem = noneItem;
  }

  public static ItemSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSceneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSceneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, inflateInternal binds the view that inflation added to root, not
    // root itself.
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSceneBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  @Deprecated
  public static ItemSceneBinding bind(View view, Object component) {
    // The cast assumes the binding the library builds for item_scene is of this type; otherwise it
    // throws ClassCastException.
    return (ItemSceneBinding)bind(component, view, R.layout.item_scene);
  }
}
