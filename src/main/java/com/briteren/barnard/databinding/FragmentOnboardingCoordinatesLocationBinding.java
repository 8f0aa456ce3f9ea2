/*
 * Binds the views of the fragment_onboarding_coordinates_location layout to typed fields. inflate
 * creates the layout and passes its root to bind; a caller can also pass an existing root to bind
 * directly. bind resolves ten required child views in a fixed order and builds the binding only
 * when all of them are found. A missing view ends in a NullPointerException that names its
 * resource. The root is cast to ConstraintLayout only after every lookup has succeeded.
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

public final class FragmentOnboardingCoordinatesLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  @NonNull
  public final Button buttonOnboardingCoordinatesSelectionConfirm;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * The latitude and longitude EditText fields and the TextInputLayout fields below each have
   * their own id and are looked up separately, so each one must be present on its own.
   */
  @NonNull
  public final EditText textInputCoordinatesLatitude;

  @NonNull
  public final EditText textInputCoordinatesLongitude;

  @NonNull
  public final TextInputLayout textInputLayoutCoordinatesLatitude;

  @NonNull
  public final TextInputLayout textInputLayoutCoordinatesLongitude;

  /**
   * This view is found by the id text_view_appbar_label, which the other bindings here also use;
   * the search is limited to this root.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingCoordinatesNotFound;

  @NonNull
  public final TextView textViewOnboardingLocationCoordinatesText1;

  public FragmentOnboardingCoordinatesLocationBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root held since construction, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the new root through
   * addView.
   */
  @NonNull
  public static FragmentOnboardingCoordinatesLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_coordinates_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow field order. If both text_input_coordinates_latitude and
   * text_input_layout_coordinates_latitude are missing, the latitude EditText, checked first, is
   * the one reported.
   */
  @NonNull
  public static FragmentOnboardingCoordinatesLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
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
      // The generic lookup result is cast to EditText at this assignment, so a view of another
      // type under this id throws ClassCastException here.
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

      // Reached only when all ten lookups returned non-null views; the root cast can still fail
      // with ClassCastException.
      return new FragmentOnboardingCoordinatesLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingCoordinatesSelectionConfirm,
          layoutOnboardingLocationSelectionContent, textInputCoordinatesLatitude,
          textInputCoordinatesLongitude, textInputLayoutCoordinatesLatitude,
          textInputLayoutCoordinatesLongitude, textViewAppbarLabel,
          textViewOnboardingCoordinatesNotFound, textViewOnboardingLocationCoordinatesText1);
    }
    // The name is resolved through the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
