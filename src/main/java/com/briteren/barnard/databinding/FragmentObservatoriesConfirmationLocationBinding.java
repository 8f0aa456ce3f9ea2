/*
 * Gives typed access to the views of the fragment_observatories_confirmation_location layout, so
 * callers skip repeated id lookups. A caller either uses inflate, which builds the view tree and
 * passes its root to bind, or calls bind on a tree it already has. bind looks up ten required
 * views by id under that root and hands them, with the root, to the constructor. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id, so a binding that bind
 * returns holds every view. The references stay valid only as long as that view tree is in use.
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

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * The class is final and every field is public and final, so the set of views is fixed once bound;
 * the root appears both as a field and through getRoot.
 */
public final class FragmentObservatoriesConfirmationLocationBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. It is typed as ConstraintLayout because bind casts
   * the root to that class, so a layout with any other root type fails there with a
   * ClassCastException.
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
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationCity;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationLatitude;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationLongitude;

  @NonNull
  public final TextView textViewOnboardingLocationConfirmationTextTop;

  /**
   * The constructor stores each reference as given and checks nothing; the NonNull annotations do
   * not stop nulls at runtime, so only bind guarantees that every view is present.
   */
  public FragmentObservatoriesConfirmationLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationConfirmation,
      @NonNull Button buttonOnboardingLocationConfirmationNext,
      @NonNull Button buttonOnboardingLocationConfirmationNotHere,
      @NonNull ImageView imageViewOnboardingLocationConfirmationLocation,
      @NonNull ConstraintLayout layoutOnboardingLocationConfirmationContent,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingLocationConfirmationCity,
      @NonNull TextView textViewOnboardingLocationConfirmationLatitude,
      @NonNull TextView textViewOnboardingLocationConfirmationLongitude,
      @NonNull TextView textViewOnboardingLocationConfirmationTextTop) {
    this.rootView = rootView;
    this.appbarOnboardingLocationConfirmation = appbarOnboardingLocationConfirmation;
    this.buttonOnboardingLocationConfirmationNext = buttonOnboardingLocationConfirmationNext;
    this.buttonOnboardingLocationConfirmationNotHere = buttonOnboardingLocationConfirmationNotHere;
    this.imageViewOnboardingLocationConfirmationLocation = imageViewOnboardingLocationConfirmationLocation;
    this.layoutOnboardingLocationConfirmationContent = layoutOnboardingLocationConfirmationContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingLocationConfirmationCity = textViewOnboardingLocationConfirmationCity;
    this.textViewOnboardingLocationConfirmationLatitude = textViewOnboardingLocationConfirmationLatitude;
    this.textViewOnboardingLocationConfirmationLongitude = textViewOnboardingLocationConfirmationLongitude;
    this.textViewOnboardingLocationConfirmationTextTop = textViewOnboardingLocationConfirmationTextTop;
  }

  /**
   * Returns the root with its narrower ConstraintLayout type, which the ViewBinding interface
   * permits as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentObservatoriesConfirmationLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params for the root
    // and does not add it. So root is always the layout's own top view, never the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_observatories_confirmation_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when a required view is missing the root has
    // already been added to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that holds all ten ids below. Views are checked in this
   * fixed order and the first absent one ends the search; for example, if both the city and
   * latitude texts are missing, only the city id is reported.
   */
  @NonNull
  public static FragmentObservatoriesConfirmationLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view just
      // found missing.
      id = R.id.appbar_onboarding_location_confirmation;
      ConstraintLayout appbarOnboardingLocationConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationConfirmation == null) {
        break missingId;
      }

      id = R.id.button_onboarding_location_confirmation_next;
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

      // This runs only when all ten lookups succeed. The cast comes after them, so a root of the
      // wrong type shows up as a ClassCastException only once every child was found.
      return new FragmentObservatoriesConfirmationLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationConfirmation, buttonOnboardingLocationConfirmationNext,
          buttonOnboardingLocationConfirmationNotHere, imageViewOnboardingLocationConfirmationLocation,
          layoutOnboardingLocationConfirmationContent, textViewAppbarLabel,
          textViewOnboardingLocationConfirmationCity, textViewOnboardingLocationConfirmationLatitude,
          textViewOnboardingLocationConfirmationLongitude, textViewOnboardingLocationConfirmationTextTop);
    }
    // getResourceName turns the number into the package:type/entry form, for instance ending in
    // id/text_view_appbar_label, so the message is readable; an id unknown to the resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers need no try block; it means the layout and these field
    // lookups disagree, and it cannot be recovered at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
