/*
 * Gives typed access to the three views of the item_model layout (an image, a select marker and a
 * model-name text) on top of the data binding base class. The subclass's constructor supplies
 * these field values. Each static inflate and bind overload ends in a ViewDataBinding call with
 * the item_model layout id, and that call produces the binding object for the layout. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemModelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.TextView tvModelName;
    /**
     * Stores the views handed over by the subclass. _localFieldCount reaches the base class as the
     * number of observed fields.
     */
    public ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage
        , android.widget.ImageView ivSelect
        , android.widget.TextView tvModelName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.tvModelName = tvModelName;
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when root is given and attachToRoot is true.
        return ViewDataBinding.<ItemModelBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_model, root, attachToRoot, component);
    }
    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is not attached to anything and gets no layout params from a
        // parent.
        return ViewDataBinding.<ItemModelBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_model, null, false, component);
    }
    public static ItemModelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemModelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an item_model view that is already inflated. The cast relies on the base bind
        // returning this layout's binding.
        return (ItemModelBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_model);
    }
}
