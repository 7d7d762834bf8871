/*
 * Binds a RecyclerView and a TextView in a layout inflated directly into a parent. inflate adds
 * the layout's views to parent and passes parent to bind. bind looks up rv_screenshot, then
 * tv_screenshot_empty, below that parent and builds the binding only when both exist.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridador.smartkeyboard.R;

/** View binding of keyboard_auto_social_screenshot (written in the form of the generated view bindings). */
public final class KeyboardAutoSocialScreenshotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TextView tvScreenshotEmpty;

  private KeyboardAutoSocialScreenshotBinding(@NonNull View rootView, @NonNull RecyclerView rvScreenshot, @NonNull TextView tvScreenshotEmpty) {
    this.rootView = rootView;
    this.rvScreenshot = rvScreenshot;
    this.tvScreenshotEmpty = tvScreenshotEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialScreenshotBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check throws before anything is inflated, because the views must land in an
    // existing parent for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_auto_social_screenshot, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialScreenshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if rv_screenshot exists but tv_screenshot_empty
      // does not, the exception names tv_screenshot_empty.
      id = R.id.tv_screenshot_empty;
      TextView tvScreenshotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotEmpty == null) {
        break missingId;
      }

      return new KeyboardAutoSocialScreenshotBinding(rootView, rvScreenshot, tvScreenshotEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
