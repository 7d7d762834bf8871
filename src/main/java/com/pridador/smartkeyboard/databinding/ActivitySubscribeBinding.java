/*
 * Declares the typed handles for the activity_subscribe layout: two LinearLayouts (endTime and
 * payTypeView), an ImageView (subBack), a RecyclerView (subMember), and six TextViews, which
 * include hour, min and millisecond. It also declares the static inflate and bind entry points.
 * The fields are final and public, filled once by the constructor. Each overload without a
 * component forwards to a deprecated twin with DataBindingUtil's default component. That twin
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySubscribeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout endTime;
    @NonNull
    public final android.widget.TextView hour;
    @NonNull
    public final android.widget.TextView millisecond;
    @NonNull
    public final android.widget.TextView min;
    @NonNull
    public final android.widget.LinearLayout payTypeView;
    @NonNull
    public final android.widget.ImageView subBack;
    @NonNull
    public final android.widget.TextView subBtn;
    @NonNull
    public final android.widget.TextView subCheckbox;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subMember;
    @NonNull
    public final android.widget.TextView subRestore;
    /**
     * The ten views arrive in this fixed order and are copied into the fields of the same name.
     * Seven of them are TextViews or LinearLayouts, so a misplaced argument still compiles but
     * wires a field to the wrong view.
     */
    public ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout endTime
        , android.widget.TextView hour
        , android.widget.TextView millisecond
        , android.widget.TextView min
        , android.widget.LinearLayout payTypeView
        , android.widget.ImageView subBack
        , android.widget.TextView subBtn
        , android.widget.TextView subCheckbox
        , androidx.recyclerview.widget.RecyclerView subMember
        , android.widget.TextView subRestore
    ) {
        // Runs before the field assignments, as Java requires, so the base class knows the root
        // and field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.endTime = endTime;
        this.hour = hour;
        this.millisecond = millisecond;
        this.min = min;
        this.payTypeView = payTypeView;
        this.subBack = subBack;
        this.subBtn = subBtn;
        this.subCheckbox = subCheckbox;
        this.subMember = subMember;
        this.subRestore = subRestore;
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the four-argument overload, with the default component supplied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters. With
        // attachToRoot true, the new tree is attached to root.
        return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_subscribe, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached tree without parent layout parameters.
        return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_subscribe, null, false, component);
    }
    public static ActivitySubscribeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_subscribe. The library's return value is cast
        // to this type.
        return (ActivitySubscribeBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_subscribe);
    }
}
