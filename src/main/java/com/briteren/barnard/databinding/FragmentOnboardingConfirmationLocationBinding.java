/*
 * Binds the views of the fragment_onboarding_confirmation_location layout to typed fields. A
 * caller either calls inflate, which creates the layout and hands its root to bind, or passes an
 * existing root straight to bind. bind looks up each of the twelve required child views by id.
 * Only when every lookup succeeds does it build the binding, with the root cast to
 * ConstraintLayout. A missing view stops construction with a NullPointerException that names its
 * resource, so a binding built through bind never holds a null field. The public final fields are
 * set once in the constructor and refer to the views in the hierarchy.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentOnboardingConfirmationLocationBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationConfirmation;

  @NonNull
  public final Button buttonOnboardingLocationConfirmationNext;

  @NonNull
  public final Button buttonOnboardingLocationConfirmationNotHere;

  @NonNull
  public final ImageView imageViewOnboardingLocationConfirmationLocation;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationConfirmationContent;

  @NonNull
  public final LinearProgressIndicator progressOnboardingLocationConfirmationProgress;

  /**
   * The id text_view_appbar_label is used by every binding in this package, but the lookup only
   * searches under this root, so the ids do not clash.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationCity;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationLatitude;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationLongitude;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationTextTop;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionStep;

  public FragmentOnboardingConfirmationLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationConfirmation,
      @NonNull Button buttonOnboardingLocationConfirmationNext,
      @NonNull Button buttonOnboardingLocationConfirmationNotHere,
      @NonNull ImageView imageViewOnboardingLocationConfirmationLocation,
      @NonNull ConstraintLayout layoutOnboardingLocationConfirmationContent,
      @NonNull LinearProgressIndicator progressOnboardingLocationConfirmationProgress,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingLocationConfirmationCity,
      @NonNull TextView textViewOnboardingLocationConfirmationLatitude,
      @NonNull TextView textViewOnboardingLocationConfirmationLongitude,
      @NonNull TextView textViewOnboardingLocationConfirmationTextTop,
      @NonNull TextView textViewOnboardingLocationSelectionStep) {
    this.rootView = rootView;
    this.appbarOnboardingLocationConfirmation = appbarOnboardingLocationConfirmation;
    this.buttonOnboardingLocationConfirmationNext = buttonOnboardingLocationConfirmationNext;
    this.buttonOnboardingLocationConfirmationNotHere = buttonOnboardingLocationConfirmationNotHere;
    this.imageViewOnboardingLocationConfirmationLocation = imageViewOnboardingLocationConfirmationLocation;
    this.layoutOnboardingLocationConfirmationContent = layoutOnboardingLocationConfirmationContent;
    this.progressOnboardingLocationConfirmationProgress = progressOnboardingLocationConfirmationProgress;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingLocationConfirmationCity = textViewOnboardingLocationConfirmationCity;
    this.textViewOnboardingLocationConfirmationLatitude = textViewOnboardingLocationConfirmationLatitude;
    this.textViewOnboardingLocationConfirmationLongitude = textViewOnboardingLocationConfirmationLongitude;
    this.textViewOnboardingLocationConfirmationTextTop = textViewOnboardingLocationConfirmationTextTop;
    this.textViewOnboardingLocationSelectionStep = textViewOnboardingLocationSelectionStep;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentOnboardingConfirmationLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, and it returns the root itself rather than parent. Attaching is then done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_onboarding_confirmation_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the views are resolved by bind, so a layout that lacks a required id fails
    // here with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several views are missing the
   * message names the earliest. For example, with both
   * button_onboarding_location_confirmation_next and
   * text_view_onboarding_location_confirmation_city absent, it reports the button.
   */
  @NonNull
  public static FragmentOnboardingConfirmationLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.appbar_onboarding_location_confirmation;
      // findChildViewById searches the views beneath rootView, not rootView itself. If rootView is
      // not a ViewGroup, this first lookup returns null and the error names the app bar id.
      ConstraintLayout appbarOnboardingLocationConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationConfirmation == null) {
        break missingId;
      }

      id = R.id.button_onboarding_location_confirmation_next;
      // The result type is inferred from the variable, so a view with this id that is not a Button
      // fails with ClassCastException at this assignment instead of with the missing-view message.
      Button buttonOnboardingLocationConfirmationNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationConfirmationNext == null) {
        break missingId;
      }

      id = R.id.button_onboarding_location_confirmation_not_here;
      Button buttonOnboardingLocationConfirmationNotHere = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationConfirmationNotHere == null) {
        break missingId;
      }

      id = R.id.image_view_onboarding_location_confirmation_location;
      ImageView imageViewOnboardingLocationConfirmationLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboardingLocationConfirmationLocation == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_location_confirmation_content;
      ConstraintLayout layoutOnboardingLocationConfirmationContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLocationConfirmationContent == null) {
        break missingId;
      }

      id = R.id.progress_onboarding_location_confirmation_progress;
      LinearProgressIndicator progressOnboardingLocationConfirmationProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressOnboardingLocationConfirmationProgress == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_confirmation_city;
      TextView textViewOnboardingLocationConfirmationCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationConfirmationCity == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_confirmation_latitude;
      TextView textViewOnboardingLocationConfirmationLatitude = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationConfirmationLatitude == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_confirmation_longitude;
      TextView textViewOnboardingLocationConfirmationLongitude = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationConfirmationLongitude == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_confirmation_text_top;
      TextView textViewOnboardingLocationConfirmationTextTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationConfirmationTextTop == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_step;
      TextView textViewOnboardingLocationSelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionStep == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than with the missing-view message.
      return new FragmentOnboardingConfirmationLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationConfirmation, buttonOnboardingLocationConfirmationNext,
          buttonOnboardingLocationConfirmationNotHere,
          imageViewOnboardingLocationConfirmationLocation,
          layoutOnboardingLocationConfirmationContent,
          progressOnboardingLocationConfirmationProgress, textViewAppbarLabel,
          textViewOnboardingLocationConfirmationCity,
          textViewOnboardingLocationConfirmationLatitude,
          textViewOnboardingLocationConfirmationLongitude,
          textViewOnboardingLocationConfirmationTextTop, textViewOnboardingLocationSelectionStep);
    }
    // Turns the int id into a readable "package:type/entry" name, for example
    // "com.briteren.barnard:id/text_view_appbar_label".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so any caller that wants to recover from
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
