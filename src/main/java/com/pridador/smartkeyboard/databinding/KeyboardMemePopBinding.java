/*
 * Gives typed references to the two required children of the keyboard_meme_pop layout, a
 * RecyclerView and a LinearLayout. inflate builds the layout and hands its root to bind. bind
 * finds both children by id and, if either is absent, throws a NullPointerException naming the
 * first missing id. The root must be a ConstraintLayout because bind casts it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class KeyboardMemePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memePopRecyclerView;

  @NonNull
  public final LinearLayout memePopSwitchContainer;

  private KeyboardMemePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memePopRecyclerView, @NonNull LinearLayout memePopSwitchContainer) {
    this.rootView = rootView;
    this.memePopRecyclerView = memePopRecyclerView;
    this.memePopSwitchContainer = memePopSwitchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardMemePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMemePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by LayoutInflater so that bind gets the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.keyboard_meme_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMemePopBinding bind(@NonNull View rootView) {
    // Records the lookup in progress so the throw below can name the missing view; if
    // meme_pop_recyclerView is absent, the second lookup never runs.
    int id;
    missingId: {
      id = R.id.meme_pop_recyclerView;
      RecyclerView memePopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memePopRecyclerView == null) {
        break missingId;
      }

      id = R.id.meme_pop_switch_container;
      LinearLayout memePopSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (memePopSwitchContainer == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new KeyboardMemePopBinding((ConstraintLayout) rootView, memePopRecyclerView,
          memePopSwitchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
