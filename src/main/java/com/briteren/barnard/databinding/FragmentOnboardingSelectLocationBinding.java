/*
 * Collects the views of the location-selection onboarding layout into one object of final fields:
 * four buttons, a content container, a progress indicator and five text views. Callers get it from
 * inflate, which builds R.layout.fragment_onboarding_select_location and forwards the root to
 * bind, or from bind on a root inflated elsewhere. bind resolves twelve ids in a fixed order
 * beneath the root. It either constructs the binding from all twelve views or throws, naming the
 * first id that produced no view. No lookup happens after construction, so the fields keep
 * pointing at the views found when bind ran.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * A view binding object that contains references to all top-level views in
 * "fragment_onboarding_select_location.xml".
 *
 * @implNote You can initialize this class through
 *     {@link FragmentOnboardingSelectLocationBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 *     or by {@link FragmentOnboardingSelectLocationBinding#bind(View)}.
 */
public final class FragmentOnboardingSelectLocationBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. It is the view bind received, not a separate container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  /**
   * The four buttons are separate required fields. bind throws if any one of them is missing, even
   * when the other three are found.
   */
  @NonNull
  public final Button buttonOnboardingLocationSelectionAddress;

  @NonNull
  public final Button buttonOnboardingLocationSelectionCoordinates;

  @NonNull
  public final Button buttonOnboardingLocationSelectionGps;

  @NonNull
  public final Button buttonOnboardingLocationSelectionSkip;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * This id is also bound in the observatory rename layout. Each binding finds it only beneath its
   * own root.
   */
  @NonNull
  public final LinearProgressIndicator progressOnboardingLocationSelectionProgress;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionExplanation;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionExplanationInternet;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionStep;

  @NonNull
  public final TextView textViewOnboardingLocationSelectionTitle;

  /**
   * The parameter order matches the call at the end of bind: the root first, then the twelve views
   * in the order they are looked up. Several views share a type, so swapping two Button or
   * TextView arguments would still compile and would bind the wrong views without any error.
   */
  public FragmentOnboardingSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationSelection,
      @NonNull Button buttonOnboardingLocationSelectionAddress,
      @NonNull Button buttonOnboardingLocationSelectionCoordinates,
      @NonNull Button buttonOnboardingLocationSelectionGps,
      @NonNull Button buttonOnboardingLocationSelectionSkip,
      @NonNull ConstraintLayout layoutOnboardingLocationSelectionContent,
      @NonNull LinearProgressIndicator progressOnboardingLocationSelectionProgress,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingLocationSelectionExplanation,
      @NonNull TextView textViewOnboardingLocationSelectionExplanationInternet,
      @NonNull TextView textViewOnboardingLocationSelectionStep,
      @NonNull TextView textViewOnboardingLocationSelectionTitle) {
    this.rootView = rootView;
    this.appbarOnboardingLocationSelection = appbarOnboardingLocationSelection;
    this.buttonOnboardingLocationSelectionAddress = buttonOnboardingLocationSelectionAddress;
    this.buttonOnboardingLocationSelectionCoordinates = buttonOnboardingLocationSelectionCoordinates;
    this.buttonOnboardingLocationSelectionGps = buttonOnboardingLocationSelectionGps;
    this.buttonOnboardingLocationSelectionSkip = buttonOnboardingLocationSelectionSkip;
    this.layoutOnboardingLocationSelectionContent = layoutOnboardingLocationSelectionContent;
    this.progressOnboardingLocationSelectionProgress = progressOnboardingLocationSelectionProgress;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingLocationSelectionExplanation = textViewOnboardingLocationSelectionExplanation;
    this.textViewOnboardingLocationSelectionExplanationInternet = textViewOnboardingLocationSelectionExplanationInternet;
    this.textViewOnboardingLocationSelectionStep = textViewOnboardingLocationSelectionStep;
    this.textViewOnboardingLocationSelectionTitle = textViewOnboardingLocationSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always passes false to the inflater and attaches afterwards, so bind receives the inflated
   * root even when it is added to parent. Asking for attachment with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentOnboardingSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectLocationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // The twelve lookups run in sequence, and each one overwrites id first. With the appbar and
    // the address button found but the coordinates button absent, the break fires with id equal to
    // R.id.button_onboarding_location_selection_coordinates, and the remaining nine ids are never
    // looked up.
    missingId: {
      id = R.id.appbar_onboarding_location_selection;
      ConstraintLayout appbarOnboardingLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationSelection == null) {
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

      id = R.id.button_onboarding_location_selection_skip;
      Button buttonOnboardingLocationSelectionSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingLocationSelectionSkip == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_location_selection_content;
      ConstraintLayout layoutOnboardingLocationSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLocationSelectionContent == null) {
        break missingId;
      }

      // The generic result of findChildViewById is checked when it is assigned here. A view of
      // another class under this id throws ClassCastException rather than reaching the missing-id
      // report.
      id = R.id.progress_onboarding_location_selection_progress;
      LinearProgressIndicator progressOnboardingLocationSelectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressOnboardingLocationSelectionProgress == null) {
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

      // A separate id from the explanation text above, despite the shared prefix; both views are
      // required.
      id = R.id.text_view_onboarding_location_selection_explanation_internet;
      TextView textViewOnboardingLocationSelectionExplanationInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionExplanationInternet == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_step;
      TextView textViewOnboardingLocationSelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionStep == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_selection_title;
      TextView textViewOnboardingLocationSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationSelectionTitle == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null. Casting the root assumes it is
      // a ConstraintLayout.
      return new FragmentOnboardingSelectLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingLocationSelectionAddress,
          buttonOnboardingLocationSelectionCoordinates, buttonOnboardingLocationSelectionGps,
          buttonOnboardingLocationSelectionSkip, layoutOnboardingLocationSelectionContent,
          progressOnboardingLocationSelectionProgress, textViewAppbarLabel,
          textViewOnboardingLocationSelectionExplanation,
          textViewOnboardingLocationSelectionExplanationInternet, textViewOnboardingLocationSelectionStep,
          textViewOnboardingLocationSelectionTitle);
    }
    // The message carries the full resource name of the first missing id, and no binding object is
    // returned in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
