/*
 * Holds the views of the item_phase_start_screentshot layout: a FrameLayout root and a
 * TopCropImageView found by id. The inflate overloads create the layout and pass its root to bind.
 * bind looks up the image and builds the object, or throws if the image is absent. Both fields are
 * set once in the private constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;

/** View binding of item_phase_start_screentshot (written in the form of the generated view bindings). */
public final class ItemPhaseStartScreentshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView imageScreenshot;

  private ItemPhaseStartScreentshotBinding(@NonNull FrameLayout rootView, @NonNull TopCropImageView imageScreenshot) {
    this.rootView = rootView;
    this.imageScreenshot = imageScreenshot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view itself when asked. attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_phase_start_screentshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and reach the exception below.
    missingId: {
      id = R.id.image_screenshot;
      TopCropImageView imageScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemPhaseStartScreentshotBinding((FrameLayout) rootView, imageScreenshot);
    }
    // id still holds image_screenshot, the only id looked up, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
