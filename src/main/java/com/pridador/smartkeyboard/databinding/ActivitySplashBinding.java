/*
 * Types the activity_splash layout, which exposes no id-tagged views, so the class carries no view
 * fields. Only the static inflate and bind entry points are declared, each forwarding with
 * DataBindingUtil's default component to ViewDataBinding's inflateInternal or bind for this
 * layout's id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Takes no views, only the component, the root and _localFieldCount, which pass straight to
     * ViewDataBinding.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
        // true, the inflated tree is added to it.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false return a detached tree.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_splash, null, false, component);
    }
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_splash. The result is cast to this type.
        return (ActivitySplashBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_splash);
    }
}
