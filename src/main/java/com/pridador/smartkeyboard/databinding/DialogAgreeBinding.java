/*
 * Holds direct references to the views of the dialog_agree layout. inflate builds the layout and
 * passes its root to bind, which finds agree_text and pay_btn by id. bind then either wraps the
 * root LinearLayout with both views or throws when one of them is absent.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView agreeText;

  @NonNull
  public final android.widget.TextView payBtn;

  private DialogAgreeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView agreeText, @NonNull android.widget.TextView payBtn) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves id naming the
    // first view that was not found. For example, if agree_text exists but pay_btn does not, id
    // holds R.id.pay_btn.
    missingId: {
      id = R.id.agree_text;
      android.widget.TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      android.widget.TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogAgreeBinding((android.widget.LinearLayout) rootView, agreeText, payBtn);
    }
    // Turns the failing id into its resource name so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
