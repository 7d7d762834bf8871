/*
 * Binds the key-effect layout's root LinearLayout and six views with ids to typed fields, and
 * tracks pending rebinds in a dirty-flag word. The public constructor maps the tree into a
 * seven-slot array. The private constructor casts the slots into the base fields in the base
 * constructor's parameter order. No variables or observed fields are handled, so a rebind only
 * clears the flags.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivityKeyEffectBindingImpl extends ActivityKeyEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow these entries, menu_back at 1 through slider_vibration at 6, with 0 left
        // for the root.
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.sw_sound, 2);
        sViewsWithIds.put(R.id.slider_sound, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.sw_vibration, 5);
        sViewsWithIds.put(R.id.slider_vibration, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKeyEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root plus one for each of the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityKeyEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is menuBack, sliderSound, sliderVibration, swSound, swVibration,
        // tvTips, so the slots passed are 1, 3, 6, 2, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider) bindings[3]
            , (com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it after construction replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share a lock with invalidateAll, so an invalidation is
            // either read here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
