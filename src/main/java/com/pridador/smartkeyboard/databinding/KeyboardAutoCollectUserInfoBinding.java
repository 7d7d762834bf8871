/*
 * Binding type for the keyboard_auto_collect_user_info layout, which names no child views. Callers
 * can reach only the root, which the data binding base class holds. Every static inflate or bind
 * overload goes to ViewDataBinding with this layout id, which produces the binding object.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardAutoCollectUserInfoBinding extends ViewDataBinding {
    /**
     * Takes no view parameters because the layout exposes none. Only the observed-field count
     * reaches the base class.
     */
    public KeyboardAutoCollectUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<KeyboardAutoCollectUserInfoBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.keyboard_auto_collect_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the view detached and without parent layout params.
        return ViewDataBinding.<KeyboardAutoCollectUserInfoBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.keyboard_auto_collect_user_info, null, false, component);
    }
    public static KeyboardAutoCollectUserInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KeyboardAutoCollectUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing keyboard_auto_collect_user_info view. The cast assumes the base class
        // returns this layout's binding.
        return (KeyboardAutoCollectUserInfoBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.keyboard_auto_collect_user_info);
    }
}
