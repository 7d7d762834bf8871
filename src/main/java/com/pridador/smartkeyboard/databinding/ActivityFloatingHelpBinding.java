/*
 * Declares the data binding for the activity_floating_help layout, with a Lottie animation view
 * and a TextView that a subclass supplies through the constructor. Every static inflate and bind
 * method routes to ViewDataBinding's inflateInternal or bind with that layout id. They use
 * DataBindingUtil's default component unless one is passed in, and the overloads that take a
 * component are deprecated.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFloatingHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieGuide;
    @NonNull
    public final android.widget.TextView openWechat;
    /**
     * _localFieldCount, the number of observable fields the subclass tracks, is passed straight to
     * ViewDataBinding.
     */
    public ActivityFloatingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieGuide
        , android.widget.TextView openWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieGuide = lottieGuide;
        this.openWechat = openWechat;
    }

    @NonNull
    public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFloatingHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_floating_help, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is not added to any
        // view group.
        return ViewDataBinding.<ActivityFloatingHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_floating_help, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_floating_help instead of inflating a new one.
     */
    public static ActivityFloatingHelpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFloatingHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type using the same layout id as inflate.
        return (ActivityFloatingHelpBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_floating_help);
    }
}
