/*
 * Gives typed handles to the eleven child views of the `frag_upload_meme_new` layout, whose root
 * is a ConstraintLayout. They are one RecyclerView, two LinearLayouts, three plain Views, four
 * TextViews and one ImageView. Inflating goes through inflate, which always ends in bind. bind
 * resolves each child by ID, and it builds an instance through the private constructor only if
 * every child is present. Otherwise it throws a NullPointerException naming the first ID that is
 * missing. All fields are final, so a binding cannot be pointed at a different view tree after it
 * is created.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class FragUploadMemeNewBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memeHistoryRecyclerView;

  @NonNull
  public final LinearLayout noHistoryContainer;

  /**
   * Declared as a plain View, so any widget class under this ID is accepted. The same holds for
   * uploadHistoryBase and uploadMemeGuideBase.
   */
  @NonNull
  public final View uploadContentBase;

  @NonNull
  public final View uploadHistoryBase;

  @NonNull
  public final TextView uploadHistoryTitle;

  @NonNull
  public final ImageView uploadImg;

  @NonNull
  public final TextView uploadMemeBtn;

  @NonNull
  public final LinearLayout uploadMemeGuide;

  @NonNull
  public final View uploadMemeGuideBase;

  @NonNull
  public final TextView uploadMemeGuideTips;

  @NonNull
  public final TextView uploadTitle;

  private FragUploadMemeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memeHistoryRecyclerView, @NonNull LinearLayout noHistoryContainer,
      @NonNull View uploadContentBase, @NonNull View uploadHistoryBase,
      @NonNull TextView uploadHistoryTitle, @NonNull ImageView uploadImg,
      @NonNull TextView uploadMemeBtn, @NonNull LinearLayout uploadMemeGuide,
      @NonNull View uploadMemeGuideBase, @NonNull TextView uploadMemeGuideTips,
      @NonNull TextView uploadTitle) {
    this.rootView = rootView;
    this.memeHistoryRecyclerView = memeHistoryRecyclerView;
    this.noHistoryContainer = noHistoryContainer;
    this.uploadContentBase = uploadContentBase;
    this.uploadHistoryBase = uploadHistoryBase;
    this.uploadHistoryTitle = uploadHistoryTitle;
    this.uploadImg = uploadImg;
    this.uploadMemeBtn = uploadMemeBtn;
    this.uploadMemeGuide = uploadMemeGuide;
    this.uploadMemeGuideBase = uploadMemeGuideBase;
    this.uploadMemeGuideTips = uploadMemeGuideTips;
    this.uploadTitle = uploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUploadMemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUploadMemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflate call and done by hand below. So when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.frag_upload_meme_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed to bind from
    // outside.
    return bind(root);
  }

  @NonNull
  public static FragUploadMemeNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the ID of the failed lookup after a
    // break jumps to the error path.
    int id;
    missingId: {
      // The order of the checks decides which ID is reported. If both `upload_img` and
      // `upload_title` were absent, the loop breaks at `upload_img`, the sixth lookup, and only
      // that name appears in the message.
      id = R.id.meme_history_recyclerView;
      RecyclerView memeHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memeHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_history_container;
      LinearLayout noHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryContainer == null) {
        break missingId;
      }

      id = R.id.upload_content_base;
      // No narrowing happens here, so only a missing view can fail this step. For the typed
      // lookups, a view of the wrong class causes a ClassCastException instead.
      View uploadContentBase = ViewBindings.findChildViewById(rootView, id);
      if (uploadContentBase == null) {
        break missingId;
      }

      id = R.id.upload_history_base;
      View uploadHistoryBase = ViewBindings.findChildViewById(rootView, id);
      if (uploadHistoryBase == null) {
        break missingId;
      }

      id = R.id.upload_history_title;
      TextView uploadHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadHistoryTitle == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.upload_meme_btn;
      TextView uploadMemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeBtn == null) {
        break missingId;
      }

      id = R.id.upload_meme_guide;
      LinearLayout uploadMemeGuide = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeGuide == null) {
        break missingId;
      }

      id = R.id.upload_meme_guide_base;
      View uploadMemeGuideBase = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeGuideBase == null) {
        break missingId;
      }

      id = R.id.upload_meme_guide_tips;
      TextView uploadMemeGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeGuideTips == null) {
        break missingId;
      }

      id = R.id.upload_title;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the root passed in to
      // be a ConstraintLayout.
      return new FragUploadMemeNewBinding((ConstraintLayout) rootView, memeHistoryRecyclerView,
          noHistoryContainer, uploadContentBase, uploadHistoryBase, uploadHistoryTitle, uploadImg,
          uploadMemeBtn, uploadMemeGuide, uploadMemeGuideBase, uploadMemeGuideTips, uploadTitle);
    }
    // Turns the numeric ID kept in id into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
