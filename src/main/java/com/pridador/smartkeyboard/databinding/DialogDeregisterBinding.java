/*
 * Declares the typed view fields for the dialog_deregister data-binding layout: tvCancel,
 * tvContent and tvSure. It also provides static methods that create or attach that layout. The
 * overloads without a component use the app's default DataBindingComponent and forward to
 * deprecated overloads. Those pass the dialog_deregister layout id to ViewDataBinding's
 * inflateInternal or bind. A subclass such as DialogDeregisterBindingImpl supplies the views
 * through the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeregisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvSure;
    /**
     * Parameter order is tvCancel, tvContent, tvSure, which differs from the slot order the Impl
     * uses (content 1, cancel 2, sure 3).
     */
    public DialogDeregisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvContent
        , android.widget.TextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_deregister and binds it; attachToRoot true adds the view to root.
        return ViewDataBinding.<DialogDeregisterBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_deregister, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the overload with no parent, leaving the view unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view without parent layout params.
        return ViewDataBinding.<DialogDeregisterBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_deregister, null, false, component);
    }
    public static DialogDeregisterBinding bind(@NonNull View view) {
        // Binds an already-inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeregisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from dialog_deregister, because the layout id chooses
        // which binding class is made.
        return (DialogDeregisterBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.dialog_deregister);
    }
}
