/*
 * Exposes the guide layout's ViewPager2 and next-arrow ImageView as public final fields, and
 * offers static factories that inflate or bind that layout. Each inflate or bind overload without
 * a component passes DataBindingUtil's default component to its deprecated twin. That twin hands
 * the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * The subclass has already cast the view arguments; this constructor stores them after the
     * base class records the root and the field count.
     */
    public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNext
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNext = ivNext;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, and its root gets no
        // layout params from any parent.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_guide, null, false, component);
    }
    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_guide tree; the binding built for that
        // layout id is cast to this type.
        return (ActivityGuideBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_guide);
    }
}
