/*
 * Exposes the profile layout's views as public final fields: the add and back buttons, the
 * empty-state container and its add text, the swipe-menu RecyclerView and a FrameLayout. It also
 * holds a bindable ProfileViewModel slot. Static factories inflate activity_profile or bind an
 * existing view, and each short overload supplies DataBindingUtil's default component to its
 * deprecated counterpart. The concrete subclass stores the model through setViewModel, and
 * getViewModel reads it back.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView profileAdd;
    @NonNull
    public final android.widget.ImageView profileBack;
    /**
     * The empty-state container and its add text are fields separate from the list and from the
     * header add button.
     */
    @NonNull
    public final android.widget.LinearLayout profileEmpty;
    @NonNull
    public final android.widget.TextView profileEmptyAdd;
    @NonNull
    public final com.pridador.smartkeyboard.ui.view.LeftSwipeMenuRecyclerView profileRecycler;
    @NonNull
    public final android.widget.FrameLayout profileView;

    /**
     * Only a subclass's setViewModel writes this field; it is null until that call.
     */
    @Bindable
    protected com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel mViewModel;

    /**
     * Views arrive already cast from the subclass, and parameters follow alphabetical field order
     * rather than slot order.
     */
    public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView profileAdd
        , android.widget.ImageView profileBack
        , android.widget.LinearLayout profileEmpty
        , android.widget.TextView profileEmptyAdd
        , com.pridador.smartkeyboard.ui.view.LeftSwipeMenuRecyclerView profileRecycler
        , android.widget.FrameLayout profileView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileAdd = profileAdd;
        this.profileBack = profileBack;
        this.profileEmpty = profileEmpty;
        this.profileEmptyAdd = profileEmptyAdd;
        this.profileRecycler = profileRecycler;
        this.profileView = profileView;
    }

    public abstract void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel viewModel);

    @Nullable
    public com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, which may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose root is added to root when attachToRoot is true.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, com.pridador.smartkeyboard.R.layout.activity_profile, null, false, component);
    }
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_profile; the returned binding is cast to this type.
        return (ActivityProfileBinding)bind(component, view, com.pridador.smartkeyboard.R.layout.activity_profile);
    }
}
