/*
 * View binding for the note-login screen: inflate creates the layout and hands its root to bind,
 * which looks up the panel and mask by id and fails with the resource name of the first missing
 * id.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/** Holds the views of pl_activity_note_login_layout: the dimming mask and the sliding panel. */
public final class NoteLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View maskView;

  private NoteLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentPanel,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the layout root rather than the parent comes back; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pl_activity_note_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or the cast throws.
      return new NoteLoginBinding((FrameLayout) rootView, contentPanel, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
