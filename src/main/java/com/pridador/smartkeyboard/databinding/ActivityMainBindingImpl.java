/*
 * Keeps the main screen's two image views in step with the view model's isVip flag, hiding both
 * when the flag holds true and showing them otherwise. setViewModel, invalidateAll and
 * onChangeViewModelIsVip set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears those bits, re-registers the isVip field under local id 0, and applies one shared
 * visibility value to both views. The other views in the layout are only looked up and stored,
 * never written here.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the two tagged image views; the nineteen ids
        // here fill slots 3 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_bar_base_line, 3);
        sViewsWithIds.put(R.id.system_ime_base_line, 4);
        sViewsWithIds.put(R.id.top_image, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
        sViewsWithIds.put(R.id.imageView8, 7);
        sViewsWithIds.put(R.id.operate_content_base, 8);
        sViewsWithIds.put(R.id.dating_help_container, 9);
        sViewsWithIds.put(R.id.dating_help_title, 10);
        sViewsWithIds.put(R.id.dating_help_tips, 11);
        sViewsWithIds.put(R.id.ask_ai_container, 12);
        sViewsWithIds.put(R.id.ask_ai_title, 13);
        sViewsWithIds.put(R.id.ask_ai_tips, 14);
        sViewsWithIds.put(R.id.ai_model_container, 15);
        sViewsWithIds.put(R.id.ai_model_title, 16);
        sViewsWithIds.put(R.id.ai_model_tips, 17);
        sViewsWithIds.put(R.id.center_line, 18);
        sViewsWithIds.put(R.id.keyboard_setting, 19);
        sViewsWithIds.put(R.id.profile_setting, 20);
        sViewsWithIds.put(R.id.open_wechat, 21);
    }


    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover the root, the two tagged views and the nineteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local id used for isVip. The slots are read out of order to fit
        // the superclass's parameter order; for example, slot 1 becomes ivVip and slot 2 becomes
        // imgSkuGuide.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Only the tagged views and the root need their tags cleared, since the other views were
        // found by id.
        this.imgSkuGuide.setTag(null);
        this.ivVip.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. It lies inside the 0x7 mask, so the first pass
                // reads isVip and sets both visibilities.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel is refused with false, and the view model stays
        // unchanged.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls inside 0x7, so swapping the view model re-reads isVip and
            // re-registers its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVip((com.tools.base.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (BR._all) mark flag 0x1; any other property id returns false and
     * causes no rebind.
     */
    private boolean onChangeViewModelIsVip(com.tools.base.databind.BooleanObservableField ViewModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and zeroing the flags under the lock lets a change made during the pass set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.pridador.smartkeyboard.ui.viewmodel.MainViewModel viewModel = mViewModel;
        // viewModel.isVip()
        com.tools.base.databind.BooleanObservableField viewModelIsVip = null;
        // viewModel.isVip().get()
        java.lang.Boolean viewModelIsVipGet = null;
        // ViewDataBinding.safeUnbox(viewModel.isVip().get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = false;
        // viewModel.isVip().get() ? View.GONE : View.VISIBLE
        int viewModelIsVipViewGONEViewVISIBLE = 0;

        // 0x7 covers isVip changed, view model replaced and full rebind; all three lead to the
        // same read and the same visibility update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVip()
                    viewModelIsVip = viewModel.isVip();
                }
                // Called even with null, so a null view model or a null isVip field stops
                // listening to the field registered before.
                updateRegistration(0, viewModelIsVip);

                if (viewModelIsVip != null) {
                    // read viewModel.isVip().get()
                    viewModelIsVipGet = viewModelIsVip.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.isVip().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = ViewDataBinding.safeUnbox(viewModelIsVipGet);
            // These bits go on the local copy only and record which branch was taken; nothing
            // later in this method reads 0x8 or 0x10.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
                        // read viewModel.isVip().get() ? View.GONE : View.VISIBLE
                viewModelIsVipViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the same value, so each pass hides or shows them together.
            this.imgSkuGuide.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.ivVip.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isVip().get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.isVip().get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
