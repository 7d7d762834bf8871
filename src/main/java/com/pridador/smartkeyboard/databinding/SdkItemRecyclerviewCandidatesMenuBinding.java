/*
 * Binds the candidate menu item layout, whose only view is an ImageView. inflate creates it from
 * R.layout.sdk_item_recyclerview_candidates_menu, and bind null-checks and casts that root.
 * candidatesMenuItem and getRoot therefore return the same ImageView, and no search by id takes
 * place.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;

public final class SdkItemRecyclerviewCandidatesMenuBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView candidatesMenuItem;

  private SdkItemRecyclerviewCandidatesMenuBinding(@NonNull ImageView rootView,
      @NonNull ImageView candidatesMenuItem) {
    this.rootView = rootView;
    this.candidatesMenuItem = candidatesMenuItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the ImageView and not its parent. The parent, if
    // any, supplies layout params, and it is attached below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sdk_item_recyclerview_candidates_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesMenuBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // candidatesMenuItem is the root itself. A root that is not an ImageView throws
    // ClassCastException.
    ImageView candidatesMenuItem = (ImageView) rootView;

    return new SdkItemRecyclerviewCandidatesMenuBinding((ImageView) rootView, candidatesMenuItem);
  }
}
