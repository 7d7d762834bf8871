/*
 * View binding for the phone-number screen: inflate creates the layout detached and passes its
 * root to bind, which finds six views by id in a fixed order and throws, naming the first one
 * missing.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/** Holds the views of pl_frag_input_phone_layout. */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PhoneNumberWatcher enables it only for a number the validator accepts.
   */
  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Its checked state decides whether Next sends at once or first shows the confirm dialog.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  /**
   * PlPhoneInputFrag attaches PhoneNumberWatcher here in onViewCreated and removes it in
   * onDestroyView.
   */
  @NonNull
  public final AppCompatEditText etInputPhone;

  /**
   * Shown only while the input is not blank; a click empties the field.
   */
  @NonNull
  public final AppCompatImageView ivClearInput;

  /**
   * A click finishes the hosting activity.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Its layout text is replaced by the style's title when that title is not blank.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private PhoneInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnNext,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatEditText etInputPhone,
      @NonNull AppCompatImageView ivClearInput, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbAgreement = cbAgreement;
    this.etInputPhone = etInputPhone;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.pl_frag_input_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnNext through tvTitle, so if both ivClose and tvTitle are missing, the
    // message names ivClose.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      AppCompatEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws.
      return new PhoneInputBinding((LinearLayout) rootView, btnNext, cbAgreement, etInputPhone,
          ivClearInput, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
