/*
 * Gathers the eleven child views of the observation display screen into one object. These include
 * the sun overlay, camera control, point-of-view selector, warning and save-state views, plus a
 * Compose host. inflate builds observation_display_fragment and passes its root to bind. bind
 * resolves each child in a fixed order, stops at the first missing id, and constructs the binding
 * only when all of them are found. The constructor keeps the references unchanged, and getRoot
 * exposes the top-level ConstraintLayout.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.actionBar.pov.SunPovSelectorView;
import com.briteren.barnard.ui.component.ObservationImageView;
import com.briteren.barnard.ui.observations.SaveStateView;
import com.briteren.barnard.ui.observations.SunCameraControlView;
import com.briteren.barnard.ui.observations.SunObservationOverlay;
import com.briteren.barnard.ui.observations.SunWarningView;

public final class ObservationDisplayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View observationDisplayAtmosphere;

  /**
   * A ComposeView that hosts Compose content inside this view hierarchy. bind only locates it and
   * sets no content on it.
   */
  @NonNull
  public final ComposeView observationDisplayBottomComposeView;

  @NonNull
  public final SunCameraControlView observationDisplayCameraControl;

  /**
   * Typed as a plain View, so a view of any type with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View observationDisplayCameraControlPadding;

  @NonNull
  public final LinearLayout observationDisplayEclipseLayout;

  @NonNull
  public final ObservationImageView observationDisplayImage;

  @NonNull
  public final SaveStateView observationDisplaySaveState;

  @NonNull
  public final SunObservationOverlay observationDisplaySunOverlay;

  @NonNull
  public final SunPovSelectorView observationDisplaySunPov;

  @NonNull
  public final ConstraintLayout observationDisplayToolbar;

  @NonNull
  public final SunWarningView viewSunWarning;

  /**
   * Takes one argument per field, in the same order as the fields. Swapping two parameters of the
   * same type, such as the two plain Views, would still compile but would store the wrong views.
   */
  public ObservationDisplayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View observationDisplayAtmosphere,
      @NonNull ComposeView observationDisplayBottomComposeView,
      @NonNull SunCameraControlView observationDisplayCameraControl,
      @NonNull View observationDisplayCameraControlPadding,
      @NonNull LinearLayout observationDisplayEclipseLayout,
      @NonNull ObservationImageView observationDisplayImage,
      @NonNull SaveStateView observationDisplaySaveState,
      @NonNull SunObservationOverlay observationDisplaySunOverlay,
      @NonNull SunPovSelectorView observationDisplaySunPov,
      @NonNull ConstraintLayout observationDisplayToolbar,
      @NonNull SunWarningView viewSunWarning) {
    this.rootView = rootView;
    this.observationDisplayAtmosphere = observationDisplayAtmosphere;
    this.observationDisplayBottomComposeView = observationDisplayBottomComposeView;
    this.observationDisplayCameraControl = observationDisplayCameraControl;
    this.observationDisplayCameraControlPadding = observationDisplayCameraControlPadding;
    this.observationDisplayEclipseLayout = observationDisplayEclipseLayout;
    this.observationDisplayImage = observationDisplayImage;
    this.observationDisplaySaveState = observationDisplaySaveState;
    this.observationDisplaySunOverlay = observationDisplaySunOverlay;
    this.observationDisplaySunPov = observationDisplaySunPov;
    this.observationDisplayToolbar = observationDisplayToolbar;
    this.viewSunWarning = viewSunWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment false so the root gets layout params from it. Whether
    // the root is actually added is left to attachToParent below.
    View root = inflater.inflate(R.layout.observation_display_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservationDisplayFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent the error names the
      // earliest one. For example, if both the atmosphere and warning views are gone, the message
      // names observation_display_atmosphere.
      id = R.id.observation_display_atmosphere;
      View observationDisplayAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayAtmosphere == null) {
        break missingId;
      }

      id = R.id.observation_display_bottom_compose_view;
      // Each lookup is typed by the variable it is assigned to. If the view with this id is of
      // another class, the assignment fails with a ClassCastException rather than reaching the
      // missing-view path.
      ComposeView observationDisplayBottomComposeView = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayBottomComposeView == null) {
        break missingId;
      }

      id = R.id.observation_display_camera_control;
      SunCameraControlView observationDisplayCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayCameraControl == null) {
        break missingId;
      }

      id = R.id.observation_display_camera_control_padding;
      View observationDisplayCameraControlPadding = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayCameraControlPadding == null) {
        break missingId;
      }

      id = R.id.observation_display_eclipse_layout;
      LinearLayout observationDisplayEclipseLayout = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayEclipseLayout == null) {
        break missingId;
      }

      id = R.id.observation_display_image;
      ObservationImageView observationDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayImage == null) {
        break missingId;
      }

      id = R.id.observation_display_save_state;
      SaveStateView observationDisplaySaveState = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplaySaveState == null) {
        break missingId;
      }

      id = R.id.observation_display_sun_overlay;
      SunObservationOverlay observationDisplaySunOverlay = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplaySunOverlay == null) {
        break missingId;
      }

      id = R.id.observation_display_sun_pov;
      SunPovSelectorView observationDisplaySunPov = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplaySunPov == null) {
        break missingId;
      }

      id = R.id.observation_display_toolbar;
      ConstraintLayout observationDisplayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (observationDisplayToolbar == null) {
        break missingId;
      }

      id = R.id.view_sun_warning;
      SunWarningView viewSunWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewSunWarning == null) {
        break missingId;
      }

      // Construction happens only after all eleven lookups return non-null. The root cast is the
      // final check, and a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ObservationDisplayFragmentBinding((ConstraintLayout) rootView,
          observationDisplayAtmosphere, observationDisplayBottomComposeView,
          observationDisplayCameraControl, observationDisplayCameraControlPadding,
          observationDisplayEclipseLayout, observationDisplayImage, observationDisplaySaveState,
          observationDisplaySunOverlay, observationDisplaySunPov, observationDisplayToolbar,
          viewSunWarning);
    }
    // Turns the numeric id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
