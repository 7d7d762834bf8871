/*
 * Exposes the score dialog's close icon, star row and submit text as final fields and offers
 * static ways to create the binding for the dialog_score layout. Each overload without a component
 * fills in DataBindingUtil's default component and forwards to its deprecated twin. Inflation goes
 * through inflateInternal, and bind goes through ViewDataBinding.bind with a cast back to this
 * type. DialogScoreBindingImpl in this package supplies the three views to the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogScoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llStars;
    @NonNull
    public final android.widget.TextView tvSubmit;
    public DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llStars
        , android.widget.TextView tvSubmit
    ) {
        // The subclass passes 0 here because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llStars = llStars;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_score, root, attachToRoot, component);
    }
    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses neither a parent nor attachment; only the default component is added.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root gets no parent layout params and stays detached.
        return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_score, null, false, component);
    }
    public static DialogScoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the dialog_score layout id so that a binding for that layout is built over view,
        // and casts the result to this type.
        return (DialogScoreBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.dialog_score);
    }
}
