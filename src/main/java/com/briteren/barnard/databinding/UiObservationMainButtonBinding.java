/*
 * Binds the observation main button layout, whose root is a ConstraintLayout holding a resume
 * image and a stop image. Unlike a parent-merged layout, inflate builds a standalone tree,
 * attaches it to parent only on request, and binds that new root. bind finds both images by id
 * and, only once both are found, casts the root to ConstraintLayout for the returned binding.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiObservationMainButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView observationMainButtonResume;

  @NonNull
  public final ImageView observationMainButtonStop;

  public UiObservationMainButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView observationMainButtonResume,
      @NonNull ImageView observationMainButtonStop) {
    this.rootView = rootView;
    this.observationMainButtonResume = observationMainButtonResume;
    this.observationMainButtonStop = observationMainButtonStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiObservationMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // parameters while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.ui_observation_main_button, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; with parent
    // null the flag must be false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiObservationMainButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.observation_main_button_resume;
      ImageView observationMainButtonResume = ViewBindings.findChildViewById(rootView, id);
      if (observationMainButtonResume == null) {
        break missingId;
      }

      id = R.id.observation_main_button_stop;
      ImageView observationMainButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (observationMainButtonStop == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing image is reported by name
      // before a root of another type could fail the cast.
      return new UiObservationMainButtonBinding((ConstraintLayout) rootView,
          observationMainButtonResume, observationMainButtonStop);
    }
    // Example: with the stop image absent, the resume lookup passes and the message names
    // observation_main_button_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
