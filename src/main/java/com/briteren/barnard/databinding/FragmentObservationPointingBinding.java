/*
 * Gives typed access to nine child views of a ConstraintLayout-rooted hierarchy, including a
 * ViewPager2, a TabLayout and a Material progress indicator. Creation follows one path: inflate
 * builds the layout, attaches it to the parent only when asked, and delegates to bind. The bind
 * method resolves the ids one by one and stops at the first id with no matching view, reporting
 * that id in a NullPointerException. After a successful bind, each field refers to the same view
 * instance for the whole lifetime of the binding.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.animation.pulse.RipplePulseView;

public final class FragmentObservationPointingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button observationPointingAbortButton;

  @NonNull
  public final TextView observationPointingDegrees;

  @NonNull
  public final CircularProgressIndicator observationPointingLoader;

  @NonNull
  public final RipplePulseView observationPointingStackingErrorPulse;

  @NonNull
  public final ImageView observationPointingStackingErrorWarning;

  @NonNull
  public final TextView observationPointingSteps;

  @NonNull
  public final TextView observationPointingTarget;

  @NonNull
  public final TabLayout observationPointingTriviaIndicator;

  @NonNull
  public final ViewPager2 observationPointingTriviaPager;

  public FragmentObservationPointingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button observationPointingAbortButton, @NonNull TextView observationPointingDegrees,
      @NonNull CircularProgressIndicator observationPointingLoader,
      @NonNull RipplePulseView observationPointingStackingErrorPulse,
      @NonNull ImageView observationPointingStackingErrorWarning,
      @NonNull TextView observationPointingSteps, @NonNull TextView observationPointingTarget,
      @NonNull TabLayout observationPointingTriviaIndicator,
      @NonNull ViewPager2 observationPointingTriviaPager) {
    this.rootView = rootView;
    this.observationPointingAbortButton = observationPointingAbortButton;
    this.observationPointingDegrees = observationPointingDegrees;
    this.observationPointingLoader = observationPointingLoader;
    this.observationPointingStackingErrorPulse = observationPointingStackingErrorPulse;
    this.observationPointingStackingErrorWarning = observationPointingStackingErrorWarning;
    this.observationPointingSteps = observationPointingSteps;
    this.observationPointingTarget = observationPointingTarget;
    this.observationPointingTriviaIndicator = observationPointingTriviaIndicator;
    this.observationPointingTriviaPager = observationPointingTriviaPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly; with false, a null parent simply inflates the view without parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentObservationPointingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, so the method always gets back
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_observation_pointing, parent, false);
    // Adds the root as the last child of the parent, which places it after any views the parent
    // already holds.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves both inflate and callers that already hold a view, so both get
    // identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentObservationPointingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view whose lookup ran last, which is the
    // one the error message needs.
    int id;
    // The label marks the point the error path jumps to: any break skips the return and lands on
    // the exception code.
    missingId: {
      id = R.id.observation_pointing_abort_button;
      Button observationPointingAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingAbortButton == null) {
        break missingId;
      }

      id = R.id.observation_pointing_degrees;
      TextView observationPointingDegrees = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingDegrees == null) {
        break missingId;
      }

      id = R.id.observation_pointing_loader;
      // findChildViewById is generic, so its result is cast to the declared variable type; a view
      // with this id but of a different class fails with ClassCastException instead of returning
      // null.
      CircularProgressIndicator observationPointingLoader = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingLoader == null) {
        break missingId;
      }

      id = R.id.observation_pointing_stacking_error_pulse;
      RipplePulseView observationPointingStackingErrorPulse = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingStackingErrorPulse == null) {
        break missingId;
      }

      id = R.id.observation_pointing_stacking_error_warning;
      ImageView observationPointingStackingErrorWarning = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingStackingErrorWarning == null) {
        break missingId;
      }

      id = R.id.observation_pointing_steps;
      TextView observationPointingSteps = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingSteps == null) {
        break missingId;
      }

      id = R.id.observation_pointing_target;
      TextView observationPointingTarget = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingTarget == null) {
        break missingId;
      }

      id = R.id.observation_pointing_trivia_indicator;
      TabLayout observationPointingTriviaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingTriviaIndicator == null) {
        break missingId;
      }

      // This is the last required lookup, and a failure here is reported only because all eight
      // earlier views were found.
      id = R.id.observation_pointing_trivia_pager;
      ViewPager2 observationPointingTriviaPager = ViewBindings.findChildViewById(rootView, id);
      if (observationPointingTriviaPager == null) {
        break missingId;
      }

      // Only the root is cast explicitly; the children already have their types from the typed
      // lookups above.
      return new FragmentObservationPointingBinding((ConstraintLayout) rootView,
          observationPointingAbortButton, observationPointingDegrees, observationPointingLoader,
          observationPointingStackingErrorPulse, observationPointingStackingErrorWarning,
          observationPointingSteps, observationPointingTarget, observationPointingTriviaIndicator,
          observationPointingTriviaPager);
    }
    // Runs only when the block exits through a break, so id holds the failing lookup's id and
    // never a stale one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
