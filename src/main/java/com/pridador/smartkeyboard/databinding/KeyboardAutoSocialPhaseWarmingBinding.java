/*
 * Binds btn_start, the layout's only required view, after inflating the layout directly into a
 * parent the caller supplies. That parent then serves as the binding root, and getRoot returns it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridador.smartkeyboard.R;

/** View binding of keyboard_auto_social_phase_warming (written in the form of the generated view bindings). */
public final class KeyboardAutoSocialPhaseWarmingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnStart;

  private KeyboardAutoSocialPhaseWarmingBinding(@NonNull View rootView, @NonNull TextView btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPhaseWarmingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated views would have nowhere to
    // attach and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_auto_social_phase_warming, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialPhaseWarmingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start;
      // A null result means the layout has no btn_start under this root, so control leaves the
      // labelled block and the exception reports that id's resource name.
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      return new KeyboardAutoSocialPhaseWarmingBinding(rootView, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
