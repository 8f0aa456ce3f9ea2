/*
 * Binds the views of the fragment_onboarding_interests layout to typed fields. inflate creates the
 * layout and forwards its root to bind, or a caller binds an existing root directly. bind resolves
 * nine required child views one after another and returns a binding only when all nine exist. The
 * first missing one ends the process with a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentOnboardingInterestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingInterests;

  @NonNull
  public final Button buttonOnboardingInterestsNext;

  @NonNull
  public final ConstraintLayout layoutOnboardingInterestsContent;

  @NonNull
  public final LinearProgressIndicator progressOnboardingInterestsProgress;

  /**
   * Holds only the RecyclerView reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleViewInterests;

  /**
   * The id text_view_appbar_label is used by all bindings in this package; the lookup only
   * searches under this root.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingInterestsSelect;

  @NonNull
  public final TextView textViewOnboardingInterestsStep;

  @NonNull
  public final TextView textViewOnboardingInterestsText;

  /**
   * Keeps each view as passed in, and performs no null or type check of its own.
   */
  public FragmentOnboardingInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingInterests,
      @NonNull Button buttonOnboardingInterestsNext,
      @NonNull ConstraintLayout layoutOnboardingInterestsContent,
      @NonNull LinearProgressIndicator progressOnboardingInterestsProgress,
      @NonNull RecyclerView recycleViewInterests, @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingInterestsSelect,
      @NonNull TextView textViewOnboardingInterestsStep,
      @NonNull TextView textViewOnboardingInterestsText) {
    this.rootView = rootView;
    this.appbarOnboardingInterests = appbarOnboardingInterests;
    this.buttonOnboardingInterestsNext = buttonOnboardingInterestsNext;
    this.layoutOnboardingInterestsContent = layoutOnboardingInterestsContent;
    this.progressOnboardingInterestsProgress = progressOnboardingInterestsProgress;
    this.recycleViewInterests = recycleViewInterests;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingInterestsSelect = textViewOnboardingInterestsSelect;
    this.textViewOnboardingInterestsStep = textViewOnboardingInterestsStep;
    this.textViewOnboardingInterestsText = textViewOnboardingInterestsText;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentOnboardingInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the call returns the layout root rather than parent;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several views are missing, the exception names the earliest in field order. For example,
   * with recycle_view_interests and text_view_onboarding_interests_step both absent, it names
   * recycle_view_interests.
   */
  @NonNull
  public static FragmentOnboardingInterestsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.appbar_onboarding_interests;
      ConstraintLayout appbarOnboardingInterests = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingInterests == null) {
        break missingId;
      }

      id = R.id.button_onboarding_interests_next;
      Button buttonOnboardingInterestsNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingInterestsNext == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_interests_content;
      ConstraintLayout layoutOnboardingInterestsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingInterestsContent == null) {
        break missingId;
      }

      id = R.id.progress_onboarding_interests_progress;
      LinearProgressIndicator progressOnboardingInterestsProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressOnboardingInterestsProgress == null) {
        break missingId;
      }

      id = R.id.recycle_view_interests;
      // The assignment casts the lookup result to RecyclerView, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view message.
      RecyclerView recycleViewInterests = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewInterests == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_interests_select;
      TextView textViewOnboardingInterestsSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingInterestsSelect == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_interests_step;
      TextView textViewOnboardingInterestsStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingInterestsStep == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_interests_text;
      TextView textViewOnboardingInterestsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingInterestsText == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOnboardingInterestsBinding((ConstraintLayout) rootView,
          appbarOnboardingInterests, buttonOnboardingInterestsNext,
          layoutOnboardingInterestsContent, progressOnboardingInterestsProgress,
          recycleViewInterests, textViewAppbarLabel, textViewOnboardingInterestsSelect,
          textViewOnboardingInterestsStep, textViewOnboardingInterestsText);
    }
    // id still holds the value set just before the failed check, so the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
