/*
 * Gives typed references to the arrow_view and tip_text children of the layout_default_tip_view
 * layout. bind finds each child by id in that order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it builds the binding around the root, cast to
 * ConstraintLayout.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.seekbar.widget.ArrowView;

public final class LayoutDefaultTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ArrowView, so the view under arrow_view must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final TextView tipText;

  private LayoutDefaultTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_tip_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_view;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new LayoutDefaultTipViewBinding((ConstraintLayout) rootView, arrowView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
