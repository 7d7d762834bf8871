/*
 * Base binding for the item_guild layout, exposing the guide image and the indicator image as
 * final fields. Its static inflate and bind methods create instances for that layout.
 * Component-free overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those use inflateInternal or ViewDataBinding.bind with the item_guild layout id and
 * cast the result. ItemGuildBindingImpl supplies both image views to the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGuildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGuide;
    @NonNull
    public final android.widget.ImageView ivIndicator;
    public ItemGuildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGuide
        , android.widget.ImageView ivIndicator
    ) {
        // The field count passed by ItemGuildBindingImpl is 0, as it watches nothing observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuide = ivGuide;
        this.ivIndicator = ivIndicator;
    }

    @NonNull
    public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout params and the caller adds the view
        // later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGuildBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_guild, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root's layout params are not resolved against any
        // container.
        return ViewDataBinding.<ItemGuildBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_guild, null, false, component);
    }
    public static ItemGuildBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGuildBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing view for the item_guild layout id and casts it to
        // this type.
        return (ItemGuildBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_guild);
    }
}
