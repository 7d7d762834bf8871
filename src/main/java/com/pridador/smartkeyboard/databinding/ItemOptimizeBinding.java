/*
 * Gives typed access to the single text view of the item_optimize layout through the data binding
 * base class. The subclass's constructor passes that view in. Every static inflate and bind
 * overload ends in a ViewDataBinding call with the item_optimize layout id, which produces the
 * binding object. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptimizeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvText;
    /**
     * Keeps the text view handed in by the subclass. The observed-field count goes on to the base
     * class.
     */
    public ItemOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    @NonNull
    public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ItemOptimizeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_optimize, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view stays detached and receives no layout params from a parent.
        return ViewDataBinding.<ItemOptimizeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_optimize, null, false, component);
    }
    public static ItemOptimizeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an item_optimize view that already exists. The cast assumes the base class returns
        // this layout's binding.
        return (ItemOptimizeBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_optimize);
    }
}
