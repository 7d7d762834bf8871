/*
 * Binds the keyboard_auto_social_permission layout. inflate adds the layout's views into the
 * caller's parent and then binds against that parent, while bind alone works on any view tree that
 * is already built. bind looks up six required children by id in a fixed order. It returns a
 * holder of final references, or throws naming the first id it could not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final ConstraintLayout contentBase;

  @NonNull
  public final TextView description;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView openPermission;

  @NonNull
  public final TextView title;

  private KeyboardAutoSocialPermissionBinding(@NonNull View rootView,
      @NonNull TextView closeDialog, @NonNull ConstraintLayout contentBase,
      @NonNull TextView description, @NonNull View mask, @NonNull TextView openPermission,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.contentBase = contentBase;
    this.description = description;
    this.mask = mask;
    this.openPermission = openPermission;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views are attached into parent, and parent itself becomes the root, so a null
    // parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the result to parent, which is
    // why bind receives parent and getRoot later returns it.
    inflater.inflate(R.layout.keyboard_auto_social_permission, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialPermissionBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it still names the view that was missing.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      id = R.id.close_dialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.content_base;
      ConstraintLayout contentBase = ViewBindings.findChildViewById(rootView, id);
      if (contentBase == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.open_permission;
      TextView openPermission = ViewBindings.findChildViewById(rootView, id);
      if (openPermission == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KeyboardAutoSocialPermissionBinding(rootView, closeDialog, contentBase,
          description, mask, openPermission, title);
    }
    // getResourceName turns the numeric id into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
