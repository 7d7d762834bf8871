/*
 * Binding type for the item_new_optimize layout. The layout names no child views, so only the
 * root, held by the data binding base class, is reachable. Every static inflate or bind overload
 * calls ViewDataBinding with this layout id, and that call produces the binding object. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewOptimizeBinding extends ViewDataBinding {
    /**
     * Takes no views because the layout exposes none. Only the observed-field count reaches the
     * base class.
     */
    public ItemNewOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ItemNewOptimizeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_new_optimize, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, nothing is attached and no parent layout params apply.
        return ViewDataBinding.<ItemNewOptimizeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_new_optimize, null, false, component);
    }
    public static ItemNewOptimizeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing item_new_optimize view. The cast relies on the base class returning
        // this layout's binding.
        return (ItemNewOptimizeBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_new_optimize);
    }
}
