/*
 * Plain holder for a dialog's root frame, two buttons and two text views; it neither inflates nor
 * looks up views itself.
 */
package app.login;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of pl_dialog_verify_login_layout; VerifyDialogBinder looks them up (agree,
 * cancel, tvInfo, tvTitle in that order).
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView dealText;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView dealText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.dealText = dealText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
