/*
 * Declares typed handles for the activity_screen_help layout: a Lottie animation view and two text
 * views, plus the static entry points that produce an instance. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. That twin
 * passes this layout's resource id to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind
 * for a view tree that is already inflated. The view fields are final and set once, in the
 * constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScreenHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieGuide;
    @NonNull
    public final android.widget.TextView openWechat;
    @NonNull
    public final android.widget.TextView tvTips;
    public ActivityScreenHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieGuide
        , android.widget.TextView openWechat
        , android.widget.TextView tvTips
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieGuide = lottieGuide;
        this.openWechat = openWechat;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters. With
        // attachToRoot true, the new tree is also added to root.
        return ViewDataBinding.<ActivityScreenHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_screen_help, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and its root view gets no
        // parent layout parameters.
        return ViewDataBinding.<ActivityScreenHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_screen_help, null, false, component);
    }
    public static ActivityScreenHelpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScreenHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from activity_screen_help. The result of the library
        // call is cast to this type.
        return (ActivityScreenHelpBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_screen_help);
    }
}
