/*
 * Binds a small ConstraintLayout-rooted layout to three typed child views: one button and two text
 * views. The inflate method creates the hierarchy, attaches it if requested and calls bind. The
 * bind method checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentObservationStoppedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button observationStoppedCloseButton;

  @NonNull
  public final TextView observationStoppedError;

  @NonNull
  public final TextView observationStoppedTitle;

  /**
   * Takes the views as given; only bind verifies that they exist.
   */
  public FragmentObservationStoppedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button observationStoppedCloseButton, @NonNull TextView observationStoppedError,
      @NonNull TextView observationStoppedTitle) {
    this.rootView = rootView;
    this.observationStoppedCloseButton = observationStoppedCloseButton;
    this.observationStoppedError = observationStoppedError;
    this.observationStoppedTitle = observationStoppedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObservationStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_observation_stopped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObservationStoppedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup is required; a missing view exits the block and leads to the exception below,
    // never to a partly filled binding.
    missingId: {
      id = R.id.observation_stopped_close_button;
      Button observationStoppedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (observationStoppedCloseButton == null) {
        break missingId;
      }

      id = R.id.observation_stopped_error;
      TextView observationStoppedError = ViewBindings.findChildViewById(rootView, id);
      if (observationStoppedError == null) {
        break missingId;
      }

      id = R.id.observation_stopped_title;
      TextView observationStoppedTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationStoppedTitle == null) {
        break missingId;
      }

      // The root view passed to bind must itself be a ConstraintLayout, or this cast throws before
      // the binding is created.
      return new FragmentObservationStoppedBinding((ConstraintLayout) rootView,
          observationStoppedCloseButton, observationStoppedError, observationStoppedTitle);
    }
    // Builds the error text from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
