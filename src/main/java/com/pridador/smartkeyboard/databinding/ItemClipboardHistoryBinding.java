/*
 * Base binding for the item_clipboard_history layout; it exposes no child views, only the root
 * that ViewDataBinding holds. The static inflate and bind methods are the ways to create it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with the
 * item_clipboard_history layout id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClipboardHistoryBinding extends ViewDataBinding {
    public ItemClipboardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the root and the observable field count reach the base class, since the layout has
        // no id-tagged views.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemClipboardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated item is added to root at once; for a list
        // item it is usually false so that the list can add it later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemClipboardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemClipboardHistoryBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_clipboard_history, root, attachToRoot, component);
    }
    @NonNull
    public static ItemClipboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemClipboardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attach false, the item's root gets no parent layout params until it
        // is added somewhere.
        return ViewDataBinding.<ItemClipboardHistoryBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.item_clipboard_history, null, false, component);
    }
    public static ItemClipboardHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemClipboardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for this layout id is an ItemClipboardHistoryBinding.
        return (ItemClipboardHistoryBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.item_clipboard_history);
    }
}
