/*
 * Declares the typed view fields for the dialog_retention data-binding layout: the ivClose image
 * and the tvBuy and tvPrice texts. It also offers static methods to create or attach the layout.
 * The overloads without a component use the app's default DataBindingComponent and forward to
 * deprecated overloads. Those pass the dialog_retention layout id to ViewDataBinding's
 * inflateInternal or bind. A subclass supplies the views through the constructor along with its
 * observable field count.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRetentionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    public DialogRetentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvBuy
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvBuy = tvBuy;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_retention and binds it in one call; with attachToRoot true the view is
        // added to root.
        return ViewDataBinding.<DialogRetentionBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_retention, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload with no parent, so the result is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns an unattached view without parent layout params.
        return ViewDataBinding.<DialogRetentionBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_retention, null, false, component);
    }
    public static DialogRetentionBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRetentionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from dialog_retention, because the layout id
        // selects which binding class is created.
        return (DialogRetentionBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.dialog_retention);
    }
}
