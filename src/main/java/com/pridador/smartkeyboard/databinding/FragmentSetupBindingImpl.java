/*
 * Keeps two text views in two-way sync with the SetupViewModel: textView8 with guideText, and
 * tvOpen with buttonText. Each change sets a bit in mDirtyFlags and requests a rebind: a new
 * model, a whole-field change in either observable, or a full invalidation. executeBindings later
 * takes and clears all the bits, re-reads only the affected fields and writes them to the views.
 * In the other direction, two InverseBindingListeners copy edited view text back into the model's
 * fields. They are attached as text watchers only when bit 3 is set. Every read and write of the
 * flags is synchronized on this instance.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.BR;
import com.pridador.smartkeyboard.R;

public class FragmentSetupBindingImpl extends FragmentSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to bindings-array slots 3–5. The constructor reads slots 0–2 as the root,
        // textView8 and tvOpen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_guide, 3);
        sViewsWithIds.put(R.id.tv_find_keyboard, 4);
        sViewsWithIds.put(R.id.video, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textView8androidTextAttrChanged = new InverseBindingListener() {
        // Copies textView8's current text into the model's guideText. If the model or guideText is
        // null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of SetupViewModel.guideText.get()
            //         is SetupViewModel.guideText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView8);
            // SetupViewModel.guideText
            androidx.databinding.ObservableField<java.lang.String> setupViewModelGuideText = null;
            // SetupViewModel.guideText != null
            boolean setupViewModelGuideTextJavaLangObjectNull = false;
            // SetupViewModel != null
            boolean setupViewModelJavaLangObjectNull = false;
            // SetupViewModel
            com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;



            setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelJavaLangObjectNull) {


                setupViewModelGuideText = setupViewModel.getGuideText();

                setupViewModelGuideTextJavaLangObjectNull = (setupViewModelGuideText) != (null);
                if (setupViewModelGuideTextJavaLangObjectNull) {




                    setupViewModelGuideText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvOpenandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the guide listener, for tvOpen into buttonText. The model is read from
        // mSetupViewModel at the moment of the edit, so it always writes to whichever model is
        // current.
        @Override
        public void onChange() {
            // Inverse of SetupViewModel.buttonText.get()
            //         is SetupViewModel.buttonText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvOpen);
            // SetupViewModel != null
            boolean setupViewModelJavaLangObjectNull = false;
            // SetupViewModel
            com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;
            // SetupViewModel.buttonText != null
            boolean setupViewModelButtonTextJavaLangObjectNull = false;
            // SetupViewModel.buttonText
            androidx.databinding.ObservableField<java.lang.String> setupViewModelButtonText = null;



            setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelJavaLangObjectNull) {


                setupViewModelButtonText = setupViewModel.getButtonText();

                setupViewModelButtonTextJavaLangObjectNull = (setupViewModelButtonText) != (null);
                if (setupViewModelButtonTextJavaLangObjectNull) {




                    setupViewModelButtonText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // bit 0: buttonText, bit 1: guideText, bit 2: setupViewModel, bit 3: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull java.lang.Object[] bindings) {
        // 2 local fields: slot 0 tracks buttonText and slot 1 tracks guideText, matching the
        // updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView8.setTag(null);
        this.tvOpen.setTag(null);
        setRootTag(root);
        // Sets only bit 3. Both read masks include that bit, so the first executeBindings reads
        // both texts and installs both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which means from a change until the next executeBindings
            // has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the setupViewModel variable is known. Any other ID leaves state untouched and
        // returns false.
        if (BR.setupViewModel == variableId) {
            setSetupViewModel((com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetupViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel SetupViewModel) {
        this.mSetupViewModel = SetupViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new model re-reads both fields. For example, 0x4
            // & 0xd = 0x4 and 0x4 & 0xe = 0x4, and the listeners also move to the new model's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.setupViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any slot other than 0 or 1 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSetupViewModelButtonText((com.tools.base.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeSetupViewModelGuideText((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for a whole-field change. For any other property ID it returns false, and
     * the flags stay as they are.
     */
    private boolean onChangeSetupViewModelButtonText(com.tools.base.databind.StringObservableField SetupViewModelButtonText, int fieldId) {
        // BR._all means the whole field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 under the same rule as buttonText, so only textView8 is refreshed on the next
     * pass.
     */
    private boolean onChangeSetupViewModelGuideText(com.tools.base.databind.StringObservableField SetupViewModelGuideText, int fieldId) {
        // BR._all means the whole field changed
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
        synchronized(this) {
            // Takes and clears the flags in one step. A change that arrives while the views are
            // being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // SetupViewModel.buttonText.get()
        java.lang.String setupViewModelButtonTextGet = null;
        // SetupViewModel
        com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;
        // SetupViewModel.buttonText
        com.tools.base.databind.StringObservableField setupViewModelButtonText = null;
        // SetupViewModel.guideText
        com.tools.base.databind.StringObservableField setupViewModelGuideText = null;
        // SetupViewModel != null
        boolean setupViewModelJavaLangObjectNull = false;
        // SetupViewModel.guideText.get()
        java.lang.String setupViewModelGuideTextGet = null;

        // 0xf covers all four bits, so with no bit set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. buttonText is re-read after its own change, a new model, or
            // the first bind. A guideText change alone (0x2 & 0xd = 0) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read SetupViewModel != null
                    setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
                if (setupViewModelJavaLangObjectNull) {


                    // read SetupViewModel.buttonText
                    setupViewModelButtonText = setupViewModel.getButtonText();
                }

                // Moves slot 0's listener onto the current field, or clears it when the model or
                // field is null. Later changes to this field then arrive in onFieldChange as slot
                // 0.
                updateRegistration(0, setupViewModelButtonText);
                // With a null model or field, the text stays null and tvOpen is given null text
                // below.
                if (setupViewModelButtonText != null) {
                    // read SetupViewModel.buttonText.get()
                    setupViewModelButtonTextGet = setupViewModelButtonText.get();
                }
            }
            // 0xe is bits 1, 2 and 3, the guideText counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read SetupViewModel != null
                    setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
                if (setupViewModelJavaLangObjectNull) {


                    // read SetupViewModel.guideText
                    setupViewModelGuideText = setupViewModel.getGuideText();
                }

                updateRegistration(1, setupViewModelGuideText);
                if (setupViewModelGuideText != null) {
                    // read SetupViewModel.guideText.get()
                    setupViewModelGuideTextGet = setupViewModelGuideText.get();
                }
            }
        }
        // Uses the same mask as the read, so textView8 is written only when guideText was re-read
        // in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, setupViewModelGuideTextGet);
        }
        // Bit 3 is set only by invalidateAll. The watchers are therefore attached on the first
        // bind and after a full invalidation, not on every model or text change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOpen, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOpenandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the value read under mask 0xd, which is null if the model or buttonText was
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpen, setupViewModelButtonTextGet);
        }
    }
}
