/*
 * Declares the view handles and the view-model slot for the settings layout, plus static factories
 * that inflate or bind that layout. The constructor only stores the views it is handed; the
 * concrete subclass maps them from the layout and decides which of them receive data. Factories
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.activity_setting and cast the result to this type.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel, which then notifies BR.viewModel and schedules a
     * rebind.
     */
    @Bindable
    protected SettingViewModel mViewModel;
    /**
     * The view fields are final and assigned once in the constructor, each from the slot the
     * subclass mapped for that view.
     */
    public final androidx.cardview.widget.CardView header;
    public final android.widget.ImageView ivContent;
    public final android.widget.ImageView ivEditInfo;
    public final android.widget.ImageView ivHeader;
    public final android.widget.ImageView ivVip;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout ll110;
    public final android.widget.LinearLayout llAbout;
    public final android.widget.LinearLayout llCallMe;
    public final android.widget.LinearLayout llDeregister;
    public final android.widget.LinearLayout llEvaluate;
    public final android.widget.LinearLayout llFeedback;
    public final android.widget.LinearLayout llOther;
    public final android.widget.LinearLayout llUploadMeme;
    public final android.widget.LinearLayout llUse;
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    public final com.pridador.smartkeyboard.ui.view.ToolBar toolbar;
    public final android.widget.TextView tvLogout;
    public final android.widget.TextView tvOther;
    public final android.widget.TextView tvUse;
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView header
        , android.widget.ImageView ivContent
        , android.widget.ImageView ivEditInfo
        , android.widget.ImageView ivHeader
        , android.widget.ImageView ivVip
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout ll110
        , android.widget.LinearLayout llAbout
        , android.widget.LinearLayout llCallMe
        , android.widget.LinearLayout llDeregister
        , android.widget.LinearLayout llEvaluate
        , android.widget.LinearLayout llFeedback
        , android.widget.LinearLayout llOther
        , android.widget.LinearLayout llUploadMeme
        , android.widget.LinearLayout llUse
        , androidx.constraintlayout.widget.ConstraintLayout main
        , com.pridador.smartkeyboard.ui.view.ToolBar toolbar
        , android.widget.TextView tvLogout
        , android.widget.TextView tvOther
        , android.widget.TextView tvUse
    ) {
        // _localFieldCount tells the base class how many observable registration slots to
        // allocate; ActivitySettingBindingImpl passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivContent = ivContent;
        this.ivEditInfo = ivEditInfo;
        this.ivHeader = ivHeader;
        this.ivVip = ivVip;
        this.linearLayout = linearLayout;
        this.ll110 = ll110;
        this.llAbout = llAbout;
        this.llCallMe = llCallMe;
        this.llDeregister = llDeregister;
        this.llEvaluate = llEvaluate;
        this.llFeedback = llFeedback;
        this.llOther = llOther;
        this.llUploadMeme = llUploadMeme;
        this.llUse = llUse;
        this.main = main;
        this.toolbar = toolbar;
        this.tvLogout = tvLogout;
        this.tvOther = tvOther;
        this.tvUse = tvUse;
    }
    /**
     * Abstract so that the concrete binding can attach its own dirty-bit update and rebind to
     * every assignment.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned binding's root is a detached
        // view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through to inflateInternal; with attachToRoot false,
        // root only supplies layout params, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach give the same detached result as the one-argument
        // overload.
        return (ActivitySettingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setting, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here selects which binding class inflateInternal builds, so the cast
        // matches it.
        return (ActivitySettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setting, root, attachToRoot, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        // For a view tree already inflated from activity_setting, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here tells bind which binding class to construct for the view.
        return (ActivitySettingBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_setting);
    }
}
