/*
 * Binds the about screen's version text to the view model's observable version string. A
 * dirty-flag word records what changed: setViewModel and invalidateAll set bits and request a
 * rebind, and the observed field's callback sets another. executeBindings later takes and clears
 * the flags, re-reads the version, moves the field listener to the current field and writes the
 * text. Every access to the flag word holds the instance lock, so setters and callbacks can mark
 * changes while a binding pass reads them.
 */
package com.pridador.smartkeyboard.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.AboutViewModel;
import com.tools.base.databind.StringObservableField;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each listed id's view at its index in an 8-slot array that the
        // constructor casts from; slots 0 and 1, the root and the version text, are absent because
        // those views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imageView12, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.ll_user, 5);
        sViewsWithIds.put(R.id.ll_privacy, 6);
        sViewsWithIds.put(R.id.tv_infos, 7);
    }

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, local field 0, which executeBindings
        // registers on viewModel.version.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ToolBar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // The binding tags that located these two views are cleared once lookup is done.
        this.main.setTag(null);
        this.version.setTag(null);
        // Stores this binding on the root so a later bind on that root returns it.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single "all" bit and schedules the first
        // pass, so the text is written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x4 alone makes
                // executeBindings refresh every expression.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the one variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false so the caller can tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit makes the next pass re-read version from the new model and
            // re-register the listener; the old model's field stays observed until that pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the version field in executeBindings,
                // so this cast matches what updateRegistration stored.
                return onChangeViewModelVersion((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(StringObservableField ViewModelVersion, int fieldId) {
        // BR._all means the whole value changed. Other property ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for the flag just set.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewModel;
        String viewModelVersionGet = null;
        StringObservableField viewModelVersion = null;

        // Mask 0x7 covers all three flags, so a version change, a new model or a full invalidate
        // each lead to the same re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                // Registering null when there is no model drops the previous listener; for
                // example, after setViewModel(null) nothing is observed and the text below is set
                // to null.
                updateRegistration(0, viewModelVersion);


                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.version, viewModelVersionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
