/*
 * Gives typed access to the seven views of the AI question screen layout and the static ways to
 * create or attach its binding. Every inflate overload ends at inflateInternal with
 * R.layout.activity_ask_ai. The shorter ones add the default binding component, and the
 * one-argument form also adds a null parent and attachToRoot false. The bind overloads wrap an
 * already inflated view. There is no view-model field, so callers work through the view fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridador.smartkeyboard.R;

public abstract class ActivityAskAiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView linearLayout3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  /**
   * Each view argument is stored once into a final field; _localFieldCount goes to the base class,
   * which uses it to size its observed-field registrations.
   */
  public ActivityAskAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivClose, ImageView ivSend, TextView linearLayout3,
      ConstraintLayout main, RecyclerView rvContent, SwipeRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.rvContent = rvContent;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityAskAiBinding>inflateInternal(inflater, R.layout.activity_ask_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskAiBinding>inflateInternal(inflater, R.layout.activity_ask_ai, null, false, component);
  }

  public static ActivityAskAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ask_ai, the layout id passed here.
    return (ActivityAskAiBinding)bind(component, view, R.layout.activity_ask_ai);
  }
}
