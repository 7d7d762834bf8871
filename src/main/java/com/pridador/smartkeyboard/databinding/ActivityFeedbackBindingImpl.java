/*
 * Binds the feedback activity layout to typed view fields and an optional FeedbackViewModel
 * through Android data binding. A static table maps sixteen view ids to slots 1 to 16 of the
 * bindings array, with slot 0 holding the root LinearLayout, and the constructor passes those
 * views to the superclass in its parameter order. The view model can be set directly or through
 * setVariable with BR.viewModel. executeBindings only clears the dirty flags and writes nothing to
 * the views.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a slot number. mapBindings puts the view with that id into that slot,
        // and the constructor below reads the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.content_question_base, 3);
        sViewsWithIds.put(R.id.content_tip_be, 4);
        sViewsWithIds.put(R.id.content_desc, 5);
        sViewsWithIds.put(R.id.content_tip_af, 6);
        sViewsWithIds.put(R.id.content_input, 7);
        sViewsWithIds.put(R.id.content_screenshot_base, 8);
        sViewsWithIds.put(R.id.content_tip_zj, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
        sViewsWithIds.put(R.id.content_contact_base, 11);
        sViewsWithIds.put(R.id.contact_tip_be, 12);
        sViewsWithIds.put(R.id.contact_desc, 13);
        sViewsWithIds.put(R.id.contact_tip_af, 14);
        sViewsWithIds.put(R.id.contact_input, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at 0 plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches the empty onFieldChange
        // switch. The views follow the superclass parameter order, not slot order, so bindings[13]
        // (contact_desc) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the bit the mapping at the end calls null. Flag 0 for
                // viewModel is never set, because setViewModel does not touch mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending, and executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll and hasPendingBindings
        // use, so a flag set after this block stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
