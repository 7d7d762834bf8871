/*
 * Binds the keyboard-setting screen's two text views to a KeyboardSettingViewModel in both
 * directions: executeBindings copies the view model's sex and age strings into the views, and two
 * inverse listeners write edited text back into the same fields. setViewModel, invalidateAll and
 * onFieldChange set bits in mDirtyFlags and ask for a rebind. executeBindings reads and clears
 * those bits under the object's lock before it touches any view. updateRegistration ties each
 * observable field to a local id, so a later set() on that field comes back through onFieldChange
 * and marks only the matching text view dirty.
 */
package com.pridador.smartkeyboard.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class ActivityKeyboardSettingBindingImpl extends ActivityKeyboardSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root, slots
        // 1 and 2 are the two tagged text views, and these four ids fill slots 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_sex, 4);
        sViewsWithIds.put(R.id.ll_birthday, 5);
        sViewsWithIds.put(R.id.ll_keyboard, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSex()
            //         is viewModel.getSex().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel viewModel = mViewModel;
            // viewModel.getSex()
            androidx.databinding.ObservableField<java.lang.String> viewModelSex = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSex = viewModel.getSex();
                if (viewModelSex != null) {
                    // read viewModel.getSex().set((java.lang.String) callbackArg_0)
                    viewModelSex.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same round trip as the sex listener, but for the second text view and the age
     * field, whose changes come back on local id 1 and flag 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAge()
            //         is viewModel.getAge().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.getAge()
            androidx.databinding.ObservableField<java.lang.String> viewModelAge = null;
            // viewModel
            com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAge = viewModel.getAge();
                if (viewModelAge != null) {
                    // read viewModel.getAge().set((java.lang.String) callbackArg_0)
                    viewModelAge.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public ActivityKeyboardSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots: the root at 0, the two tagged text views at 1 and 2, and the four
        // id-mapped views at 3 to 6. The private constructor then spreads the array into the
        // superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityKeyboardSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass reads both fields and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in, and no other code sets this bit. Every
                // mask in executeBindings includes 0x8, so this one bit refreshes both texts and
                // also installs the watchers.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model re-reads sex and age and
            // re-registers both fields. It does not reinstall the watchers, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the sex field and id 1 the age field, as registered in executeBindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSex((com.tools.base.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAge((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSex(com.tools.base.databind.StringObservableField ViewModelSex, int fieldId) {
        // BR._all is the whole-value change that set() reports. Any other property id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(com.tools.base.databind.StringObservableField ViewModelAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAge().get()
        java.lang.String viewModelAgeGet = null;
        // viewModel
        com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel viewModel = mViewModel;
        // viewModel.getSex().get()
        java.lang.String viewModelSexGet = null;
        // viewModel.getAge()
        com.tools.base.databind.StringObservableField viewModelAge = null;
        // viewModel.getSex()
        com.tools.base.databind.StringObservableField viewModelSex = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is sex (0x1), view model (0x4) and full rebind (0x8). For example,
                // setViewModel leaves 0x4, so this branch and the 0xe branch both run; a change to
                // age alone leaves 0x2 and skips this branch.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getSex()
                        viewModelSex = viewModel.getSex();
                    }
                    // Runs even when viewModelSex is null, so a null view model, or one whose sex
                    // field is null, stops listening to the field registered before.
                    updateRegistration(0, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.getSex().get()
                        viewModelSexGet = viewModelSex.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getAge()
                        viewModelAge = viewModel.getAge();
                    }
                    updateRegistration(1, viewModelAge);


                    if (viewModelAge != null) {
                        // read viewModel.getAge().get()
                        viewModelAgeGet = viewModelAge.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or null field leaves viewModelSexGet null, and that null is passed
            // to setText as is.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSexGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind. The three nulls leave out the before, on and after text
            // callbacks, so only the inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelAgeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sex
        flag 1 (0x2L): viewModel.age
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
