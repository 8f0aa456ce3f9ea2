/*
 * Gives typed references to the views of the fragment_observatories_coordinates_location layout,
 * which holds latitude and longitude entry fields with a confirm button. inflate creates the tree
 * and always passes its root on to bind; bind can also be called alone on a tree that already
 * exists. bind resolves ten required ids one after another and builds the binding only if all
 * resolve. Otherwise it throws a NullPointerException with the readable name of the first id
 * missing, so callers never get a binding with an empty field from bind.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * Instances are immutable holders; reading a field costs nothing, unlike a fresh findViewById on
 * every access.
 */
public final class FragmentObservatoriesCoordinatesLocationBinding implements ViewBinding {
  /**
   * This field and getRoot return the same object; its ConstraintLayout type depends on the cast
   * in bind succeeding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  @NonNull
  public final Button buttonOnboardingCoordinatesSelectionConfirm;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * Bound by its own id, separately from textInputLayoutCoordinatesLatitude; bind needs both ids,
   * and the same holds for the longitude pair.
   */
  @NonNull
  public final EditText textInputCoordinatesLatitude;

  @NonNull
  public final EditText textInputCoordinatesLongitude;

  @NonNull
  public final TextInputLayout textInputLayoutCoordinatesLatitude;

  @NonNull
  public final TextInputLayout textInputLayoutCoordinatesLongitude;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingCoordinatesNotFound;

  @NonNull
  public final TextView textViewOnboardingLocationCoordinatesText1;

  /**
   * The constructor assigns the fields directly with no checks, so a caller that builds it by
   * hand, rather than through bind, must pass real views itself.
   */
  public FragmentObservatoriesCoordinatesLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationSelection,
      @NonNull Button buttonOnboardingCoordinatesSelectionConfirm,
      @NonNull ConstraintLayout layoutOnboardingLocationSelectionContent,
      @NonNull EditText textInputCoordinatesLatitude,
      @NonNull EditText textInputCoordinatesLongitude,
      @NonNull TextInputLayout textInputLayoutCoordinatesLatitude,
      @NonNull TextInputLayout textInputLayoutCoordinatesLongitude,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingCoordinatesNotFound,
      @NonNull TextView textViewOnboardingLocationCoordinatesText1) {
    this.rootView = rootView;
    this.appbarOnboardingLocationSelection = appbarOnboardingLocationSelection;
    this.buttonOnboardingCoordinatesSelectionConfirm = buttonOnboardingCoordinatesSelectionConfirm;
    this.layoutOnboardingLocationSelectionContent = layoutOnboardingLocationSelectionContent;
    this.textInputCoordinatesLatitude = textInputCoordinatesLatitude;
    this.textInputCoordinatesLongitude = textInputCoordinatesLongitude;
    this.textInputLayoutCoordinatesLatitude = textInputLayoutCoordinatesLatitude;
    this.textInputLayoutCoordinatesLongitude = textInputLayoutCoordinatesLongitude;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingCoordinatesNotFound = textViewOnboardingCoordinatesNotFound;
    this.textViewOnboardingLocationCoordinatesText1 = textViewOnboardingLocationCoordinatesText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentObservatoriesCoordinatesLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params that fit the parent
    // while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_observatories_coordinates_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root even when it was just added to parent, so a failed bind leaves that
    // root attached.
    return bind(root);
  }

  /**
   * Each id is checked in declaration order, from the app bar through to text1. If, say, both text
   * input layouts are absent, the error names only the latitude one, since it comes first.
   */
  @NonNull
  public static FragmentObservatoriesCoordinatesLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Writing id before each lookup is what lets the code after the block report the id of the
      // view that was not found.
      id = R.id.appbar_onboarding_location_selection;
      ConstraintLayout appbarOnboardingLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationSelection == null) {
        break missingId;
      }

      id = R.id.button_onboarding_coordinates_selection_confirm;
      Button buttonOnboardingCoordinatesSelectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingCoordinatesSelectionConfirm == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_location_selection_content;
      ConstraintLayout layoutOnboardingLocationSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLocationSelectionContent == null) {
        break missingId;
      }

      id = R.id.text_input_coordinates_latitude;
      EditText textInputCoordinatesLatitude = ViewBindings.findChildViewById(rootView, id);
      if (textInputCoordinatesLatitude == null) {
        break missingId;
      }

      id = R.id.text_input_coordinates_longitude;
      EditText textInputCoordinatesLongitude = ViewBindings.findChildViewById(rootView, id);
      if (textInputCoordinatesLongitude == null) {
        break missingId;
      }

      id = R.id.text_input_layout_coordinates_latitude;
      TextInputLayout textInputLayoutCoordinatesLatitude = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCoordinatesLatitude == null) {
        break missingId;
      }

      id = R.id.text_input_layout_coordinates_longitude;
      TextInputLayout textInputLayoutCoordinatesLongitude = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCoordinatesLongitude == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_coordinates_not_found;
      TextView textViewOnboardingCoordinatesNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCoordinatesNotFound == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_coordinates_text1;
      TextView textViewOnboardingLocationCoordinatesText1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationCoordinatesText1 == null) {
        break missingId;
      }

      // Reached only after all ten views are found; the root cast here throws a ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new FragmentObservatoriesCoordinatesLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingCoordinatesSelectionConfirm,
          layoutOnboardingLocationSelectionContent, textInputCoordinatesLatitude,
          textInputCoordinatesLongitude, textInputLayoutCoordinatesLatitude,
          textInputLayoutCoordinatesLongitude, textViewAppbarLabel,
          textViewOnboardingCoordinatesNotFound, textViewOnboardingLocationCoordinatesText1);
    }
    // The numeric id becomes a name such as one ending in
    // id/text_view_onboarding_coordinates_not_found, which is easier to trace than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // concat adds the resource name after the fixed prefix to form the message of the unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
