/*
 * Binds the keyboard_auto_social_new_container layout. The layout is inflated straight into a
 * parent the caller supplies, and that parent then serves as the binding's root. The binding holds
 * typed references to nine children: a keyboard image, a phase bar, result, screenshot and
 * permission views, three phase views and a ConstraintLayout content base. inflate attaches the
 * layout to the parent and then calls bind on that parent. bind looks up each id in a fixed order
 * and throws on the first one it cannot find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.AutoSocialPermissionView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseBar;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseDatingView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseStartView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseWarmingView;
import com.pridador.smartkeyboard.ui.view.AutoSocialResultView;
import com.pridador.smartkeyboard.ui.view.AutoSocialScreenshotView;

/** View binding of keyboard_auto_social_new_container (written in the form of the generated view bindings). */
public final class KeyboardAutoSocialNewContainerBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, because bind takes whatever view it is given as the root,
   * which after inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final AutoSocialPhaseBar phaseBar;

  @NonNull
  public final AutoSocialResultView resultView;

  @NonNull
  public final AutoSocialScreenshotView screenshot;

  @NonNull
  public final AutoSocialPhaseStartView phaseStart;

  @NonNull
  public final AutoSocialPhaseWarmingView phaseWarming;

  @NonNull
  public final AutoSocialPhaseDatingView phaseDating;

  @NonNull
  public final AutoSocialPermissionView permission;

  @NonNull
  public final ConstraintLayout contentBase;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private KeyboardAutoSocialNewContainerBinding(@NonNull View rootView, @NonNull ImageView ivKeyboard, @NonNull AutoSocialPhaseBar phaseBar, @NonNull AutoSocialResultView resultView, @NonNull AutoSocialScreenshotView screenshot, @NonNull AutoSocialPhaseStartView phaseStart, @NonNull AutoSocialPhaseWarmingView phaseWarming, @NonNull AutoSocialPhaseDatingView phaseDating, @NonNull AutoSocialPermissionView permission, @NonNull ConstraintLayout contentBase) {
    this.rootView = rootView;
    this.ivKeyboard = ivKeyboard;
    this.phaseBar = phaseBar;
    this.resultView = resultView;
    this.screenshot = screenshot;
    this.phaseStart = phaseStart;
    this.phaseWarming = phaseWarming;
    this.phaseDating = phaseDating;
    this.permission = permission;
    this.contentBase = contentBase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialNewContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating because the layout is inflated into parent and parent then becomes
    // the root. A null parent throws NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. Its return value is
    // not kept because bind works on parent directly.
    inflater.inflate(R.layout.keyboard_auto_social_new_container, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialNewContainerBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup breaks out, the message
    // after the block names that view.
    int id;
    missingId: {
      id = R.id.iv_keyboard;
      // findChildViewById searches below rootView, not rootView itself. A null result means no
      // such child was found.
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.phase_bar;
      AutoSocialPhaseBar phaseBar = ViewBindings.findChildViewById(rootView, id);
      if (phaseBar == null) {
        break missingId;
      }

      id = R.id.result_view;
      AutoSocialResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.screenshot;
      AutoSocialScreenshotView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.phase_start;
      AutoSocialPhaseStartView phaseStart = ViewBindings.findChildViewById(rootView, id);
      if (phaseStart == null) {
        break missingId;
      }

      id = R.id.phase_warming;
      AutoSocialPhaseWarmingView phaseWarming = ViewBindings.findChildViewById(rootView, id);
      if (phaseWarming == null) {
        break missingId;
      }

      id = R.id.phase_dating;
      AutoSocialPhaseDatingView phaseDating = ViewBindings.findChildViewById(rootView, id);
      if (phaseDating == null) {
        break missingId;
      }

      id = R.id.permission;
      AutoSocialPermissionView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      // The lookups run in this order, so if both phase_start and content_base are missing, the
      // exception names phase_start.
      id = R.id.content_base;
      ConstraintLayout contentBase = ViewBindings.findChildViewById(rootView, id);
      if (contentBase == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new KeyboardAutoSocialNewContainerBinding(rootView, ivKeyboard, phaseBar, resultView, screenshot, phaseStart, phaseWarming, phaseDating, permission, contentBase);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
