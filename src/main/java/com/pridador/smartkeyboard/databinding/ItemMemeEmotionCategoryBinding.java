/*
 * Looks up the emotion category item's name TextView inside its FrameLayout root and keeps both
 * for the caller. inflate creates the layout and then calls bind. bind finds the one required
 * child by id and throws NullPointerException with the id's resource name if it is absent. There
 * is no rebind or dirty state; the object only holds view references.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridador.smartkeyboard.R;

/** View binding of item_meme_emotion_category (written in the form of the generated view bindings). */
public final class ItemMemeEmotionCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emotionCategoryName;

  private ItemMemeEmotionCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView emotionCategoryName) {
    this.rootView = rootView;
    this.emotionCategoryName = emotionCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMemeEmotionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeEmotionCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but never attached by the inflater, so
    // root is the item itself; attachToParent true then adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_meme_emotion_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeEmotionCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the single error path below.
    missingId: {
      id = R.id.emotion_category_name;
      TextView emotionCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (emotionCategoryName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemMemeEmotionCategoryBinding((FrameLayout) rootView, emotionCategoryName);
    }
    // Reports the missing child by its resource name, such as the package:id/emotion_category_name
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
