/*
 * Declares the typed view fields for the dialog_privacy data-binding layout, tvAgree, tvContent
 * and tvDisagree, plus static methods to create or attach it. The overloads without a component
 * use the app's default DataBindingComponent. They forward to deprecated overloads that pass the
 * dialog_privacy layout id to ViewDataBinding's inflateInternal or bind. A subclass such as
 * DialogPrivacyBindingImpl supplies the actual views through the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDisagree;
    /**
     * The views come in the order tvAgree, tvContent, tvDisagree; the Impl's slot numbering
     * differs, with content in slot 1 and agree in slot 2.
     */
    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAgree
        , android.widget.TextView tvContent
        , android.widget.TextView tvDisagree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_privacy and binds it together; attachToRoot true adds the view to root.
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_privacy, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload without a parent, so the view stays detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false yields an unattached view without parent layout params.
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.dialog_privacy, null, false, component);
    }
    public static DialogPrivacyBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_privacy, since the layout id decides which
        // binding class is built.
        return (DialogPrivacyBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.dialog_privacy);
    }
}
