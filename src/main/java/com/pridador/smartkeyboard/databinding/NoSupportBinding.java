/*
 * Gives typed references to four required children of the no_support layout.
 * KeyboardContainerBindingImpl calls bind on its no_support view when that view exists, and
 * inflate offers the same path for a freshly built layout. bind checks btn_creating, imageView19,
 * textView28 and view7 in that order and throws a NullPointerException naming the first missing
 * id. It then casts the root to ConstraintLayout.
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

public final class NoSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreating;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView textView28;

  /**
   * view7 is held as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View view7;

  private NoSupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreating,
      @NonNull ImageView imageView19, @NonNull TextView textView28, @NonNull View view7) {
    this.rootView = rootView;
    this.btnCreating = btnCreating;
    this.imageView19 = imageView19;
    this.textView28 = textView28;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_support, parent, false);
    // Adding to parent after inflation keeps the returned binding rooted at the layout itself; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSupportBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_creating;
      TextView btnCreating = ViewBindings.findChildViewById(rootView, id);
      if (btnCreating == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all four children were
      // found.
      return new NoSupportBinding((ConstraintLayout) rootView, btnCreating, imageView19, textView28,
          view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
