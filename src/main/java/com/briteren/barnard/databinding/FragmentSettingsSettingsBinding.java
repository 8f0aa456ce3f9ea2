/*
 * Holds typed references to the views of the settings screen layout so callers reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and hands its
 * root to bind, or from bind on a view that is already inflated. bind looks up all twenty-three
 * required ids in a fixed order. It either builds the binding from every one of them or throws at
 * the first it cannot find, so a binding it returns never holds a null field. All fields are final
 * and set once, in the constructor.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.glowing.GlowingRadioButton;

public final class FragmentSettingsSettingsBinding implements ViewBinding {
  /**
   * Top of the view tree; every other field was found beneath it, and bind casts the view it
   * receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when this view is absent its id is the one reported, whatever else
   * is also missing.
   */
  @NonNull
  public final ConstraintLayout appbarSettings;

  @NonNull
  public final ImageButton buttonSettingsGoBack;

  /**
   * The six unit buttons use the app's GlowingRadioButton class, so the layout elements must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final GlowingRadioButton radioButtonUnitCelsius;

  @NonNull
  public final GlowingRadioButton radioButtonUnitFahrenheit;

  @NonNull
  public final GlowingRadioButton radioButtonUnitKn;

  @NonNull
  public final GlowingRadioButton radioButtonUnitKph;

  @NonNull
  public final GlowingRadioButton radioButtonUnitMph;

  @NonNull
  public final GlowingRadioButton radioButtonUnitMs;

  /**
   * Both unit containers are LinearLayout, not RadioGroup, so the container itself gives no mutual
   * exclusion among the buttons placed inside it.
   */
  @NonNull
  public final LinearLayout radioGroupSettingsTemperatureUnit;

  @NonNull
  public final LinearLayout radioGroupSettingsWindSpeedUnit;

  /**
   * Each of the five switches has a TextView field with a matching name further down; the binding
   * only exposes them and neither reads nor writes their checked state.
   */
  @NonNull
  public final SwitchMaterial switchSettingsCoordinates;

  @NonNull
  public final SwitchMaterial switchSettingsExpert;

  @NonNull
  public final SwitchMaterial switchSettingsHapticFeedback;

  @NonNull
  public final SwitchMaterial switchSettingsTiffExport;

  @NonNull
  public final SwitchMaterial switchSettingsUploadLog;

  /**
   * Typed as MaterialTextView while the other labels are plain TextView, so this element must be a
   * MaterialTextView for bind to succeed.
   */
  @NonNull
  public final MaterialTextView textViewAppbar;

  @NonNull
  public final TextView textViewSettingsCoordinates;

  @NonNull
  public final TextView textViewSettingsExpert;

  @NonNull
  public final TextView textViewSettingsHapticFeedback;

  @NonNull
  public final TextView textViewSettingsTemperatureUnit;

  @NonNull
  public final TextView textViewSettingsTiffExport;

  @NonNull
  public final TextView textViewSettingsUploadLog;

  @NonNull
  public final TextView textViewSettingsWindSpeedUnit;

  /**
   * Stores the given views as they are, without checking them; only bind guarantees that each one
   * was found, so code that calls this constructor directly takes on that guarantee.
   */
  public FragmentSettingsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarSettings, @NonNull ImageButton buttonSettingsGoBack,
      @NonNull GlowingRadioButton radioButtonUnitCelsius,
      @NonNull GlowingRadioButton radioButtonUnitFahrenheit,
      @NonNull GlowingRadioButton radioButtonUnitKn,
      @NonNull GlowingRadioButton radioButtonUnitKph,
      @NonNull GlowingRadioButton radioButtonUnitMph, @NonNull GlowingRadioButton radioButtonUnitMs,
      @NonNull LinearLayout radioGroupSettingsTemperatureUnit,
      @NonNull LinearLayout radioGroupSettingsWindSpeedUnit,
      @NonNull SwitchMaterial switchSettingsCoordinates,
      @NonNull SwitchMaterial switchSettingsExpert,
      @NonNull SwitchMaterial switchSettingsHapticFeedback,
      @NonNull SwitchMaterial switchSettingsTiffExport,
      @NonNull SwitchMaterial switchSettingsUploadLog, @NonNull MaterialTextView textViewAppbar,
      @NonNull TextView textViewSettingsCoordinates, @NonNull TextView textViewSettingsExpert,
      @NonNull TextView textViewSettingsHapticFeedback,
      @NonNull TextView textViewSettingsTemperatureUnit,
      @NonNull TextView textViewSettingsTiffExport, @NonNull TextView textViewSettingsUploadLog,
      @NonNull TextView textViewSettingsWindSpeedUnit) {
    this.rootView = rootView;
    this.appbarSettings = appbarSettings;
    this.buttonSettingsGoBack = buttonSettingsGoBack;
    this.radioButtonUnitCelsius = radioButtonUnitCelsius;
    this.radioButtonUnitFahrenheit = radioButtonUnitFahrenheit;
    this.radioButtonUnitKn = radioButtonUnitKn;
    this.radioButtonUnitKph = radioButtonUnitKph;
    this.radioButtonUnitMph = radioButtonUnitMph;
    this.radioButtonUnitMs = radioButtonUnitMs;
    this.radioGroupSettingsTemperatureUnit = radioGroupSettingsTemperatureUnit;
    this.radioGroupSettingsWindSpeedUnit = radioGroupSettingsWindSpeedUnit;
    this.switchSettingsCoordinates = switchSettingsCoordinates;
    this.switchSettingsExpert = switchSettingsExpert;
    this.switchSettingsHapticFeedback = switchSettingsHapticFeedback;
    this.switchSettingsTiffExport = switchSettingsTiffExport;
    this.switchSettingsUploadLog = switchSettingsUploadLog;
    this.textViewAppbar = textViewAppbar;
    this.textViewSettingsCoordinates = textViewSettingsCoordinates;
    this.textViewSettingsExpert = textViewSettingsExpert;
    this.textViewSettingsHapticFeedback = textViewSettingsHapticFeedback;
    this.textViewSettingsTemperatureUnit = textViewSettingsTemperatureUnit;
    this.textViewSettingsTiffExport = textViewSettingsTiffExport;
    this.textViewSettingsUploadLog = textViewSettingsUploadLog;
    this.textViewSettingsWindSpeedUnit = textViewSettingsWindSpeedUnit;
  }

  /**
   * Returns the same ConstraintLayout the binding was built on, which contains every other view
   * held here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses parent only to compute layout parameters and adds the root to it itself when
   * attachToParent is true; parent may be null only when attachToParent is false, because addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent; bind needs that root,
    // and passing true would hand it the parent instead.
    View root = inflater.inflate(R.layout.fragment_settings_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind, after the root has already been added
    // to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Each id is resolved with ViewBindings.findChildViewById, which searches the views under
   * rootView, not rootView itself. The lookup's type comes from the local variable, so an element
   * of another class throws ClassCastException on that line, while an absent one returns null and
   * leaves the labeled block.
   */
  @NonNull
  public static FragmentSettingsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.appbar_settings;
      // The lookups follow the fields' alphabetical order, and that order decides the report when
      // several ids are absent: with both switch_settings_expert and text_view_appbar missing, id
      // stops at switch_settings_expert and only that name appears in the message.
      ConstraintLayout appbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (appbarSettings == null) {
        break missingId;
      }

      id = R.id.button_settings_go_back;
      ImageButton buttonSettingsGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsGoBack == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_celsius;
      GlowingRadioButton radioButtonUnitCelsius = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitCelsius == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_fahrenheit;
      GlowingRadioButton radioButtonUnitFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitFahrenheit == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_kn;
      GlowingRadioButton radioButtonUnitKn = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitKn == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_kph;
      GlowingRadioButton radioButtonUnitKph = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitKph == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_mph;
      GlowingRadioButton radioButtonUnitMph = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitMph == null) {
        break missingId;
      }

      id = R.id.radio_button_unit_ms;
      GlowingRadioButton radioButtonUnitMs = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUnitMs == null) {
        break missingId;
      }

      id = R.id.radio_group_settings_temperature_unit;
      LinearLayout radioGroupSettingsTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSettingsTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.radio_group_settings_wind_speed_unit;
      LinearLayout radioGroupSettingsWindSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSettingsWindSpeedUnit == null) {
        break missingId;
      }

      id = R.id.switch_settings_coordinates;
      SwitchMaterial switchSettingsCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsCoordinates == null) {
        break missingId;
      }

      id = R.id.switch_settings_expert;
      SwitchMaterial switchSettingsExpert = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsExpert == null) {
        break missingId;
      }

      id = R.id.switch_settings_haptic_feedback;
      SwitchMaterial switchSettingsHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsHapticFeedback == null) {
        break missingId;
      }

      id = R.id.switch_settings_tiff_export;
      SwitchMaterial switchSettingsTiffExport = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsTiffExport == null) {
        break missingId;
      }

      id = R.id.switch_settings_upload_log;
      SwitchMaterial switchSettingsUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsUploadLog == null) {
        break missingId;
      }

      id = R.id.text_view_appbar;
      MaterialTextView textViewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbar == null) {
        break missingId;
      }

      id = R.id.text_view_settings_coordinates;
      TextView textViewSettingsCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsCoordinates == null) {
        break missingId;
      }

      id = R.id.text_view_settings_expert;
      TextView textViewSettingsExpert = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsExpert == null) {
        break missingId;
      }

      id = R.id.text_view_settings_haptic_feedback;
      TextView textViewSettingsHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsHapticFeedback == null) {
        break missingId;
      }

      id = R.id.text_view_settings_temperature_unit;
      TextView textViewSettingsTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.text_view_settings_tiff_export;
      TextView textViewSettingsTiffExport = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsTiffExport == null) {
        break missingId;
      }

      id = R.id.text_view_settings_upload_log;
      TextView textViewSettingsUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsUploadLog == null) {
        break missingId;
      }

      id = R.id.text_view_settings_wind_speed_unit;
      TextView textViewSettingsWindSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsWindSpeedUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even though every child view was
      // found.
      return new FragmentSettingsSettingsBinding((ConstraintLayout) rootView, appbarSettings,
          buttonSettingsGoBack, radioButtonUnitCelsius, radioButtonUnitFahrenheit, radioButtonUnitKn,
          radioButtonUnitKph, radioButtonUnitMph, radioButtonUnitMs, radioGroupSettingsTemperatureUnit,
          radioGroupSettingsWindSpeedUnit, switchSettingsCoordinates, switchSettingsExpert,
          switchSettingsHapticFeedback, switchSettingsTiffExport, switchSettingsUploadLog,
          textViewAppbar, textViewSettingsCoordinates, textViewSettingsExpert,
          textViewSettingsHapticFeedback, textViewSettingsTemperatureUnit, textViewSettingsTiffExport,
          textViewSettingsUploadLog, textViewSettingsWindSpeedUnit);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing Kn button
    // gives a message ending in id/radio_button_unit_kn rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it is raised only when the
    // layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
