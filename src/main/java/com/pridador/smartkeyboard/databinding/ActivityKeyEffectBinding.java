/*
 * Exposes the key-effect layout's views as public final fields: the back ImageView, the sound and
 * vibration SwitchCompat toggles, the two EffectSlider controls and a tips text view. Static
 * factories inflate activity_key_effect or bind an existing view. Each non-deprecated overload
 * supplies DataBindingUtil's default component and forwards to the deprecated overload, where
 * ViewDataBinding creates the concrete binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeyEffectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView menuBack;
    /**
     * The switch and the slider for each effect are independent fields; nothing in the binding
     * ties their states together.
     */
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider sliderSound;
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider sliderVibration;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swSound;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swVibration;
    @NonNull
    public final android.widget.TextView tvTips;
    /**
     * Parameters come in alphabetical field order, and the concrete binding maps its id slots onto
     * that order.
     */
    public ActivityKeyEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView menuBack
        , com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider sliderSound
        , com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider sliderVibration
        , androidx.appcompat.widget.SwitchCompat swSound
        , androidx.appcompat.widget.SwitchCompat swVibration
        , android.widget.TextView tvTips
    ) {
        // The base class records the root and the field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuBack = menuBack;
        this.sliderSound = sliderSound;
        this.sliderVibration = sliderVibration;
        this.swSound = swSound;
        this.swVibration = swVibration;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKeyEffectBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_key_effect, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is left detached and the caller must add it.
        return ViewDataBinding.<ActivityKeyEffectBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_key_effect, null, false, component);
    }
    public static ActivityKeyEffectBinding bind(@NonNull View view) {
        // Accepts a view already inflated from activity_key_effect and returns the binding for it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKeyEffectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityKeyEffectBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_key_effect);
    }
}
