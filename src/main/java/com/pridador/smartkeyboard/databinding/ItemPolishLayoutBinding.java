/*
 * Abstract data-binding class for the item_polish_layout layout, holding typed references to
 * nineteen of its views, including four RecyclerViews and a LottieAnimationView. Subclasses fill
 * every field through the single constructor, and the references never change afterwards. The
 * static overloads without a component supply DataBindingUtil's default component and end in the
 * deprecated overloads. Those pass R.layout.item_polish_layout to ViewDataBinding to inflate or
 * bind the view.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public abstract class ItemPolishLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final ImageView ivResetScene;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final ConstraintLayout loadingImgView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView menuMenu;

  @NonNull
  public final ConstraintLayout menuView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LottieAnimationView resultLoading;

  @NonNull
  public final LinearLayout resultTips;

  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout. A subclass
   * must pass each view in its own slot: many are the same type, so swapping two ImageViews such
   * as ivHistory and ivIcon would still compile.
   */
  public ItemPolishLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failTry, LinearLayout failView, ImageView ivHistory, ImageView ivIcon,
      ImageView ivRef, ImageView ivResetScene, ImageView keyboard, LinearLayout llText,
      ImageView loadingImg, ConstraintLayout loadingImgView, RecyclerView menuList,
      RecyclerView menuMenu, ConstraintLayout menuView, RecyclerView resultList,
      LottieAnimationView resultLoading, LinearLayout resultTips, ConstraintLayout resultView,
      RecyclerView rvRecommend, TextView tvText) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields;
    // ItemPolishLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.failTry = failTry;
    this.failView = failView;
    this.ivHistory = ivHistory;
    this.ivIcon = ivIcon;
    this.ivRef = ivRef;
    this.ivResetScene = ivResetScene;
    this.keyboard = keyboard;
    this.llText = llText;
    this.loadingImg = loadingImg;
    this.loadingImgView = loadingImgView;
    this.menuList = menuList;
    this.menuMenu = menuMenu;
    this.menuView = menuView;
    this.resultList = resultList;
    this.resultLoading = resultLoading;
    this.resultTips = resultTips;
    this.resultView = resultView;
    this.rvRecommend = rvRecommend;
    this.tvText = tvText;
  }

  /**
   * A non-null root with attachToRoot false still lets the new view's layout params match that
   * container.
   */
  public static ItemPolishLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPolishLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPolishLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolishLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and binds it with the given component; with attachToRoot
    // true it binds the view that inflation added to root rather than root itself.
    return ViewDataBinding.<ItemPolishLayoutBinding>inflateInternal(inflater, R.layout.item_polish_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemPolishLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemPolishLayoutBinding>inflateInternal(inflater, R.layout.item_polish_layout, null, false, component);
  }

  @Deprecated
  public static ItemPolishLayoutBinding bind(View view, Object component) {
    // The library returns a ViewDataBinding, so the cast assumes the binding made for
    // item_polish_layout is of this type, or it throws ClassCastException.
    return (ItemPolishLayoutBinding)bind(component, view, R.layout.item_polish_layout);
  }
}
