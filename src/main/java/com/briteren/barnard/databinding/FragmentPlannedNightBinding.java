/*
 * Binds the fragment_planned_night layout's eight required child views to final fields: an
 * observation card, its image, a progress loader and three state text views, plus a list and a
 * toolbar. inflate creates the layout from its resource and forwards the root to bind. bind
 * resolves each view by id and throws at the first one absent; otherwise it constructs the binding
 * around a ConstraintLayout root. getRoot returns that same root.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentPlannedNightBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a layout whose top element is not a ConstraintLayout makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the planned_night_observation_* views is looked up from the root by its own id, not
   * through this card.
   */
  @NonNull
  public final MaterialCardView plannedNightObservation;

  @NonNull
  public final ImageView plannedNightObservationImage;

  @NonNull
  public final ProgressBar plannedNightObservationLoader;

  @NonNull
  public final TextView plannedNightObservationState;

  @NonNull
  public final TextView plannedNightObservationStateTime;

  @NonNull
  public final TextView plannedNightObservationStateTitle;

  @NonNull
  public final RecyclerView plannedNightRecycler;

  @NonNull
  public final CustomToolbar plannedNightToolbar;

  /**
   * Assigns the nine references as given; nullness is ensured by bind, not checked here.
   */
  public FragmentPlannedNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView plannedNightObservation,
      @NonNull ImageView plannedNightObservationImage,
      @NonNull ProgressBar plannedNightObservationLoader,
      @NonNull TextView plannedNightObservationState,
      @NonNull TextView plannedNightObservationStateTime,
      @NonNull TextView plannedNightObservationStateTitle,
      @NonNull RecyclerView plannedNightRecycler, @NonNull CustomToolbar plannedNightToolbar) {
    this.rootView = rootView;
    this.plannedNightObservation = plannedNightObservation;
    this.plannedNightObservationImage = plannedNightObservationImage;
    this.plannedNightObservationLoader = plannedNightObservationLoader;
    this.plannedNightObservationState = plannedNightObservationState;
    this.plannedNightObservationStateTime = plannedNightObservationStateTime;
    this.plannedNightObservationStateTitle = plannedNightObservationStateTitle;
    this.plannedNightRecycler = plannedNightRecycler;
    this.plannedNightToolbar = plannedNightToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlannedNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always gets the layout's own
    // root; attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_planned_night, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannedNightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with the card, image and loader present but planned_night_observation_state absent,
    // the break happens with id equal to R.id.planned_night_observation_state, and the exception
    // reports that name.
    missingId: {
      id = R.id.planned_night_observation;
      // The generic lookup casts at this assignment, so a view of the wrong class under this id
      // throws ClassCastException instead of reaching the null check.
      MaterialCardView plannedNightObservation = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservation == null) {
        break missingId;
      }

      id = R.id.planned_night_observation_image;
      ImageView plannedNightObservationImage = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservationImage == null) {
        break missingId;
      }

      id = R.id.planned_night_observation_loader;
      ProgressBar plannedNightObservationLoader = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservationLoader == null) {
        break missingId;
      }

      id = R.id.planned_night_observation_state;
      TextView plannedNightObservationState = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservationState == null) {
        break missingId;
      }

      id = R.id.planned_night_observation_state_time;
      TextView plannedNightObservationStateTime = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservationStateTime == null) {
        break missingId;
      }

      id = R.id.planned_night_observation_state_title;
      TextView plannedNightObservationStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightObservationStateTitle == null) {
        break missingId;
      }

      id = R.id.planned_night_recycler;
      RecyclerView plannedNightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightRecycler == null) {
        break missingId;
      }

      id = R.id.planned_night_toolbar;
      CustomToolbar plannedNightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentPlannedNightBinding((ConstraintLayout) rootView, plannedNightObservation,
          plannedNightObservationImage, plannedNightObservationLoader,
          plannedNightObservationState, plannedNightObservationStateTime,
          plannedNightObservationStateTitle, plannedNightRecycler, plannedNightToolbar);
    }
    // Converts the id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
