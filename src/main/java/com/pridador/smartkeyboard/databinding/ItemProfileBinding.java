/*
 * Gives typed access to the item_profile layout. inflate builds the view tree and passes its root
 * to bind. bind looks up four required children by id, in the order item_del, item_edit,
 * item_other, item_view, and returns a binding holding them and the root. If any is absent it
 * throws a NullPointerException naming the first missing id, and later lookups are never tried.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final LinearLayout itemOther;

  @NonNull
  public final LinearLayout itemView;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemDel,
      @NonNull ImageView itemEdit, @NonNull LinearLayout itemOther,
      @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemDel = itemDel;
    this.itemEdit = itemEdit;
    this.itemOther = itemOther;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent. parent still
    // shapes the root's layout params, and when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    // A break leaves id set to the failed lookup and skips to the throw. For example, if the first
    // two views exist but item_other does not, the message names R.id.item_other.
    missingId: {
      id = R.id.item_del;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_other;
      LinearLayout itemOther = ViewBindings.findChildViewById(rootView, id);
      if (itemOther == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemProfileBinding((ConstraintLayout) rootView, itemDel, itemEdit, itemOther,
          itemView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
