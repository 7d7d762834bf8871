/*
 * Holds direct references to the seven views of the dialog_auth layout. The checkbox, two images
 * and four text views are exposed as public final fields, and the root LinearLayout is returned by
 * getRoot. inflate builds the layout detached, optionally adds it to a parent, and hands the root
 * to bind. bind looks each view up by id in a fixed order and either constructs the binding or
 * throws naming the first absent view. Once built, every field is non-null and never reassigned.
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

public final class DialogAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView ok;

  @NonNull
  public final android.widget.TextView privacy;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView userAgreement;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private DialogAuthBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.CheckBox checkbox, @NonNull android.widget.ImageView close, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView ok, @NonNull android.widget.TextView privacy, @NonNull android.widget.TextView title, @NonNull android.widget.TextView userAgreement) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.close = close;
    this.icon = icon;
    this.ok = ok;
    this.privacy = privacy;
    this.title = title;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, close, icon, ok, privacy, title, user_agreement. id is
    // updated before each one, so a break leaves it naming the first missing view. For example, if
    // close and title are both absent, the error names close.
    missingId: {
      id = R.id.checkbox;
      android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ok;
      android.widget.TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy;
      android.widget.TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      android.widget.TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Casting here requires dialog_auth's root to be a LinearLayout; a different root type fails
      // with a ClassCastException.
      return new DialogAuthBinding((android.widget.LinearLayout) rootView, checkbox, close, icon, ok, privacy, title, userAgreement);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
