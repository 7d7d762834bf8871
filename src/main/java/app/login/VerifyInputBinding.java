/*
 * Holder for the verification-code screen's views, built by its public constructor from views the
 * caller has already found; it does no inflation or lookup itself.
 */
package app.login;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Holds the views of pl_frag_input_verify_layout; PlVerifyInputFrag looks them up. The root is
 * also kept as hideBordView.
 */
public final class VerifyInputBinding implements ViewBinding {
  @NonNull
  private final PlHideBordView rootView;

  /**
   * VerifyCodeWatcher enables it only while the code input is not blank.
   */
  @NonNull
  public final AppCompatTextView btnGetSubmit;

  @NonNull
  public final AppCompatEditText etInputVerify;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llInputArea;

  @NonNull
  public final LinearLayout llVerifyParent;

  @NonNull
  public final PlHideBordView hideBordView;

  @NonNull
  public final AppCompatTextView tvPhoneInfo;

  @NonNull
  public final AppCompatTextView tvResetGetVerify;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each argument as given; keeping hideBordView the same object as rootView, and every
   * view non-null, is up to the caller.
   */
  public VerifyInputBinding(@NonNull PlHideBordView rootView,
      @NonNull AppCompatTextView btnGetSubmit, @NonNull AppCompatEditText etInputVerify,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llInputArea,
      @NonNull LinearLayout llVerifyParent, @NonNull PlHideBordView hideBordView,
      @NonNull AppCompatTextView tvPhoneInfo, @NonNull AppCompatTextView tvResetGetVerify,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGetSubmit = btnGetSubmit;
    this.etInputVerify = etInputVerify;
    this.ivClose = ivClose;
    this.llInputArea = llInputArea;
    this.llVerifyParent = llVerifyParent;
    this.hideBordView = hideBordView;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvResetGetVerify = tvResetGetVerify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PlHideBordView getRoot() {
    // Typed as PlHideBordView, so callers get the custom root without a cast.
    return rootView;
  }
}
