/*
 * Binds the keyboard preview layout: a RelativeLayout holding a CandidatesBar and an
 * InputViewParent. inflate builds it from R.layout.sdk_skb_preview and calls bind. bind looks up
 * both views by id and returns them in public final fields, or throws when one is absent. Both
 * views come from the same root, so they are found within one inflated tree.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent;
import com.pridador.smartkeyboard.ui.view.CandidatesBar;

public final class SdkSkbPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandidatesBar candidatesBar;

  @NonNull
  public final InputViewParent skbInputKeyboardView;

  private SdkSkbPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CandidatesBar candidatesBar, @NonNull InputViewParent skbInputKeyboardView) {
    this.rootView = rootView;
    this.candidatesBar = candidatesBar;
    this.skbInputKeyboardView = skbInputKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkSkbPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkSkbPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the RelativeLayout rather than the parent.
    // An attachment, if requested, happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_skb_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkSkbPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The candidate bar is looked up first, so when both views are missing the error names
      // candidates_bar.
      id = R.id.candidates_bar;
      CandidatesBar candidatesBar = ViewBindings.findChildViewById(rootView, id);
      if (candidatesBar == null) {
        break missingId;
      }

      // id is overwritten before this search, so a failure here reports skb_input_keyboard_view
      // and not the bar.
      id = R.id.skb_input_keyboard_view;
      InputViewParent skbInputKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (skbInputKeyboardView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout throws ClassCastException
      // only once both children have been found.
      return new SdkSkbPreviewBinding((RelativeLayout) rootView, candidatesBar,
          skbInputKeyboardView);
    }
    // For example, if the bar is found but the keyboard container is not, id holds
    // R.id.skb_input_keyboard_view. The message then reads "Missing required view with ID: "
    // followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
