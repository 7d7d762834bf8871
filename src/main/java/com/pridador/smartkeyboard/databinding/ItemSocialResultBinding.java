/*
 * Gives typed access to two views of the item_social_result layout, an image named badResult and a
 * result text, through the data binding base class. The subclass's constructor supplies both
 * views. Each static inflate and bind overload calls ViewDataBinding with the item_social_result
 * layout id, and that call produces the binding object. Overloads lacking a component argument
 * pass DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSocialResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView badResult;
    @NonNull
    public final android.widget.TextView tvResult;
    /**
     * Stores the two views in the order the subclass passes them: image first, text second. The
     * observed-field count goes to the base class.
     */
    public ItemSocialResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badResult
        , android.widget.TextView tvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badResult = badResult;
        this.tvResult = tvResult;
    }

    @NonNull
    public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ItemSocialResultBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_social_result, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is not attached and gets no layout params from one.
        return ViewDataBinding.<ItemSocialResultBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_social_result, null, false, component);
    }
    public static ItemSocialResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_social_result view. The cast rests on the base bind
        // returning this layout's binding.
        return (ItemSocialResultBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_social_result);
    }
}
