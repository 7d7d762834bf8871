/*
 * Holds one final reference for each id-tagged view of the activity_select_sex layout, plus the
 * SelectSexViewModel the screen is bound to. The views are three ConstraintLayouts (female, male,
 * main), five ImageViews, a TimerPickerView and seven TextViews. The views are assigned once in
 * the constructor and are public for direct use. The model lives in a protected @Bindable field
 * that getViewModel reads, while the abstract setViewModel leaves storing it to the concrete
 * subclass. The static inflate and bind overloads turn the activity_select_sex resource into an
 * instance. Each overload without a component argument delegates using DataBindingUtil's default
 * component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectSexBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dataText;
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.TimerPickerView dataView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout female;
    @NonNull
    public final android.widget.TextView femaleText;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFemale;
    @NonNull
    public final android.widget.ImageView ivFemaleSelect;
    @NonNull
    public final android.widget.ImageView ivMale;
    @NonNull
    public final android.widget.ImageView ivMaleSelect;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout male;
    @NonNull
    public final android.widget.TextView maleText;
    @NonNull
    public final android.widget.TextView save;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;

    @Bindable
    protected com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel mViewModel;

    /**
     * All sixteen views arrive in parameter order and are copied one-for-one into the fields of
     * the same name. Several share a type, such as the five ImageViews, so an argument in the
     * wrong position still compiles but wires a field to the wrong view.
     */
    public ActivitySelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dataText
        , com.pridador.smartkeyboard.ui.view.TimerPickerView dataView
        , androidx.constraintlayout.widget.ConstraintLayout female
        , android.widget.TextView femaleText
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivFemale
        , android.widget.ImageView ivFemaleSelect
        , android.widget.ImageView ivMale
        , android.widget.ImageView ivMaleSelect
        , androidx.constraintlayout.widget.ConstraintLayout main
        , androidx.constraintlayout.widget.ConstraintLayout male
        , android.widget.TextView maleText
        , android.widget.TextView save
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
    ) {
        // Must come first, as Java requires, so ViewDataBinding is set up with the root and field
        // count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataText = dataText;
        this.dataView = dataView;
        this.female = female;
        this.femaleText = femaleText;
        this.ivBack = ivBack;
        this.ivFemale = ivFemale;
        this.ivFemaleSelect = ivFemaleSelect;
        this.ivMale = ivMale;
        this.ivMaleSelect = ivMaleSelect;
        this.main = main;
        this.male = male;
        this.maleText = maleText;
        this.save = save;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Abstract, so what happens to the model depends entirely on the concrete subclass.
     * getViewModel reflects the change only if that subclass writes mViewModel.
     */
    public abstract void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel viewModel);

    @Nullable
    public com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only lends layout parameters. With
        // attachToRoot true, the inflated tree is added to it.
        return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_select_sex, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the returned tree is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_select_sex, null, false, component);
    }
    public static ActivitySelectSexBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectSexBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_select_sex. The library's result is cast to
        // this type.
        return (ActivitySelectSexBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_select_sex);
    }
}
