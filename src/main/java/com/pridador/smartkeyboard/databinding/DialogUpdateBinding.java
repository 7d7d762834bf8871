/*
 * Gives callers typed references to the eight child views of the `dialog_update` layout, whose
 * root is a LinearLayout, so they need no view lookups of their own. Both inflate overloads
 * inflate the layout and pass the new root to bind. A caller can also call bind directly on a view
 * it has already inflated. bind finds every required child, and only then calls the private
 * constructor, which fills the final fields once. An instance therefore always holds non-null
 * views, as they stood in the tree at bind time.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.CircularProgressView;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView ivClose,
      @NonNull CircularProgressView progressBar, @NonNull RelativeLayout rlUpdate,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTips,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rlUpdate = rlUpdate;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTips = tvUpdateTips;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created detached, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A passed
    // parent still serves for layout params. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the
    // first view that was not found, for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if `iv_close` is
      // absent, imageView5 is found first, id becomes `R.id.iv_close`, the break fires, and the
      // last six views are never searched.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is assigned to the field's declared type, so a view of another class under
      // this ID fails with a ClassCastException rather than the missing-view error.
      CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The cast requires rootView itself to
      // be a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, imageView5, ivClose, progressBar,
          rlUpdate, tvUpdate, tvUpdateContent, tvUpdateTips, tvUpdateTitle);
    }
    // Turns the numeric ID into its full resource name, so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
