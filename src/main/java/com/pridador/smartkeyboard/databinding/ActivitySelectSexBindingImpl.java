/*
 * Binds the select-sex screen layout to a SelectSexViewModel and writes the view model's
 * ageAndZodiac string into dataText. The public constructor maps 16 view slots out of the inflated
 * root, passes them to the superclass, and then calls invalidateAll so the first executeBindings
 * pass runs. setViewModel, or a change reported by the registered ageAndZodiac field, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears those bits
 * under the instance lock, re-registers the current field in slot 0 and pushes its value to the
 * text view. The other mapped views are handed to the superclass with no data bound to them here.
 */
package com.pridador.smartkeyboard.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivitySelectSexBindingImpl extends ActivitySelectSexBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // so mapBindings finds those views by their layout tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.male, 5);
        sViewsWithIds.put(R.id.iv_male, 6);
        sViewsWithIds.put(R.id.male_text, 7);
        sViewsWithIds.put(R.id.iv_male_select, 8);
        sViewsWithIds.put(R.id.female, 9);
        sViewsWithIds.put(R.id.iv_female, 10);
        sViewsWithIds.put(R.id.female_text, 11);
        sViewsWithIds.put(R.id.iv_female_select, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.data_view, 14);
        sViewsWithIds.put(R.id.save, 15);
    }

    public ActivitySelectSexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots, matching the single slot 0 used in
        // executeBindings. Each cast must match the view type in the layout, or it throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.TimerPickerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // The views found through tags have those tags cleared once they are mapped, and
        // setRootTag then associates the root view with this binding.
        this.dataText.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the "null" flag from the mapping below and falls
                // inside executeBindings' 0x7 mask, so a full pass follows; any bits set earlier
                // are replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay nonzero from any change until executeBindings copies them and zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and ignores the value; a value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel ViewModel) {
        // The assignment is outside the lock; only the dirty-bit update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the viewModel flag, which falls within the 0x7 mask, so the next pass
            // re-reads ageAndZodiac from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the variable changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 0 holds ageAndZodiac. Any
        // other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeAndZodiac((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgeAndZodiac(com.tools.base.databind.StringObservableField ViewModelAgeAndZodiac, int fieldId) {
        // BR._all means all properties changed
        if (fieldId == BR._all) {
            // Only BR._all marks flag 0x1; any other fieldId returns false and leaves the flags
            // untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a change that arrives while this pass runs sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgeAndZodiacGet = null;
        com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel viewModel = mViewModel;
        com.tools.base.databind.StringObservableField viewModelAgeAndZodiac = null;

        // 0x7 covers the field flag, the viewModel flag and the initial flag, so any one of them
        // forces a re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ageAndZodiac
                    viewModelAgeAndZodiac = viewModel.getAgeAndZodiac();
                }
                // Called even when the field is null; passing null clears slot 0, so a field from
                // a replaced view model no longer drives rebinds.
                updateRegistration(0, viewModelAgeAndZodiac);


                if (viewModelAgeAndZodiac != null) {
                    // read viewModel.ageAndZodiac.get()
                    viewModelAgeAndZodiacGet = viewModelAgeAndZodiac.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null viewModel or a null field, viewModelAgeAndZodiacGet stays null and null
            // is passed to the adapter.
            TextViewBindingAdapter.setText(this.dataText, viewModelAgeAndZodiacGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ageAndZodiac
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
