/*
 * Gathers fifteen children of a ConstraintLayout-rooted layout into final fields: eleven
 * TextViews, two ImageViews, a plain View and a ConstraintLayout Group. The static bind looks them
 * up in alphabetical field order, from altitude to wind, and throws NullPointerException at the
 * first ID it cannot find. When all fifteen are present it casts the root and passes the views, in
 * that same order, to the constructor, and getRoot then returns the root. Nothing is looked up
 * again after bind returns, so the fields keep pointing at the views found then.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

/**
 * Each instance is immutable in its references: every field is final and set once by the
 * constructor.
 */
public final class ItemObservatorySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemObservatoryAltitude;

  @NonNull
  public final TextView itemObservatoryAltitudeLabel;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID, and callers get only
   * View methods.
   */
  @NonNull
  public final View itemObservatoryBackground;

  @NonNull
  public final TextView itemObservatoryHumidity;

  @NonNull
  public final TextView itemObservatoryLatitude;

  @NonNull
  public final TextView itemObservatoryLatitudeLabel;

  @NonNull
  public final TextView itemObservatoryLocality;

  @NonNull
  public final TextView itemObservatoryLongitude;

  @NonNull
  public final TextView itemObservatoryLongitudeLabel;

  @NonNull
  public final TextView itemObservatoryName;

  @NonNull
  public final ImageView itemObservatorySelected;

  @NonNull
  public final TextView itemObservatoryTemperature;

  @NonNull
  public final ImageView itemObservatoryWeather;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; it is found by ID
   * like the others and is part of the same required set.
   */
  @NonNull
  public final Group itemObservatoryWeatherGroup;

  @NonNull
  public final TextView itemObservatoryWind;

  /**
   * Parameter order matches the field order and the lookup order in bind; since many parameters
   * share the TextView type, swapping two of them would still compile and quietly put views into
   * the wrong fields.
   */
  public ItemObservatorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemObservatoryAltitude, @NonNull TextView itemObservatoryAltitudeLabel,
      @NonNull View itemObservatoryBackground, @NonNull TextView itemObservatoryHumidity,
      @NonNull TextView itemObservatoryLatitude, @NonNull TextView itemObservatoryLatitudeLabel,
      @NonNull TextView itemObservatoryLocality, @NonNull TextView itemObservatoryLongitude,
      @NonNull TextView itemObservatoryLongitudeLabel, @NonNull TextView itemObservatoryName,
      @NonNull ImageView itemObservatorySelected,
      @NonNull TextView itemObservatoryTemperature, @NonNull ImageView itemObservatoryWeather,
      @NonNull Group itemObservatoryWeatherGroup, @NonNull TextView itemObservatoryWind) {
    this.rootView = rootView;
    this.itemObservatoryAltitude = itemObservatoryAltitude;
    this.itemObservatoryAltitudeLabel = itemObservatoryAltitudeLabel;
    this.itemObservatoryBackground = itemObservatoryBackground;
    this.itemObservatoryHumidity = itemObservatoryHumidity;
    this.itemObservatoryLatitude = itemObservatoryLatitude;
    this.itemObservatoryLatitudeLabel = itemObservatoryLatitudeLabel;
    this.itemObservatoryLocality = itemObservatoryLocality;
    this.itemObservatoryLongitude = itemObservatoryLongitude;
    this.itemObservatoryLongitudeLabel = itemObservatoryLongitudeLabel;
    this.itemObservatoryName = itemObservatoryName;
    this.itemObservatorySelected = itemObservatorySelected;
    this.itemObservatoryTemperature = itemObservatoryTemperature;
    this.itemObservatoryWeather = itemObservatoryWeather;
    this.itemObservatoryWeatherGroup = itemObservatoryWeatherGroup;
    this.itemObservatoryWind = itemObservatoryWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObservatorySelectBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups share this block; each failure jumps past the constructor call with id still
    // set to the ID just tried.
    missingId: {
      id = R.id.item_observatory_altitude;
      TextView itemObservatoryAltitude = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryAltitude == null) {
        break missingId;
      }

      id = R.id.item_observatory_altitude_label;
      TextView itemObservatoryAltitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryAltitudeLabel == null) {
        break missingId;
      }

      id = R.id.item_observatory_background;
      // findChildViewById returns null when no descendant has this ID; because the target type is
      // View, any view class with that ID satisfies the lookup.
      View itemObservatoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryBackground == null) {
        break missingId;
      }

      id = R.id.item_observatory_humidity;
      TextView itemObservatoryHumidity = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryHumidity == null) {
        break missingId;
      }

      id = R.id.item_observatory_latitude;
      TextView itemObservatoryLatitude = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryLatitude == null) {
        break missingId;
      }

      id = R.id.item_observatory_latitude_label;
      TextView itemObservatoryLatitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryLatitudeLabel == null) {
        break missingId;
      }

      id = R.id.item_observatory_locality;
      TextView itemObservatoryLocality = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryLocality == null) {
        break missingId;
      }

      id = R.id.item_observatory_longitude;
      TextView itemObservatoryLongitude = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryLongitude == null) {
        break missingId;
      }

      id = R.id.item_observatory_longitude_label;
      TextView itemObservatoryLongitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryLongitudeLabel == null) {
        break missingId;
      }

      id = R.id.item_observatory_name;
      TextView itemObservatoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryName == null) {
        break missingId;
      }

      id = R.id.item_observatory_selected;
      ImageView itemObservatorySelected = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatorySelected == null) {
        break missingId;
      }

      id = R.id.item_observatory_temperature;
      TextView itemObservatoryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryTemperature == null) {
        break missingId;
      }

      id = R.id.item_observatory_weather;
      ImageView itemObservatoryWeather = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryWeather == null) {
        break missingId;
      }

      id = R.id.item_observatory_weather_group;
      // The Group is required like the visible children; if its ID is absent from the layout, bind
      // fails here even when every other view exists.
      Group itemObservatoryWeatherGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryWeatherGroup == null) {
        break missingId;
      }

      id = R.id.item_observatory_wind;
      TextView itemObservatoryWind = ViewBindings.findChildViewById(rootView, id);
      if (itemObservatoryWind == null) {
        break missingId;
      }

      // Reached when none of the fifteen lookups broke out; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemObservatorySelectBinding((ConstraintLayout) rootView,
          itemObservatoryAltitude, itemObservatoryAltitudeLabel, itemObservatoryBackground,
          itemObservatoryHumidity, itemObservatoryLatitude, itemObservatoryLatitudeLabel,
          itemObservatoryLocality, itemObservatoryLongitude, itemObservatoryLongitudeLabel,
          itemObservatoryName, itemObservatorySelected, itemObservatoryTemperature,
          itemObservatoryWeather, itemObservatoryWeatherGroup, itemObservatoryWind);
    }
    // Example: a layout lacking item_observatory_humidity passes altitude, its label and the
    // background, then breaks at the fourth lookup, so the message carries
    // R.id.item_observatory_humidity's resource name, and latitude through wind are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
