/*
 * Gives typed access to the loading dialog layout. inflate builds the view tree from
 * R.layout.pl_loading_dialog_layout and passes its root to bind. bind looks up the LinearLayout
 * and the Lottie animation view, then builds the instance, or throws if either view is absent. The
 * root must be a ConstraintLayout for the cast in bind to succeed. Callers then read the two
 * children from the public final fields and the root from getRoot.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class PlLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout uploadLoadingRoot;

  @NonNull
  public final LottieAnimationView uploadLottieAnimate;

  private PlLoadingDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout uploadLoadingRoot,
      @NonNull LottieAnimationView uploadLottieAnimate) {
    this.rootView = rootView;
    this.uploadLoadingRoot = uploadLoadingRoot;
    this.uploadLottieAnimate = uploadLottieAnimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the inflated view. The parent only supplies layout params, and attachment happens below. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.pl_loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when both children are missing the error names
      // upload_loading_root.
      id = R.id.upload_loading_root;
      LinearLayout uploadLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoadingRoot == null) {
        break missingId;
      }

      id = R.id.upload_lottie_animate;
      LottieAnimationView uploadLottieAnimate = ViewBindings.findChildViewById(rootView, id);
      if (uploadLottieAnimate == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type can raise ClassCastException.
      return new PlLoadingDialogLayoutBinding((ConstraintLayout) rootView, uploadLoadingRoot,
          uploadLottieAnimate);
    }
    // Suppose the loading root is found but the animation view is absent. Then id still holds
    // R.id.upload_lottie_animate, and the message ends with that id's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
