/*
 * Turns an inflated select-location view tree into one object that holds typed references to its
 * nine named views plus the root. inflate creates the tree and passes its root to bind. bind looks
 * up each view by resource id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that carries that id's resource name. The constructor runs only after every lookup
 * has returned a view, so a binding built by bind never holds a null field. Nothing here keeps
 * mutable state, and each call returns a new binding around the tree it is given.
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

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentObservatoriesSelectLocationBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  @NonNull
  public final Button buttonOnboardingLocationSelectionAddress;

  @NonNull
  public final Button buttonOnboardingLocationSelectionCoordinates;

  @NonNull
  public final Button buttonOnboardingLocationSelectionGps;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * Declared as MaterialTextView, so the view with id text_view_appbar_label in this layout must
   * be that type or a subclass of it. Otherwise bind throws a ClassCastException when it assigns
   * the lookup result.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionExplanation;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionExplanationInternet;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionTitle;

  /**
   * Stores the given references without checking them. The non-null guarantee comes from bind,
   * which reaches this constructor only after every lookup has returned a view.
   */
  public FragmentObservatoriesSelectLocationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationSelection,
      @NonNull Button buttonOnboardingLocationSelectionAddress,
      @NonNull Button buttonOnboardingLocationSelectionCoordinates,
      @NonNull Button buttonOnboardingLocationSelectionGps,
      @NonNull ConstraintLayout layoutOnboardingLocationSelectionContent,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingLocationSelectionExplanation,
      @NonNull TextView textViewOnboardingLocationSelectionExplanationInternet,
      @NonNull TextView textViewOnboardingLocationSelectionTitle) {
    this.rootView = rootView;
    this.appbarOnboardingLocationSelection = appbarOnboardingLocationSelection;
    this.buttonOnboardingLocationSelectionAddress = buttonOnboardingLocationSelectionAddress;
    this.buttonOnboardingLocationSelectionCoordinates = buttonOnboardingLocationSelectionCoordinates;
    this.buttonOnboardingLocationSelectionGps = buttonOnboardingLocationSelectionGps;
    this.layoutOnboardingLocationSelectionContent = layoutOnboardingLocationSelectionContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingLocationSelectionExplanation = textViewOnboardingLocationSelectionExplanation;
    this.textViewOnboardingLocationSelectionExplanationInternet = textViewOnboardingLocationSelectionExplanationInternet;
    this.textViewOnboardingLocationSelectionTitle = textViewOnboardingLocationSelectionTitle;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it receives the view through addView.
   */
  @NonNull
  public static FragmentObservatoriesSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params that suit
    // parent without adding the view yet. It also makes inflate return the layout's own root, so
    // bind searches this layout rather than parent.
    View root = inflater.inflate(R.layout.fragment_observatories_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView, and the first one missing ends the search with
   * an exception. rootView itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentObservatoriesSelectLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.appbar_onboarding_location_selection;
      ConstraintLayout appbarOnboardingLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationSelection == null) {
        // Example: if the layout lacks the app bar, the block is left here with id equal to
        // R.id.appbar_onboarding_location_selection, and no later lookup runs.
        break missingId;
      }

      id = R.id.button_onboarding_location_selection_address;
      Button buttonOnboardingLocationSelectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationSelectionAddress == null) {
        break missingId;
      }

      id = R.id.button_onboarding_location_selection_coordinates;
      Button buttonOnboardingLocationSelectionCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationSelectionCoordinates == null) {
        break missingId;
      }

      id = R.id.button_onboarding_location_selection_gps;
      Button buttonOnboardingLocationSelectionGps = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationSelectionGps == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_location_selection_content;
      ConstraintLayout layoutOnboardingLocationSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLocationSelectionContent == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_explanation;
      TextView textViewOnboardingLocationSelectionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_explanation_internet;
      TextView textViewOnboardingLocationSelectionExplanationInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionExplanationInternet == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_title;
      TextView textViewOnboardingLocationSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The cast throws a ClassCastException if
      // the root view is of some other type.
      return new FragmentObservatoriesSelectLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingLocationSelectionAddress,
          buttonOnboardingLocationSelectionCoordinates, buttonOnboardingLocationSelectionGps,
          layoutOnboardingLocationSelectionContent, textViewAppbarLabel,
          textViewOnboardingLocationSelectionExplanation,
          textViewOnboardingLocationSelectionExplanationInternet,
          textViewOnboardingLocationSelectionTitle);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in
    // id/text_view_onboarding_location_selection_title when the title is missing. The message
    // therefore names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // If two views are missing, only the one looked up first is named; for example, the GPS button
    // is reported before the title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
