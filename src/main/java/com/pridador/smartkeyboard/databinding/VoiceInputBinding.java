/*
 * Binds the voice panel layout, whose root must be a ConstraintLayout, to its three required
 * children. inflate builds the layout, adds it to parent only when asked, and passes the root to
 * bind. bind looks up gp_input, ll_error and wave_view in that order and throws with the resource
 * name of the first one that is absent.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.WaveView;

/**
 * View binding for voice_input, the voice panel included in the keyboard container: the listening
 * group (gpInput, with the wave) and the error row (llError).
 */
public final class VoiceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gpInput;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final WaveView waveView;

  private VoiceInputBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpInput,
      @NonNull LinearLayout llError, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.gpInput = gpInput;
    this.llError = llError;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the layout params, and
    // the addView below attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so if gp_input and ll_error are found but wave_view is
    // not, the message names wave_view.
    missingId: {
      id = R.id.gp_input;
      Group gpInput = ViewBindings.findChildViewById(rootView, id);
      if (gpInput == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, and binding any other view type fails
      // here with ClassCastException.
      return new VoiceInputBinding((ConstraintLayout) rootView, gpInput, llError, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
