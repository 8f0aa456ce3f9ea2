/*
 * Binds the ui_observation_params controls: four toggle text buttons, two ConstraintLayout rows
 * and four parameter views, all found by ID under a single root. Unlike the other layouts here,
 * inflate adds this layout's views directly into a required parent and binds that parent, so the
 * parent itself becomes the root. bind checks the ten IDs in a fixed order and stops at the first
 * one not found, reporting it through a NullPointerException. Otherwise every field is filled with
 * a non-null view.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.ToggleTextButton;
import com.briteren.barnard.ui.observations.ExposureParamView;
import com.briteren.barnard.ui.observations.FocusParamView;
import com.briteren.barnard.ui.observations.GainParamView;
import com.briteren.barnard.ui.observations.SecurityView;

public final class UiObservationParamsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was bound; after inflate it is the
   * caller's parent, which may also hold views outside this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ToggleTextButton buttonExposureTime;

  @NonNull
  public final ToggleTextButton buttonFocus;

  @NonNull
  public final ToggleTextButton buttonIso;

  @NonNull
  public final ToggleTextButton buttonSecurity;

  @NonNull
  public final ConstraintLayout layoutCameraControlRow;

  @NonNull
  public final ConstraintLayout layoutControlMiddleRow;

  @NonNull
  public final ExposureParamView viewExposureParam;

  @NonNull
  public final FocusParamView viewFocusParam;

  @NonNull
  public final GainParamView viewGainParam;

  @NonNull
  public final SecurityView viewSecurityParam;

  public UiObservationParamsBinding(@NonNull View rootView,
      @NonNull ToggleTextButton buttonExposureTime, @NonNull ToggleTextButton buttonFocus,
      @NonNull ToggleTextButton buttonIso, @NonNull ToggleTextButton buttonSecurity,
      @NonNull ConstraintLayout layoutCameraControlRow,
      @NonNull ConstraintLayout layoutControlMiddleRow,
      @NonNull ExposureParamView viewExposureParam, @NonNull FocusParamView viewFocusParam,
      @NonNull GainParamView viewGainParam, @NonNull SecurityView viewSecurityParam) {
    this.rootView = rootView;
    this.buttonExposureTime = buttonExposureTime;
    this.buttonFocus = buttonFocus;
    this.buttonIso = buttonIso;
    this.buttonSecurity = buttonSecurity;
    this.layoutCameraControlRow = layoutCameraControlRow;
    this.layoutControlMiddleRow = layoutControlMiddleRow;
    this.viewExposureParam = viewExposureParam;
    this.viewFocusParam = viewFocusParam;
    this.viewGainParam = viewGainParam;
    this.viewSecurityParam = viewSecurityParam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiObservationParamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message parent before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views under parent, and its return value is
    // not kept because the lookup runs on parent next.
    inflater.inflate(R.layout.ui_observation_params, parent);
    return bind(parent);
  }

  @NonNull
  public static UiObservationParamsBinding bind(@NonNull View rootView) {
    // Records the ID being checked; for example, if both button_focus and view_gain_param are not
    // found, the checks stop at button_focus and only that name appears in the exception.
    int id;
    // Any break from this labeled block skips the constructor and lands on the error path below.
    missingId: {
      id = R.id.button_exposure_time;
      ToggleTextButton buttonExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonExposureTime == null) {
        break missingId;
      }

      id = R.id.button_focus;
      ToggleTextButton buttonFocus = ViewBindings.findChildViewById(rootView, id);
      if (buttonFocus == null) {
        break missingId;
      }

      id = R.id.button_iso;
      ToggleTextButton buttonIso = ViewBindings.findChildViewById(rootView, id);
      if (buttonIso == null) {
        break missingId;
      }

      id = R.id.button_security;
      ToggleTextButton buttonSecurity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurity == null) {
        break missingId;
      }

      id = R.id.layout_camera_control_row;
      ConstraintLayout layoutCameraControlRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraControlRow == null) {
        break missingId;
      }

      id = R.id.layout_control_middle_row;
      ConstraintLayout layoutControlMiddleRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlMiddleRow == null) {
        break missingId;
      }

      id = R.id.view_exposure_param;
      ExposureParamView viewExposureParam = ViewBindings.findChildViewById(rootView, id);
      if (viewExposureParam == null) {
        break missingId;
      }

      id = R.id.view_focus_param;
      FocusParamView viewFocusParam = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusParam == null) {
        break missingId;
      }

      id = R.id.view_gain_param;
      GainParamView viewGainParam = ViewBindings.findChildViewById(rootView, id);
      if (viewGainParam == null) {
        break missingId;
      }

      id = R.id.view_security_param;
      SecurityView viewSecurityParam = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityParam == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View whose descendants carry all ten IDs can be
      // bound.
      return new UiObservationParamsBinding(rootView, buttonExposureTime, buttonFocus, buttonIso,
          buttonSecurity, layoutCameraControlRow, layoutControlMiddleRow, viewExposureParam,
          viewFocusParam, viewGainParam, viewSecurityParam);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
