/*
 * Holds direct references to the close image, confirm text and title text of the dialog_pay
 * layout. inflate builds the layout detached, attaches it to a parent when asked, and passes the
 * root to bind. bind finds iv_dialog_close, tv_dialog_confirm and tv_dialog_title inside that
 * root. It returns a binding over the ConstraintLayout root or throws naming the first view it
 * could not find. These are the same ids used by DialogLoginBinding, but the search stays inside
 * this dialog's tree.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

/**
 * View binding for dialog_pay, also bound as the included usage-limit (pay) dialog of the keyboard container.
 */
public final class DialogPayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Reached only from bind once every lookup has returned a view, so all arguments are non-null.
   */
  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so leaving this block early leaves id naming the
    // first missing view. If both the title and confirm views are absent, the confirm id is
    // reported because it is checked first.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast expects dialog_pay's root to be a ConstraintLayout, and throws ClassCastException
      // otherwise.
      return new DialogPayBinding((ConstraintLayout) rootView, ivDialogClose, tvDialogConfirm, tvDialogTitle);
    }
    // Reports the missing view by resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
