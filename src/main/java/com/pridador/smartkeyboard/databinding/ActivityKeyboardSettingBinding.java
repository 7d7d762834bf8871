/*
 * Exposes the keyboard-setting layout's views as fields: three LinearLayout rows, a
 * ConstraintLayout named main and a custom ToolBar. It also holds a bindable
 * KeyboardSettingViewModel slot and static factories that inflate or bind
 * activity_keyboard_setting. Subclasses implement setViewModel, and getViewModel reads the
 * protected field that they write. Non-deprecated factories supply DataBindingUtil's default
 * component and forward to the deprecated ones, where ViewDataBinding builds the binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeyboardSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llBirthday;
    @NonNull
    public final android.widget.LinearLayout llKeyboard;
    @NonNull
    public final android.widget.LinearLayout llSex;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.ToolBar toolbar;

    /**
     * Only a subclass's setViewModel writes this field; it is null until then.
     */
    @Bindable
    protected com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel mViewModel;

    /**
     * The concrete binding passes views that are already cast, with parameters in alphabetical
     * field order.
     */
    public ActivityKeyboardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBirthday
        , android.widget.LinearLayout llKeyboard
        , android.widget.LinearLayout llSex
        , androidx.constraintlayout.widget.ConstraintLayout main
        , com.pridador.smartkeyboard.ui.view.ToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBirthday = llBirthday;
        this.llKeyboard = llKeyboard;
        this.llSex = llSex;
        this.main = main;
        this.toolbar = toolbar;
    }

    /**
     * The concrete subclass decides how storing the model affects rebinding.
     */
    public abstract void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel viewModel);

    @Nullable
    public com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A convenience overload whose component comes from DataBindingUtil's process-wide
        // default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKeyboardSettingBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_keyboard_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned tree is detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<ActivityKeyboardSettingBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_keyboard_setting, null, false, component);
    }
    public static ActivityKeyboardSettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKeyboardSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityKeyboardSettingBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_keyboard_setting);
    }
}
