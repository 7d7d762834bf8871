/*
 * Connects the report screen's layout to its typed fields. The constructor walks the inflated view
 * tree once and places the root and four id-tagged views into an array, at the slots fixed in the
 * static block, then hands them to the parent class. The long mDirtyFlags, read and written only
 * while synchronized on this, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which requestRebind schedules. A FeedbackViewModel reaches the binding through
 * setVariable or setViewModel.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. Slot 0 is reserved for the root, so
        // the four ids take slots 1 to 4, and the array size passed to mapBindings is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.content_input, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order, so each cast must read the slot its id
        // was given: content_input comes first but sits in slot 2, and menu_back comes second but
        // sits in slot 1. The 0 passed as the local field count means no observable is watched,
        // which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried during mapping, so the view no longer holds
        // layout information in its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is set. By then the mDirtyFlags initializer has
        // already run, and this call overwrites it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping below assigns to a full refresh, as distinct
                // from 0x1, which is listed for the view model.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel ViewModel) {
        // Only records the model in the inherited field. No dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ViewModel;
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
            // Taking the flags and zeroing them in one locked step makes hasPendingBindings report
            // false afterwards. No view property is set from the copied bits here.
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
