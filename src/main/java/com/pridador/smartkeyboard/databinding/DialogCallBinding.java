/*
 * Declares the typed view fields of the dialog_call data-binding layout and the static ways to
 * create or attach it. Subclasses such as DialogCallBindingImpl pass in the views found in the
 * tree. The inflate overloads without a component fill in the app's default DataBindingComponent.
 * They then delegate to the deprecated overloads, which call into ViewDataBinding with the
 * dialog_call layout id. bind does the same for a view that already exists.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCallBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llWechat;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * DialogCallBindingImpl passes 0.
     */
    public DialogCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llPhone
        , android.widget.LinearLayout llWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llPhone = llPhone;
        this.llWechat = llWechat;
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_call and binds it in one step; when attachToRoot is true
        // the new view is added to root.
        return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_call, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the overload without a parent, so the result is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is not attached and gets no parent layout
        // params.
        return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_call, null, false, component);
    }
    public static DialogCallBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_call, since the layout id passed here
        // selects which binding class is built.
        return (DialogCallBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.dialog_call);
    }
}
