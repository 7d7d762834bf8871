/*
 * Binds the candidate bar item layout, whose root is a single EmojiTextView. inflate creates it
 * from R.layout.sdk_item_recyclerview_candidates_bar, and bind only null-checks and casts the
 * root. gvItem therefore aliases the root returned by getRoot, and no child search is done.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;

public final class SdkItemRecyclerviewCandidatesBarBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView gvItem;

  private SdkItemRecyclerviewCandidatesBarBinding(@NonNull EmojiTextView rootView,
      @NonNull EmojiTextView gvItem) {
    this.rootView = rootView;
    this.gvItem = gvItem;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the call returns the EmojiTextView. If attachToParent is
    // true it is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.sdk_item_recyclerview_candidates_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkItemRecyclerviewCandidatesBarBinding bind(@NonNull View rootView) {
    // A null root fails here, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gvItem is the root view itself. Any root type other than EmojiTextView throws
    // ClassCastException.
    EmojiTextView gvItem = (EmojiTextView) rootView;

    return new SdkItemRecyclerviewCandidatesBarBinding((EmojiTextView) rootView, gvItem);
  }
}
