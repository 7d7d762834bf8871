/*
 * Concrete binding for the `item_ask_ai` layout. It only resolves views: the eight IDs are mapped
 * to array slots, and each view is handed to the base constructor. The class binds no data. Dirty
 * flags use a single bit, set by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings is true only between those two calls.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ItemAskAiBindingImpl extends ItemAskAiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers match the constructor's casts, for example `iv_bad_result` in slot 7
        // becomes ivBadResult and `iv_copy` in slot 8 becomes ivCopy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_send, 1);
        sViewsWithIds.put(R.id.ll_ai_send, 2);
        sViewsWithIds.put(R.id.tv_thinking, 3);
        sViewsWithIds.put(R.id.ll_ai_tips, 4);
        sViewsWithIds.put(R.id.tv_ai_send, 5);
        sViewsWithIds.put(R.id.rl_operate, 6);
        sViewsWithIds.put(R.id.iv_bad_result, 7);
        sViewsWithIds.put(R.id.iv_copy, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: initial bind
    private long mDirtyFlags = -1L;

    public ItemAskAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus the eight views with IDs in slots 1–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAskAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull java.lang.Object[] bindings) {
        // 0 local fields, so no observable registrations are made.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0, so a rebind is pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any variable ID without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so every change callback reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
