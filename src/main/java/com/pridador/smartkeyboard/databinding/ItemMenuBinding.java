/*
 * Base binding for the item_menu layout, exposing one TextView named clItem. The static inflate
 * and bind methods create instances for that layout. Overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with the item_menu layout id and cast the result.
 * ItemMenuBindingImpl passes the TextView to the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView clItem;
    public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView clItem
    ) {
        // The subclass passes 0, since it registers no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the item to root at once; false lets root supply only layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the item's root layout params unresolved until it is added to a
        // container.
        return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_menu, null, false, component);
    }
    public static ItemMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing item_menu view and casts it to this type.
        return (ItemMenuBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_menu);
    }
}
