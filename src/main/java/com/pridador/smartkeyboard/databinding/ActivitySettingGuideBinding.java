/*
 * Holds four views of the settings-guide layout and the static factories that inflate or bind it.
 * The constructor stores the views handed to it by the concrete subclass; no view-model variable
 * is declared. Factories without a component argument use DataBindingUtil's default component and
 * delegate to overloads that pass R.layout.activity_setting_guide to inflateInternal or bind.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingGuideBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView ivBg;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView tvTips;
    public final android.view.View view5;
    public ActivitySettingGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView ivBg
        , android.widget.LinearLayout linearLayout2
        , android.widget.TextView tvTips
        , android.view.View view5
    ) {
        // The subclass passes 0 here, since this layout registers no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.linearLayout2 = linearLayout2;
        this.tvTips = tvTips;
        this.view5 = view5;
    }
    @NonNull
    public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false attach yields a detached root view.
        return (ActivitySettingGuideBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setting_guide, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_setting_guide, root, attachToRoot, component);
    }
    public static ActivitySettingGuideBinding bind(@NonNull View view) {
        // For a view tree already inflated from activity_setting_guide.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingGuideBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_setting_guide);
    }
}
