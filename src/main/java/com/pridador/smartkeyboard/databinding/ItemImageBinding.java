/*
 * Base binding for the item_image layout, exposing a delete icon and the main image as final
 * fields. The static inflate and bind methods build instances for that layout. Overloads without a
 * component supply DataBindingUtil's default one and forward to the deprecated overloads. Those
 * call inflateInternal or ViewDataBinding.bind with the item_image layout id and cast the result.
 * The constructor takes the delete icon first, then the image.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivImage;
    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivImage
    ) {
        // The field count from ItemImageBindingImpl is 0, since nothing observable is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false gives the item parent layout params without
        // adding it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the item's root layout params are not resolved against any container.
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_image, null, false, component);
    }
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding over an already inflated item_image view and casts it to this type.
        return (ItemImageBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_image);
    }
}
