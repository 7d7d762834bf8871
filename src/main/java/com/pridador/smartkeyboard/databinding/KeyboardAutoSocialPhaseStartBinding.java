/*
 * Binds the keyboard_auto_social_phase_start layout. inflate attaches the layout into the caller's
 * parent and binds against that parent. bind fetches eight required children by id in field order
 * and throws with the name of the first missing id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPhaseStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group helper, found by id like any other view.
   */
  @NonNull
  public final Group gpScreenshot;

  /**
   * App class from the ui.view package. The view at image_screenshot must be this type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TopCropImageView imageScreenshot;

  @NonNull
  public final ImageView imageScreenshotIndicator;

  @NonNull
  public final ImageView imageSelect;

  /**
   * Declared as a plain View, so any view type at screenshot_content passes the lookup.
   */
  @NonNull
  public final View screenshotContent;

  @NonNull
  public final TextView screenshotTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private KeyboardAutoSocialPhaseStartBinding(@NonNull View rootView, @NonNull Group gpScreenshot,
      @NonNull TopCropImageView imageScreenshot, @NonNull ImageView imageScreenshotIndicator,
      @NonNull ImageView imageSelect, @NonNull View screenshotContent,
      @NonNull TextView screenshotTips, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.gpScreenshot = gpScreenshot;
    this.imageScreenshot = imageScreenshot;
    this.imageScreenshotIndicator = imageScreenshotIndicator;
    this.imageSelect = imageSelect;
    this.screenshotContent = screenshotContent;
    this.screenshotTips = screenshotTips;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPhaseStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached into parent, which then becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent non-null, this inflate attaches the views, and bind then searches parent for
    // them.
    inflater.inflate(R.layout.keyboard_auto_social_phase_start, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialPhaseStartBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return below and falls to the throw, reporting id as it stood at the
    // break.
    missingId: {
      id = R.id.gp_screenshot;
      Group gpScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (gpScreenshot == null) {
        break missingId;
      }

      id = R.id.image_screenshot;
      TopCropImageView imageScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshot == null) {
        break missingId;
      }

      id = R.id.image_screenshot_indicator;
      ImageView imageScreenshotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshotIndicator == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.screenshot_content;
      View screenshotContent = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContent == null) {
        break missingId;
      }

      id = R.id.screenshot_tips;
      TextView screenshotTips = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTips == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // R.id.title is one shared id value, but the search is limited to rootView, so other layouts
      // that also use title do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KeyboardAutoSocialPhaseStartBinding(rootView, gpScreenshot, imageScreenshot,
          imageScreenshotIndicator, imageSelect, screenshotContent, screenshotTips, tips, title);
    }
    // Builds the message from the id's resource name, such as a package:id/title string when the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
