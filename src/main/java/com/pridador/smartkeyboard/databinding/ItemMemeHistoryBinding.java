/*
 * Finds the meme image inside the history item and keeps it together with the FrameLayout root.
 * inflate creates the layout and calls bind. bind looks up only img_meme; the root doubles as
 * itemContainer, so the two fields point to the same view. A missing img_meme ends in a
 * NullPointerException naming that id. Nothing here rebinds or holds mutable state.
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
import com.pridador.smartkeyboard.ui.keyboard.meme.CategoryMemeImageView;

/**
 * Binds item_meme_history: the item_container root holding the img_meme view.
 */
public final class ItemMemeHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final CategoryMemeImageView imgMeme;

  private ItemMemeHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemContainer,
      @NonNull CategoryMemeImageView imgMeme) {
    this.rootView = rootView;
    // itemContainer is the same object as rootView, set from the same cast in bind.
    this.itemContainer = itemContainer;
    this.imgMeme = imgMeme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item itself rather than the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_meme_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the missing-view error.
    missingId: {
      id = R.id.img_meme;
      CategoryMemeImageView imgMeme = ViewBindings.findChildViewById(rootView, id);
      if (imgMeme == null) {
        break missingId;
      }

      // The root itself serves as the container, so no second lookup is needed; a root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout itemContainer = (FrameLayout) rootView;
      return new ItemMemeHistoryBinding((FrameLayout) rootView, itemContainer, imgMeme);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
