/*
 * Binding type for the item_new_social_result layout. The layout has no named child views, so only
 * the root held by the data binding base class is available. Each static inflate or bind overload
 * goes to ViewDataBinding with this layout id, which produces the binding object. Overloads
 * lacking a component argument fill in DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewSocialResultBinding extends ViewDataBinding {
    /**
     * No view parameters exist because the layout exposes none. The observed-field count is passed
     * straight to the base class.
     */
    public ItemNewSocialResultBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view joins root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ItemNewSocialResultBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_new_social_result, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is left unattached and gets no parent layout
        // params.
        return ViewDataBinding.<ItemNewSocialResultBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_new_social_result, null, false, component);
    }
    public static ItemNewSocialResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewSocialResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_new_social_result view. The cast depends on the base
        // class returning this layout's binding.
        return (ItemNewSocialResultBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_new_social_result);
    }
}
