/*
 * Wraps the keyboard container's view tree in typed superclass fields. The public constructor has
 * mapBindings walk the tree once into a 27-slot array, using sViewsWithIds to place each view that
 * has an id. The private constructor then casts each slot into a field. The only state is the
 * dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class KeyboardContainerBindingImpl extends KeyboardContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots run from 2 to
        // 26; slots 0 and 1 are not listed because those views are found by their tags. For
        // example, voice_input lands in slot 5, and the private constructor passes that slot to
        // VoiceInputBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_pay, 2);
        sViewsWithIds.put(R.id.dialog_no_permission, 3);
        sViewsWithIds.put(R.id.dialog_login, 4);
        sViewsWithIds.put(R.id.voice_input, 5);
        sViewsWithIds.put(R.id.no_support, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
        sViewsWithIds.put(R.id.top_banner, 8);
        sViewsWithIds.put(R.id.iv_banner_people, 9);
        sViewsWithIds.put(R.id.iv_banner, 10);
        sViewsWithIds.put(R.id.iv_banner_try_btn, 11);
        sViewsWithIds.put(R.id.iv_close_banner, 12);
        sViewsWithIds.put(R.id.meme_pop_container, 13);
        sViewsWithIds.put(R.id.candidates_bar, 14);
        sViewsWithIds.put(R.id.composing_view, 15);
        sViewsWithIds.put(R.id.meme_container, 16);
        sViewsWithIds.put(R.id.skb_input_keyboard_view, 17);
        sViewsWithIds.put(R.id.auto_social_new, 18);
        sViewsWithIds.put(R.id.ask_ai_container, 19);
        sViewsWithIds.put(R.id.ll_no_screenshot, 20);
        sViewsWithIds.put(R.id.ll_heart_help, 21);
        sViewsWithIds.put(R.id.ll_screenshot, 22);
        sViewsWithIds.put(R.id.iv_screen_shot, 23);
        sViewsWithIds.put(R.id.guide_all_mask, 24);
        sViewsWithIds.put(R.id.iv_close, 25);
        sViewsWithIds.put(R.id.auto_view, 26);
    }

    public KeyboardContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than the highest index (26) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private KeyboardContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 are wrapped by a binding class's bind only when non-null, so an absent view
        // leaves that field null instead of failing inside bind. The 0 is the count of observable
        // local fields, and there are none.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.CandidatesAskAiContainerView) bindings[19]
            , (com.pridador.smartkeyboard.ui.view.AutoSocialNewView) bindings[18]
            , (com.pridador.smartkeyboard.ui.view.AutoChatView) bindings[26]
            , (android.widget.FrameLayout) bindings[7]
            , (com.pridador.smartkeyboard.ui.view.CandidatesBar) bindings[14]
            , (com.pridador.smartkeyboard.ui.view.ComposingView) bindings[15]
            , bindings[4] != null ? DialogLoginBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? DialogPermissionBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? DialogPayBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.pridador.smartkeyboard.ui.view.MemeContainerView) bindings[16]
            , (com.pridador.smartkeyboard.ui.view.MemePopContainerView) bindings[13]
            , bindings[6] != null ? NoSupportBinding.bind((android.view.View) bindings[6]) : null
            , (com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[5] != null ? VoiceInputBinding.bind((android.view.View) bindings[5]) : null
            );
        // These two views were located through their tags, so the tags are cleared once the fields
        // hold them.
        this.inputView.setTag(null);
        this.llInputKeyboardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags in this class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // leaves a nonzero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every variableId is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed field, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
