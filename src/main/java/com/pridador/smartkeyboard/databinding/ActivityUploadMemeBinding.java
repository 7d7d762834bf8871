/*
 * Exposes three handles from the activity_upload_meme layout: a back ImageView, a TabLayout and a
 * ViewPager2. It also declares the static ways to get an instance. The inflate overloads without a
 * component pass DataBindingUtil's default component to deprecated twins, which call
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads do the same for a view
 * tree that already exists.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUploadMemeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView menuBack;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Copies the three views, in this parameter order, into the same-named final fields;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityUploadMemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView menuBack
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuBack = menuBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
        // true, the inflated tree is added to root.
        return ViewDataBinding.<ActivityUploadMemeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_upload_meme, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUploadMemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false give a detached result.
        return ViewDataBinding.<ActivityUploadMemeBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_upload_meme, null, false, component);
    }
    public static ActivityUploadMemeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUploadMemeBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_upload_meme. The result is cast to this type.
        return (ActivityUploadMemeBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_upload_meme);
    }
}
