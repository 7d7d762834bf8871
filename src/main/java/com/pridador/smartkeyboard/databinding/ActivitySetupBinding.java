/*
 * Exposes the activity_setup layout's single id-tagged FrameLayout, container, and the static ways
 * to get an instance. The inflate overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins, which call ViewDataBinding.inflateInternal with this
 * layout's id. The bind overloads do the same for a tree that is already inflated.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Stores the FrameLayout handed in by the subclass. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters. With
        // attachToRoot true, the tree is also attached to root.
        return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setup, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false mean the result is detached.
        return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setup, null, false, component);
    }
    public static ActivitySetupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
        // For an already inflated activity_setup view. The library result is cast to this type.
        return (ActivitySetupBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_setup);
    }
}
