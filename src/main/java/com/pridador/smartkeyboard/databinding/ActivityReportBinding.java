/*
 * Exposes the report layout's text input, back button, RecyclerView list and submit text as public
 * final fields, together with a bindable FeedbackViewModel slot. Static factories inflate
 * activity_report or bind an existing view. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. A subclass implements setViewModel, and getViewModel returns the stored field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    public final android.widget.ImageView menuBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView submit;

    /**
     * This field is null until a subclass's setViewModel writes it.
     */
    @Bindable
    protected com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel mViewModel;

    /**
     * The subclass passes views that are already found and cast, in alphabetical field order.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText contentInput
        , android.widget.ImageView menuBack
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView submit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
        this.menuBack = menuBack;
        this.rvList = rvList;
        this.submit = submit;
    }

    /**
     * This is left to the concrete subclass, which decides whether setting the model triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel viewModel);

    @Nullable
    public com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the tree is returned
        // unattached.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view gets no parent layout params and is not attached.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_report, null, false, component);
    }
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_report tree.
        return (ActivityReportBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_report);
    }
}
