/*
 * Binds the emoji grid item layout: a RelativeLayout root with one required EmojiTextView child
 * whose id is gv_item. inflate builds the tree from R.layout.sdk_item_recyclerview_symbols_emoji
 * and hands the root to bind. bind finds the child and returns a binding whose gvItem field points
 * at it. A layout without that child makes bind throw a NullPointerException naming the id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class SdkItemRecyclerviewSymbolsEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiTextView gvItem;

  private SdkItemRecyclerviewSymbolsEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiTextView gvItem) {
    this.rootView = rootView;
    this.gvItem = gvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkItemRecyclerviewSymbolsEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkItemRecyclerviewSymbolsEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the RelativeLayout itself. A requested attachment is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_item_recyclerview_symbols_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkItemRecyclerviewSymbolsEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // gv_item is the only required lookup, so it is the only id this binding can report as
      // missing.
      id = R.id.gv_item;
      EmojiTextView gvItem = ViewBindings.findChildViewById(rootView, id);
      if (gvItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found. A missing gv_item is
      // therefore reported before a wrong root type can raise ClassCastException.
      return new SdkItemRecyclerviewSymbolsEmojiBinding((RelativeLayout) rootView, gvItem);
    }
    // When gv_item is absent, id still holds R.id.gv_item, and the message ends with its resource
    // name in package:id/gv_item form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
