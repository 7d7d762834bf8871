/*
 * Gives typed access to the help layout's close text, custom ToolBar and content text, and
 * provides static inflate and bind factories for that layout. Overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated variants. Those variants
 * pass the activity_help layout id to ViewDataBinding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.ToolBar toolbar;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * The concrete binding calls this with views already located and cast; the base class receives
     * the root and the local field count first.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView close
        , com.pridador.smartkeyboard.ui.view.ToolBar toolbar
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the inflated tree is added to that parent;
        // otherwise the parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_help, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_help, null, false, component);
    }
    public static ActivityHelpBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_help, using the default component; the
        // result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHelpBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_help);
    }
}
