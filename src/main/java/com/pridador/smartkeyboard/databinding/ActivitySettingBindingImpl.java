/*
 * Binds the settings layout to a SettingViewModel through four observable fields: vipText and
 * userId feed two text views, and isLogin and isVip drive visibility. Each field has its own
 * registration slot, 0 to 3. A field change, a new view model or invalidateAll sets the matching
 * bit in mDirtyFlags and schedules a rebind. executeBindings snapshots and clears the bits under
 * the instance lock, re-reads only the fields whose mask is hit, and writes only the views tied to
 * those bits. vipText is also bound in reverse: an inverse listener, installed on a full pass,
 * copies text edits in mboundView3 back into the field.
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

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 22 are found by view id. Slots 0 to 6 have no entry, so mapBindings locates
        // those views through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_edit_info, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.ll_upload_meme, 12);
        sViewsWithIds.put(R.id.ll_evaluate, 13);
        sViewsWithIds.put(R.id.tv_use, 14);
        sViewsWithIds.put(R.id.ll_use, 15);
        sViewsWithIds.put(R.id.ll_feedback, 16);
        sViewsWithIds.put(R.id.ll_call_me, 17);
        sViewsWithIds.put(R.id.tv_other, 18);
        sViewsWithIds.put(R.id.ll_other, 19);
        sViewsWithIds.put(R.id.ll_110, 20);
        sViewsWithIds.put(R.id.ll_about, 21);
        sViewsWithIds.put(R.id.ll_deregister, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView1 to mboundView3 are bound views the superclass has no field for. executeBindings
     * sets mboundView1's visibility, mboundView2's text from userId and mboundView3's text from
     * vipText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView3's text changes, once setTextWatcher has installed this listener,
        // and writes the current text into viewModel.vipText. If the view model or its vipText
        // field is null, the text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.vipText.get()
            //         is viewModel.vipText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.vipText
            com.tools.base.databind.StringObservableField viewModelVipText = null;
            // viewModel
            com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read into a local once, so the null check and the later call see the
            // same reference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVipText = viewModel.getVipText();

                if (viewModelVipText != null) {
                    // read viewModel.vipText.set((java.lang.String) callbackArg_0)
                    viewModelVipText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 registration slots are used, one each for vipText, isLogin, isVip and userId.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared on the views found by tag (root plus slots 1 to 6) once they are
        // mapped, and setRootTag then ties the root to this binding.
        this.ivContent.setTag(null);
        this.ivVip.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "null" flag. It lies inside 0x3f and inside each sub-mask (0x31,
                // 0x32, 0x34, 0x38), so every field is re-read, and it is the only bit that
                // installs the text watcher at the 0x20 check.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x10 viewModel bit is part of every sub-mask, so a new view model refreshes all
            // four fields and re-registers them. It does not reinstall the text watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 vipText, 1 isLogin, 2 isVip, 3
        // userId. Each cast assumes the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipText((com.tools.base.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((com.tools.base.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((com.tools.base.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelUserId((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipText(com.tools.base.databind.StringObservableField ViewModelVipText, int fieldId) {
        // BR._all means all properties changed
        if (fieldId == BR._all) {
            // As with the other three handlers, only BR._all marks a bit here (0x1, 0x2, 0x4 or
            // 0x8 by slot); any other fieldId returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(com.tools.base.databind.BooleanObservableField ViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(com.tools.base.databind.BooleanObservableField ViewModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserId(com.tools.base.databind.StringObservableField ViewModelUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: changes that arrive during the pass set new bits for
        // a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tools.base.databind.StringObservableField viewModelVipText = null;
        int viewModelIsLoginViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVipTextGet = null;
        com.tools.base.databind.BooleanObservableField viewModelIsLogin = null;
        int viewModelIsVipViewVISIBLEViewGONE = 0;
        int viewModelIsVipViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUserIdGet = null;
        com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel viewModel = mViewModel;
        com.tools.base.databind.StringObservableField viewModelUserId = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet = false;
        com.tools.base.databind.BooleanObservableField viewModelIsVip = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = false;

        // 0x3f is all six mapped flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is vipText (0x1) plus viewModel (0x10) plus initial (0x20). A change to isVip
            // alone (0x4) skips this block and leaves mboundView3 untouched.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.vipText
                        viewModelVipText = viewModel.getVipText();
                    }
                    // Registering even a null field replaces whatever field slot 0 held before.
                    updateRegistration(0, viewModelVipText);


                    if (viewModelVipText != null) {
                        // read viewModel.vipText.get()
                        viewModelVipTextGet = viewModelVipText.get();
                    }
            }
            // 0x32 is isLogin plus viewModel plus initial. safeUnbox turns a null field or null
            // value into false, so a missing isLogin hides tvLogout with GONE.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin();
                    }
                    updateRegistration(1, viewModelIsLogin);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.get() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLoginViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 covers isVip. A true value makes ivContent and ivVip GONE and mboundView1
            // VISIBLE; false or null gives the reverse.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip();
                    }
                    updateRegistration(2, viewModelIsVip);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVip != null ? viewModelIsVip.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get()) ? View.VISIBLE : View.GONE
                    viewModelIsVipViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get()) ? View.GONE : View.VISIBLE
                    viewModelIsVipViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVipGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x38 covers userId; a null view model or field leaves viewModelUserIdGet null.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
                    updateRegistration(3, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.get()
                        viewModelUserIdGet = viewModelUserId.get();
                    }
            }
        }
        // Views are written only when their mask is hit. For example, a userId change (0x8) passes
        // only the 0x38 check below and updates mboundView2 alone.
        if ((dirtyFlags & 0x34L) != 0) {

            this.ivContent.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.ivVip.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When vipText is null or absent, null is passed as the text.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelVipTextGet);
        }
        // Only 0x20 reaches this, and only invalidateAll sets it, so the watcher is attached on
        // full passes and not on every rebind. The listener reads mViewModel on each change, so it
        // follows later view models.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tvLogout is VISIBLE only when isLogin reads true.
            this.tvLogout.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipText
        flag 1 (0x2L): viewModel.isLogin
        flag 2 (0x4L): viewModel.isVip
        flag 3 (0x8L): viewModel.userId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
