/*
 * Wraps one inflated ui_observation_param layout: a ConstraintLayout root plus two sliders and
 * three image buttons, each kept in a final field. inflate builds the view tree and hands its root
 * to bind. bind resolves each child by ID in a fixed order and creates the instance only when all
 * five are found. The first ID that is not found ends the lookup at once with a
 * NullPointerException naming that ID.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.buttons.ImageButton;

public final class UiObservationParamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This button is the project's own ImageButton type, while the decrease and increase buttons
   * below are the platform android.widget.ImageButton, so a view of another class under one of
   * these IDs fails the cast on lookup.
   */
  @NonNull
  public final ImageButton buttonValueAuto;

  @NonNull
  public final android.widget.ImageButton buttonValueDecrease;

  @NonNull
  public final android.widget.ImageButton buttonValueIncrease;

  @NonNull
  public final Slider sliderInstrumentValue;

  @NonNull
  public final Slider sliderUiValue;

  public UiObservationParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonValueAuto, @NonNull android.widget.ImageButton buttonValueDecrease,
      @NonNull android.widget.ImageButton buttonValueIncrease,
      @NonNull Slider sliderInstrumentValue, @NonNull Slider sliderUiValue) {
    this.rootView = rootView;
    this.buttonValueAuto = buttonValueAuto;
    this.buttonValueDecrease = buttonValueDecrease;
    this.buttonValueIncrease = buttonValueIncrease;
    this.sliderInstrumentValue = sliderInstrumentValue;
    this.sliderUiValue = sliderUiValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiObservationParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is then done by hand so bind always
    // receives that root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ui_observation_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiObservationParamBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error can name exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.button_value_auto;
      ImageButton buttonValueAuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonValueAuto == null) {
        break missingId;
      }

      id = R.id.button_value_decrease;
      android.widget.ImageButton buttonValueDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonValueDecrease == null) {
        break missingId;
      }

      id = R.id.button_value_increase;
      android.widget.ImageButton buttonValueIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonValueIncrease == null) {
        break missingId;
      }

      id = R.id.slider_instrument_value;
      Slider sliderInstrumentValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderInstrumentValue == null) {
        break missingId;
      }

      id = R.id.slider_ui_value;
      Slider sliderUiValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderUiValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException.
      return new UiObservationParamBinding((ConstraintLayout) rootView, buttonValueAuto,
          buttonValueDecrease, buttonValueIncrease, sliderInstrumentValue, sliderUiValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
