/*
 * Looks up the guide screen's views and stores them, but binds no expressions. onFieldChange
 * returns false for every id, and executeBindings only clears the dirty flags. setViewModel keeps
 * the model reference for getViewModel without marking anything dirty or asking for a rebind, so
 * no pass changes a view. invalidateAll and hasPendingBindings still run the usual flag cycle, so
 * the binding reports itself settled after one pass.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivityMainGuideBindingImpl extends ActivityMainGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the sixteen ids here fill slots 1 to 16, so every child view is
        // found by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.tv_guide_2, 7);
        sViewsWithIds.put(R.id.iv_copy_2, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.open_wechat, 10);
        sViewsWithIds.put(R.id.et_input, 11);
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.view_guide, 13);
        sViewsWithIds.put(R.id.tv_guide_1, 14);
        sViewsWithIds.put(R.id.iv_copy_1, 15);
        sViewsWithIds.put(R.id.iv_guide_6, 16);
    }


    public ActivityMainGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold the root plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable ids are registered, so no field change is routed to this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[14]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Only the root has a tag to clear, since every other view was found by id.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; hasPendingBindings returns true until
                // executeBindings zeros it.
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
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.MainViewModel ViewModel) {
        // Only the reference changes; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the pass's only effect, and it makes hasPendingBindings return
            // false.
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
