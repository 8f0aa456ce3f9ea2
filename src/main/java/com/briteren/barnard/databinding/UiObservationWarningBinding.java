/*
 * Binds the ui_observation_warning layout, a ConstraintLayout root holding one warning TextView.
 * inflate creates the tree detached, attaches it only when asked, then calls bind, which fails
 * with a NullPointerException naming text_view_warning if that child is not found.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiObservationWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewWarning;

  public UiObservationWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewWarning) {
    this.rootView = rootView;
    this.textViewWarning = textViewWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiObservationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own top view, which bind later casts to
    // ConstraintLayout; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.ui_observation_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiObservationWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants for this ID, and a null result sends
      // control to the error path.
      id = R.id.text_view_warning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      return new UiObservationWarningBinding((ConstraintLayout) rootView, textViewWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
