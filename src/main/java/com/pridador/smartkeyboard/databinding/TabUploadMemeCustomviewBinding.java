/*
 * Binds the custom view for an upload tab: a LinearLayout root with one required TextView whose id
 * is tab_title. inflate creates the tree from R.layout.tab_upload_meme_customview and hands it to
 * bind. bind finds the title and returns it in tabTitle. If the title is missing, bind throws a
 * NullPointerException that names the id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class TabUploadMemeCustomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  private TabUploadMemeCustomviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabUploadMemeCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabUploadMemeCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the LinearLayout itself is returned and the parent only
    // supplies layout params. The addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_upload_meme_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabUploadMemeCustomviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tab_title is the sole lookup, so it is the only id this binding can report as missing.
      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the title is found, so a missing title is reported
      // before a wrong root type throws ClassCastException.
      return new TabUploadMemeCustomviewBinding((LinearLayout) rootView, tabTitle);
    }
    // When the title is absent, id still holds R.id.tab_title, giving a message such as "Missing
    // required view with ID: " followed by its package:id/tab_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
