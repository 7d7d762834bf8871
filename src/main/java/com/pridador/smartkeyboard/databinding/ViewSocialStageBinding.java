/*
 * Declares the data-binding type for the view_social_stage layout, and it exposes no views of its
 * own. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the
 * overloads without a component argument pass DataBindingUtil's default component. bind(view)
 * forwards the same way to ViewDataBinding.bind with that id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSocialStageBinding extends ViewDataBinding {
    public ViewSocialStageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSocialStageBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.view_social_stage, root, attachToRoot, component);
    }
    @NonNull
    public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates with no parent and attachToRoot false, so the caller must add the
        // returned root to a view tree.
        return ViewDataBinding.<ViewSocialStageBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.view_social_stage, null, false, component);
    }
    public static ViewSocialStageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSocialStageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from view_social_stage, and a binding for any other
        // layout fails the cast.
        return (ViewSocialStageBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.view_social_stage);
    }
}
