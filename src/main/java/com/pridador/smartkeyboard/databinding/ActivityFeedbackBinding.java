/*
 * Declares typed handles for the views of the feedback layout: text views, two EditTexts, three
 * plain View references, an ImageView and a RecyclerView, plus a bindable FeedbackViewModel slot.
 * Subclasses receive the resolved views through the constructor and must implement setViewModel.
 * getViewModel returns the stored model, or null before one is set. The inflate overloads all end
 * at inflateInternal with R.layout.activity_feedback, adding the default component where none is
 * given, and bind wraps an already inflated view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView contactTipAf;

  @NonNull
  public final TextView contactTipBe;

  /**
   * Typed as plain View, like contentQuestionBase and contentScreenshotBase, so callers get only
   * View methods from these without a cast.
   */
  @NonNull
  public final View contentContactBase;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final View contentQuestionBase;

  @NonNull
  public final View contentScreenshotBase;

  @NonNull
  public final TextView contentTipAf;

  @NonNull
  public final TextView contentTipBe;

  @NonNull
  public final TextView contentTipZj;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tip;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * Arguments are stored in declaration order into final fields; the base class takes the
   * component, the root and the number of observed fields.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactDesc, EditText contactInput, TextView contactTipAf, TextView contactTipBe,
      View contentContactBase, TextView contentDesc, EditText contentInput, View contentQuestionBase,
      View contentScreenshotBase, TextView contentTipAf, TextView contentTipBe, TextView contentTipZj,
      ImageView menuBack, RecyclerView rvList, TextView submit, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDesc = contactDesc;
    this.contactInput = contactInput;
    this.contactTipAf = contactTipAf;
    this.contactTipBe = contactTipBe;
    this.contentContactBase = contentContactBase;
    this.contentDesc = contentDesc;
    this.contentInput = contentInput;
    this.contentQuestionBase = contentQuestionBase;
    this.contentScreenshotBase = contentScreenshotBase;
    this.contentTipAf = contentTipAf;
    this.contentTipBe = contentTipBe;
    this.contentTipZj = contentTipZj;
    this.menuBack = menuBack;
    this.rvList = rvList;
    this.submit = submit;
    this.tip = tip;
  }

  /**
   * The implementing subclass decides how setting the model marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps this path identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the root unattached, so layout parameters from
    // a parent are not applied.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feedback, the layout id passed here.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
