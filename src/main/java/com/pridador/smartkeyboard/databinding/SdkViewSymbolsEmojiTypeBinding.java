/*
 * Binds the symbols and emoji type bar: a LinearLayout root holding a delete ImageView, a return
 * ImageView and a TabLayout. inflate builds it from R.layout.sdk_view_symbols_emoji_type and
 * passes it to bind. bind finds the three children by id and exposes the root a second time as
 * llSymbolsEmojiTypeItem. Lookups and the root cast run in a fixed order, which decides which
 * failure surfaces first when the layout does not match.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pridador.smartkeyboard.R;

public final class SdkViewSymbolsEmojiTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSymbolsEmojiTypeDelete;

  @NonNull
  public final ImageView ivSymbolsEmojiTypeReturn;

  /**
   * Holds the same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llSymbolsEmojiTypeItem;

  @NonNull
  public final TabLayout tabSymbolsEmojiType;

  private SdkViewSymbolsEmojiTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSymbolsEmojiTypeDelete, @NonNull ImageView ivSymbolsEmojiTypeReturn,
      @NonNull LinearLayout llSymbolsEmojiTypeItem, @NonNull TabLayout tabSymbolsEmojiType) {
    this.rootView = rootView;
    this.ivSymbolsEmojiTypeDelete = ivSymbolsEmojiTypeDelete;
    this.ivSymbolsEmojiTypeReturn = ivSymbolsEmojiTypeReturn;
    this.llSymbolsEmojiTypeItem = llSymbolsEmojiTypeItem;
    this.tabSymbolsEmojiType = tabSymbolsEmojiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the LinearLayout comes back directly. A requested
    // attachment is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_view_symbols_emoji_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The delete icon is searched first, so if all three children are missing the message names
      // iv_symbols_emoji_type_delete.
      id = R.id.iv_symbols_emoji_type_delete;
      ImageView ivSymbolsEmojiTypeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolsEmojiTypeDelete == null) {
        break missingId;
      }

      id = R.id.iv_symbols_emoji_type_return;
      ImageView ivSymbolsEmojiTypeReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolsEmojiTypeReturn == null) {
        break missingId;
      }

      // No id lookup is made here, so id keeps the return icon's value. If the root is not a
      // LinearLayout, ClassCastException is thrown at this point, after both icons are found and
      // before the tab is searched.
      LinearLayout llSymbolsEmojiTypeItem = (LinearLayout) rootView;

      // id is reassigned only now, so a missing tab is reported under tab_symbols_emoji_type.
      id = R.id.tab_symbols_emoji_type;
      TabLayout tabSymbolsEmojiType = ViewBindings.findChildViewById(rootView, id);
      if (tabSymbolsEmojiType == null) {
        break missingId;
      }

      return new SdkViewSymbolsEmojiTypeBinding((LinearLayout) rootView, ivSymbolsEmojiTypeDelete,
          ivSymbolsEmojiTypeReturn, llSymbolsEmojiTypeItem, tabSymbolsEmojiType);
    }
    // Suppose both icons are found but the TabLayout is not. Then id holds
    // R.id.tab_symbols_emoji_type, and the message ends with that package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
