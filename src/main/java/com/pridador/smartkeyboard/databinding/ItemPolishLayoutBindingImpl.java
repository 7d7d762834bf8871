/*
 * Concrete binding for item_polish_layout. The public constructor asks mapBindings for a
 * twenty-slot array of the inflated views: slot 0 is the root ConstraintLayout and slots 1 to 19
 * come from sViewsWithIds. It then hands the nineteen child views to the superclass. The layout
 * has no variables or observed fields, so setVariable, onFieldChange and executeBindings change
 * nothing but the dirty flag, and every access to that flag is synchronized on the binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public class ItemPolishLayoutBindingImpl extends ItemPolishLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indexes the private constructor reads from the bindings
        // array; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.ll_text, 1);
        sViewsWithIds.put(R.id.tv_text, 2);
        sViewsWithIds.put(R.id.keyboard, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.iv_history, 5);
        sViewsWithIds.put(R.id.iv_ref, 6);
        sViewsWithIds.put(R.id.menu_view, 7);
        sViewsWithIds.put(R.id.menu_menu, 8);
        sViewsWithIds.put(R.id.menu_list, 9);
        sViewsWithIds.put(R.id.result_view, 10);
        sViewsWithIds.put(R.id.loading_img_view, 11);
        sViewsWithIds.put(R.id.loading_img, 12);
        sViewsWithIds.put(R.id.result_loading, 13);
        sViewsWithIds.put(R.id.result_List, 14);
        sViewsWithIds.put(R.id.iv_reset_scene, 15);
        sViewsWithIds.put(R.id.rv_recommend, 16);
        sViewsWithIds.put(R.id.result_tips, 17);
        sViewsWithIds.put(R.id.fail_view, 18);
        sViewsWithIds.put(R.id.fail_try, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPolishLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus the 19 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemPolishLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the indexes jump around. For
        // example, failTry is the first parameter and takes bindings[19], the slot given to
        // R.id.fail_try, while tvText comes last with bindings[2].
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[14]
            , (LottieAnimationView) bindings[13]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, already read by mapBindings, before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a full rebind as pending; requestRebind schedules the pass that later
                // calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked: sIncludes is null, so there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only clears the flag, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
