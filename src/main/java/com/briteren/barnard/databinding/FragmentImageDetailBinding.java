/*
 * Holds direct references to the views of the fragment_image_detail layout so callers can read and
 * change them without searching by id each time. inflate builds the view tree from that layout and
 * hands its root to bind, and bind can also be called on its own for a tree that is already
 * inflated. bind looks up each required child by its R.id value in a fixed order, stops at the
 * first one it cannot find and throws, and otherwise passes every view, root first, to the
 * constructor. The constructor only stores them in final fields, and getRoot returns that root
 * view unchanged.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances cannot change: every
 * field is final and set once by the constructor. A binding therefore keeps pointing at the views
 * it was built with even if the tree is later altered, and such a change needs a fresh call to
 * bind.
 */
public final class FragmentImageDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind gets it by casting the view it was
   * given, so the layout's top element must be a ConstraintLayout or that cast throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so the view under button_images_detail_go_back must be an ImageButton or
   * a subclass. The binding attaches no click listener; that is left to whoever holds the binding.
   */
  @NonNull
  public final ImageButton buttonImagesDetailGoBack;

  /**
   * Typed as plain View, so only View methods are reachable through it and any view class in the
   * layout passes the lookup.
   */
  @NonNull
  public final View dividerImageDetails1;

  /**
   * Same plain View typing as dividerImageDetails1; the two differ only in the id that bind looks
   * them up by.
   */
  @NonNull
  public final View dividerImageDetails2;

  /**
   * The value and its label are separate TextViews, so the value's text can be set without
   * touching the label beside it; imageDetailMosaic and its label follow the same split.
   */
  @NonNull
  public final TextView imageDetailFilter;

  @NonNull
  public final TextView imageDetailFilterLabel;

  @NonNull
  public final TextView imageDetailMosaic;

  @NonNull
  public final TextView imageDetailMosaicLabel;

  /**
   * First of eight value, group and label triples: altitude, declination, humidity, latitude,
   * longitude, observatory name, right ascension and temperature. Each triple is named alike and
   * is declared, passed and looked up in the same order.
   */
  @NonNull
  public final TextView imageDetailsDataAltitude;

  /**
   * A ConstraintLayout Group applies visibility or elevation set on it to every view it references
   * in the layout, so one call on it can show or hide all of them instead of changing each view in
   * turn.
   */
  @NonNull
  public final Group imageDetailsDataAltitudeGroup;

  @NonNull
  public final TextView imageDetailsDataAltitudeLabel;

  @NonNull
  public final TextView imageDetailsDeclination;

  /**
   * As with the other Group fields, the Group reapplies its own visibility to the views it
   * references when the layout updates, so visibility set directly on one of those views can be
   * overridden; setting it through the Group avoids that.
   */
  @NonNull
  public final Group imageDetailsDeclinationGroup;

  @NonNull
  public final TextView imageDetailsDeclinationLabel;

  @NonNull
  public final TextView imageDetailsHumidity;

  @NonNull
  public final Group imageDetailsHumidityGroup;

  @NonNull
  public final TextView imageDetailsHumidityLabel;

  @NonNull
  public final TextView imageDetailsLatitude;

  @NonNull
  public final Group imageDetailsLatitudeGroup;

  @NonNull
  public final TextView imageDetailsLatitudeLabel;

  @NonNull
  public final TextView imageDetailsLongitude;

  @NonNull
  public final Group imageDetailsLongitudeGroup;

  @NonNull
  public final TextView imageDetailsLongitudeLabel;

  @NonNull
  public final TextView imageDetailsObservatoryName;

  @NonNull
  public final Group imageDetailsObservatoryNameGroup;

  @NonNull
  public final TextView imageDetailsObservatoryNameLabel;

  @NonNull
  public final TextView imageDetailsRightAscension;

  @NonNull
  public final Group imageDetailsRightAscensionGroup;

  @NonNull
  public final TextView imageDetailsRightAscensionLabel;

  @NonNull
  public final TextView imageDetailsTemperature;

  @NonNull
  public final Group imageDetailsTemperatureGroup;

  @NonNull
  public final TextView imageDetailsTemperatureLabel;

  /**
   * A nested ConstraintLayout. bind finds it through the same search from the root as the leaf
   * views, so a view's place inside this container does not change how it is looked up.
   */
  @NonNull
  public final ConstraintLayout layoutImageDetailObservatory;

  @NonNull
  public final TextView textViewAppbar;

  /**
   * From here the text_view_image_detail_object_* fields come mostly in name and Value pairs:
   * Balens, Dark, Date, Exposure, Gain, Instrument, Size, StackCount and StackTime. Both members
   * of a pair are TextViews, so only the id tells them apart.
   */
  @NonNull
  public final TextView textViewImageDetailObjectBalens;

  @NonNull
  public final TextView textViewImageDetailObjectBalensValue;

  @NonNull
  public final TextView textViewImageDetailObjectDark;

  @NonNull
  public final TextView textViewImageDetailObjectDarkValue;

  @NonNull
  public final TextView textViewImageDetailObjectDate;

  @NonNull
  public final TextView textViewImageDetailObjectDateValue;

  @NonNull
  public final TextView textViewImageDetailObjectExposure;

  @NonNull
  public final TextView textViewImageDetailObjectExposureValue;

  @NonNull
  public final TextView textViewImageDetailObjectGain;

  @NonNull
  public final TextView textViewImageDetailObjectGainValue;

  /**
   * Id, Name and Type are single TextViews with no Value partner, unlike their neighbours.
   */
  @NonNull
  public final TextView textViewImageDetailObjectId;

  @NonNull
  public final TextView textViewImageDetailObjectInstrument;

  @NonNull
  public final TextView textViewImageDetailObjectInstrumentValue;

  @NonNull
  public final TextView textViewImageDetailObjectName;

  @NonNull
  public final TextView textViewImageDetailObjectSize;

  @NonNull
  public final TextView textViewImageDetailObjectSizeValue;

  @NonNull
  public final TextView textViewImageDetailObjectStackCount;

  @NonNull
  public final TextView textViewImageDetailObjectStackCountValue;

  @NonNull
  public final TextView textViewImageDetailObjectStackTime;

  @NonNull
  public final TextView textViewImageDetailObjectStackTimeValue;

  @NonNull
  public final TextView textViewImageDetailObjectType;

  /**
   * Stands alone, while the Az and Moon entries after it follow the name and Value pairing.
   */
  @NonNull
  public final TextView textViewImageDetailObservationData;

  @NonNull
  public final TextView textViewImageDetailObservationDataAz;

  @NonNull
  public final TextView textViewImageDetailObservationDataAzValue;

  @NonNull
  public final TextView textViewImageDetailObservationDataMoon;

  @NonNull
  public final TextView textViewImageDetailObservationDataMoonValue;

  /**
   * Last field and last constructor parameter, and bind looks it up last, so a missing id here is
   * reported only when every other view was found.
   */
  @NonNull
  public final TextView textViewImageDetailObservatoryTitle;

  /**
   * Takes views that are already resolved and only stores them. The annotations are not checked at
   * runtime here; the values are non-null because bind reaches this call only after every lookup
   * has passed. Many parameters share the type TextView, so the argument order in bind must match
   * this list exactly. Swapping two of them still compiles but binds each field to the other's
   * view.
   */
  public FragmentImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonImagesDetailGoBack, @NonNull View dividerImageDetails1,
      @NonNull View dividerImageDetails2, @NonNull TextView imageDetailFilter,
      @NonNull TextView imageDetailFilterLabel, @NonNull TextView imageDetailMosaic,
      @NonNull TextView imageDetailMosaicLabel, @NonNull TextView imageDetailsDataAltitude,
      @NonNull Group imageDetailsDataAltitudeGroup,
      @NonNull TextView imageDetailsDataAltitudeLabel,
      @NonNull TextView imageDetailsDeclination, @NonNull Group imageDetailsDeclinationGroup,
      @NonNull TextView imageDetailsDeclinationLabel, @NonNull TextView imageDetailsHumidity,
      @NonNull Group imageDetailsHumidityGroup, @NonNull TextView imageDetailsHumidityLabel,
      @NonNull TextView imageDetailsLatitude, @NonNull Group imageDetailsLatitudeGroup,
      @NonNull TextView imageDetailsLatitudeLabel, @NonNull TextView imageDetailsLongitude,
      @NonNull Group imageDetailsLongitudeGroup, @NonNull TextView imageDetailsLongitudeLabel,
      @NonNull TextView imageDetailsObservatoryName,
      @NonNull Group imageDetailsObservatoryNameGroup,
      @NonNull TextView imageDetailsObservatoryNameLabel,
      @NonNull TextView imageDetailsRightAscension,
      @NonNull Group imageDetailsRightAscensionGroup,
      @NonNull TextView imageDetailsRightAscensionLabel,
      @NonNull TextView imageDetailsTemperature, @NonNull Group imageDetailsTemperatureGroup,
      @NonNull TextView imageDetailsTemperatureLabel,
      @NonNull ConstraintLayout layoutImageDetailObservatory, @NonNull TextView textViewAppbar,
      @NonNull TextView textViewImageDetailObjectBalens,
      @NonNull TextView textViewImageDetailObjectBalensValue,
      @NonNull TextView textViewImageDetailObjectDark,
      @NonNull TextView textViewImageDetailObjectDarkValue,
      @NonNull TextView textViewImageDetailObjectDate,
      @NonNull TextView textViewImageDetailObjectDateValue,
      @NonNull TextView textViewImageDetailObjectExposure,
      @NonNull TextView textViewImageDetailObjectExposureValue,
      @NonNull TextView textViewImageDetailObjectGain,
      @NonNull TextView textViewImageDetailObjectGainValue,
      @NonNull TextView textViewImageDetailObjectId,
      @NonNull TextView textViewImageDetailObjectInstrument,
      @NonNull TextView textViewImageDetailObjectInstrumentValue,
      @NonNull TextView textViewImageDetailObjectName, @NonNull TextView textViewImageDetailObjectSize,
      @NonNull TextView textViewImageDetailObjectSizeValue,
      @NonNull TextView textViewImageDetailObjectStackCount,
      @NonNull TextView textViewImageDetailObjectStackCountValue,
      @NonNull TextView textViewImageDetailObjectStackTime,
      @NonNull TextView textViewImageDetailObjectStackTimeValue,
      @NonNull TextView textViewImageDetailObjectType,
      @NonNull TextView textViewImageDetailObservationData,
      @NonNull TextView textViewImageDetailObservationDataAz,
      @NonNull TextView textViewImageDetailObservationDataAzValue,
      @NonNull TextView textViewImageDetailObservationDataMoon,
      @NonNull TextView textViewImageDetailObservationDataMoonValue,
      @NonNull TextView textViewImageDetailObservatoryTitle) {
    // Each field gets the argument of the same name as a plain reference assignment, with no
    // checks or wrapping.
    this.rootView = rootView;
    this.buttonImagesDetailGoBack = buttonImagesDetailGoBack;
    this.dividerImageDetails1 = dividerImageDetails1;
    this.dividerImageDetails2 = dividerImageDetails2;
    this.imageDetailFilter = imageDetailFilter;
    this.imageDetailFilterLabel = imageDetailFilterLabel;
    this.imageDetailMosaic = imageDetailMosaic;
    this.imageDetailMosaicLabel = imageDetailMosaicLabel;
    this.imageDetailsDataAltitude = imageDetailsDataAltitude;
    this.imageDetailsDataAltitudeGroup = imageDetailsDataAltitudeGroup;
    this.imageDetailsDataAltitudeLabel = imageDetailsDataAltitudeLabel;
    this.imageDetailsDeclination = imageDetailsDeclination;
    this.imageDetailsDeclinationGroup = imageDetailsDeclinationGroup;
    this.imageDetailsDeclinationLabel = imageDetailsDeclinationLabel;
    this.imageDetailsHumidity = imageDetailsHumidity;
    this.imageDetailsHumidityGroup = imageDetailsHumidityGroup;
    this.imageDetailsHumidityLabel = imageDetailsHumidityLabel;
    this.imageDetailsLatitude = imageDetailsLatitude;
    this.imageDetailsLatitudeGroup = imageDetailsLatitudeGroup;
    this.imageDetailsLatitudeLabel = imageDetailsLatitudeLabel;
    this.imageDetailsLongitude = imageDetailsLongitude;
    this.imageDetailsLongitudeGroup = imageDetailsLongitudeGroup;
    this.imageDetailsLongitudeLabel = imageDetailsLongitudeLabel;
    this.imageDetailsObservatoryName = imageDetailsObservatoryName;
    this.imageDetailsObservatoryNameGroup = imageDetailsObservatoryNameGroup;
    this.imageDetailsObservatoryNameLabel = imageDetailsObservatoryNameLabel;
    this.imageDetailsRightAscension = imageDetailsRightAscension;
    this.imageDetailsRightAscensionGroup = imageDetailsRightAscensionGroup;
    this.imageDetailsRightAscensionLabel = imageDetailsRightAscensionLabel;
    this.imageDetailsTemperature = imageDetailsTemperature;
    this.imageDetailsTemperatureGroup = imageDetailsTemperatureGroup;
    this.imageDetailsTemperatureLabel = imageDetailsTemperatureLabel;
    this.layoutImageDetailObservatory = layoutImageDetailObservatory;
    this.textViewAppbar = textViewAppbar;
    this.textViewImageDetailObjectBalens = textViewImageDetailObjectBalens;
    this.textViewImageDetailObjectBalensValue = textViewImageDetailObjectBalensValue;
    this.textViewImageDetailObjectDark = textViewImageDetailObjectDark;
    this.textViewImageDetailObjectDarkValue = textViewImageDetailObjectDarkValue;
    this.textViewImageDetailObjectDate = textViewImageDetailObjectDate;
    this.textViewImageDetailObjectDateValue = textViewImageDetailObjectDateValue;
    this.textViewImageDetailObjectExposure = textViewImageDetailObjectExposure;
    this.textViewImageDetailObjectExposureValue = textViewImageDetailObjectExposureValue;
    this.textViewImageDetailObjectGain = textViewImageDetailObjectGain;
    this.textViewImageDetailObjectGainValue = textViewImageDetailObjectGainValue;
    this.textViewImageDetailObjectId = textViewImageDetailObjectId;
    this.textViewImageDetailObjectInstrument = textViewImageDetailObjectInstrument;
    this.textViewImageDetailObjectInstrumentValue = textViewImageDetailObjectInstrumentValue;
    this.textViewImageDetailObjectName = textViewImageDetailObjectName;
    this.textViewImageDetailObjectSize = textViewImageDetailObjectSize;
    this.textViewImageDetailObjectSizeValue = textViewImageDetailObjectSizeValue;
    this.textViewImageDetailObjectStackCount = textViewImageDetailObjectStackCount;
    this.textViewImageDetailObjectStackCountValue = textViewImageDetailObjectStackCountValue;
    this.textViewImageDetailObjectStackTime = textViewImageDetailObjectStackTime;
    this.textViewImageDetailObjectStackTimeValue = textViewImageDetailObjectStackTimeValue;
    this.textViewImageDetailObjectType = textViewImageDetailObjectType;
    this.textViewImageDetailObservationData = textViewImageDetailObservationData;
    this.textViewImageDetailObservationDataAz = textViewImageDetailObservationDataAz;
    this.textViewImageDetailObservationDataAzValue = textViewImageDetailObservationDataAzValue;
    this.textViewImageDetailObservationDataMoon = textViewImageDetailObservationDataMoon;
    this.textViewImageDetailObservationDataMoonValue = textViewImageDetailObservationDataMoonValue;
    // After this last assignment every final field has been set, which Java requires before a
    // constructor can complete.
    this.textViewImageDetailObservatoryTitle = textViewImageDetailObservatoryTitle;
  }

  /**
   * Returns the same ConstraintLayout the constructor stored, so changes made through it show on
   * the bound tree. The return type is narrower than View; Java allows that because ViewBinding's
   * getRoot is declared to return View and overrides may return a subtype.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_image_detail and binds the result. parent may be null only when
   * attachToParent is false, because the true branch calls addView on it. For example,
   * inflate(inflater, container, false) returns a binding whose root carries layout params built
   * for container but is not yet a child of it.
   */
  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps the return value as the inflated
    // root. LayoutInflater.inflate with attachToRoot true returns the parent instead, and bind
    // would then search and cast the parent as if it were the layout's root. A non-null parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    // The view is added before bind runs, so it is already inside parent even if bind then throws
    // for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned unchanged, and any exception it throws passes straight to the
    // caller.
    return bind(root);
  }

  /**
   * Returns a binding only if every required child of rootView is found. It never returns null and
   * never returns a partly filled binding. rootView can be any tree built from this layout, not
   * only one produced by inflate.
   */
  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // missingId labels this block. break missingId skips the rest of it, including the return, and
    // lands on the code after the block. Java keeps labels and local variables in separate
    // namespaces, so the String named missingId after the block does not clash with this label.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest in this order is named. For example, if both divider ids were absent,
      // the message would name divider_image_details_1 and never reach divider_image_details_2.
      id = R.id.button_images_detail_go_back;
      // findChildViewById is generic in its return type, so the type comes from the variable being
      // assigned. A view of another class under this id causes ClassCastException at this
      // assignment instead of a null.
      ImageButton buttonImagesDetailGoBack = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this id was found; id already holds that value for the message
      // after the block.
      if (buttonImagesDetailGoBack == null) {
        break missingId;
      }

      id = R.id.divider_image_details_1;
      // A plain View target accepts any view class, so only an absent id can make this lookup
      // fail.
      View dividerImageDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageDetails1 == null) {
        break missingId;
      }

      id = R.id.divider_image_details_2;
      View dividerImageDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageDetails2 == null) {
        break missingId;
      }

      id = R.id.image_detail_filter;
      TextView imageDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailFilter == null) {
        break missingId;
      }

      id = R.id.image_detail_filter_label;
      TextView imageDetailFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailFilterLabel == null) {
        break missingId;
      }

      id = R.id.image_detail_mosaic;
      TextView imageDetailMosaic = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailMosaic == null) {
        break missingId;
      }

      id = R.id.image_detail_mosaic_label;
      TextView imageDetailMosaicLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailMosaicLabel == null) {
        break missingId;
      }

      id = R.id.image_details_data_altitude;
      TextView imageDetailsDataAltitude = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDataAltitude == null) {
        break missingId;
      }

      // A Group is found the same way as an ordinary view because it is itself a View placed in
      // the tree.
      id = R.id.image_details_data_altitude_group;
      Group imageDetailsDataAltitudeGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDataAltitudeGroup == null) {
        break missingId;
      }

      id = R.id.image_details_data_altitude_label;
      TextView imageDetailsDataAltitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDataAltitudeLabel == null) {
        break missingId;
      }

      id = R.id.image_details_declination;
      TextView imageDetailsDeclination = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDeclination == null) {
        break missingId;
      }

      id = R.id.image_details_declination_group;
      Group imageDetailsDeclinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDeclinationGroup == null) {
        break missingId;
      }

      id = R.id.image_details_declination_label;
      TextView imageDetailsDeclinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsDeclinationLabel == null) {
        break missingId;
      }

      id = R.id.image_details_humidity;
      TextView imageDetailsHumidity = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsHumidity == null) {
        break missingId;
      }

      id = R.id.image_details_humidity_group;
      Group imageDetailsHumidityGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsHumidityGroup == null) {
        break missingId;
      }

      id = R.id.image_details_humidity_label;
      TextView imageDetailsHumidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsHumidityLabel == null) {
        break missingId;
      }

      id = R.id.image_details_latitude;
      TextView imageDetailsLatitude = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLatitude == null) {
        break missingId;
      }

      id = R.id.image_details_latitude_group;
      Group imageDetailsLatitudeGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLatitudeGroup == null) {
        break missingId;
      }

      id = R.id.image_details_latitude_label;
      TextView imageDetailsLatitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLatitudeLabel == null) {
        break missingId;
      }

      id = R.id.image_details_longitude;
      TextView imageDetailsLongitude = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLongitude == null) {
        break missingId;
      }

      id = R.id.image_details_longitude_group;
      Group imageDetailsLongitudeGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLongitudeGroup == null) {
        break missingId;
      }

      id = R.id.image_details_longitude_label;
      TextView imageDetailsLongitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsLongitudeLabel == null) {
        break missingId;
      }

      id = R.id.image_details_observatory_name;
      TextView imageDetailsObservatoryName = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsObservatoryName == null) {
        break missingId;
      }

      id = R.id.image_details_observatory_name_group;
      Group imageDetailsObservatoryNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsObservatoryNameGroup == null) {
        break missingId;
      }

      id = R.id.image_details_observatory_name_label;
      TextView imageDetailsObservatoryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsObservatoryNameLabel == null) {
        break missingId;
      }

      id = R.id.image_details_right_ascension;
      TextView imageDetailsRightAscension = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsRightAscension == null) {
        break missingId;
      }

      id = R.id.image_details_right_ascension_group;
      Group imageDetailsRightAscensionGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsRightAscensionGroup == null) {
        break missingId;
      }

      id = R.id.image_details_right_ascension_label;
      TextView imageDetailsRightAscensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsRightAscensionLabel == null) {
        break missingId;
      }

      id = R.id.image_details_temperature;
      TextView imageDetailsTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsTemperature == null) {
        break missingId;
      }

      id = R.id.image_details_temperature_group;
      Group imageDetailsTemperatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsTemperatureGroup == null) {
        break missingId;
      }

      id = R.id.image_details_temperature_label;
      TextView imageDetailsTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsTemperatureLabel == null) {
        break missingId;
      }

      // Looked up in the same pass from rootView, so views nested inside this container need no
      // second search rooted here.
      id = R.id.layout_image_detail_observatory;
      ConstraintLayout layoutImageDetailObservatory = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetailObservatory == null) {
        break missingId;
      }

      id = R.id.text_view_appbar;
      TextView textViewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbar == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_balens;
      TextView textViewImageDetailObjectBalens = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectBalens == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_balens_value;
      TextView textViewImageDetailObjectBalensValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectBalensValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_dark;
      TextView textViewImageDetailObjectDark = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectDark == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_dark_value;
      TextView textViewImageDetailObjectDarkValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectDarkValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_date;
      TextView textViewImageDetailObjectDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectDate == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_date_value;
      TextView textViewImageDetailObjectDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectDateValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_exposure;
      TextView textViewImageDetailObjectExposure = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectExposure == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_exposure_value;
      TextView textViewImageDetailObjectExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectExposureValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_gain;
      TextView textViewImageDetailObjectGain = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectGain == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_gain_value;
      TextView textViewImageDetailObjectGainValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectGainValue == null) {
        break missingId;
      }

      // Id has no _value counterpart, so one lookup covers it.
      id = R.id.text_view_image_detail_object_id;
      TextView textViewImageDetailObjectId = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectId == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_instrument;
      TextView textViewImageDetailObjectInstrument = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectInstrument == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_instrument_value;
      TextView textViewImageDetailObjectInstrumentValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectInstrumentValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_name;
      TextView textViewImageDetailObjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectName == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_size;
      TextView textViewImageDetailObjectSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectSize == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_size_value;
      TextView textViewImageDetailObjectSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectSizeValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_stack_count;
      TextView textViewImageDetailObjectStackCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectStackCount == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_stack_count_value;
      TextView textViewImageDetailObjectStackCountValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectStackCountValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_stack_time;
      TextView textViewImageDetailObjectStackTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectStackTime == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_stack_time_value;
      TextView textViewImageDetailObjectStackTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectStackTimeValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_object_type;
      TextView textViewImageDetailObjectType = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObjectType == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_observation_data;
      TextView textViewImageDetailObservationData = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservationData == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_observation_data_az;
      TextView textViewImageDetailObservationDataAz = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservationDataAz == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_observation_data_az_value;
      TextView textViewImageDetailObservationDataAzValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservationDataAzValue == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_observation_data_moon;
      TextView textViewImageDetailObservationDataMoon = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservationDataMoon == null) {
        break missingId;
      }

      id = R.id.text_view_image_detail_observation_data_moon_value;
      TextView textViewImageDetailObservationDataMoonValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservationDataMoonValue == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view is present.
      id = R.id.text_view_image_detail_observatory_title;
      TextView textViewImageDetailObservatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageDetailObservatoryTitle == null) {
        break missingId;
      }

      // This cast is the only check on rootView's own type, and it runs after all lookups. A
      // layout whose root is not a ConstraintLayout therefore fails here with ClassCastException,
      // not with the missing-view message. The arguments follow the constructor's parameter order.
      return new FragmentImageDetailBinding((ConstraintLayout) rootView, buttonImagesDetailGoBack,
          dividerImageDetails1, dividerImageDetails2, imageDetailFilter, imageDetailFilterLabel,
          imageDetailMosaic, imageDetailMosaicLabel, imageDetailsDataAltitude,
          imageDetailsDataAltitudeGroup, imageDetailsDataAltitudeLabel, imageDetailsDeclination,
          imageDetailsDeclinationGroup, imageDetailsDeclinationLabel, imageDetailsHumidity,
          imageDetailsHumidityGroup, imageDetailsHumidityLabel, imageDetailsLatitude,
          imageDetailsLatitudeGroup, imageDetailsLatitudeLabel, imageDetailsLongitude,
          imageDetailsLongitudeGroup, imageDetailsLongitudeLabel, imageDetailsObservatoryName,
          imageDetailsObservatoryNameGroup, imageDetailsObservatoryNameLabel,
          imageDetailsRightAscension, imageDetailsRightAscensionGroup,
          imageDetailsRightAscensionLabel, imageDetailsTemperature, imageDetailsTemperatureGroup,
          imageDetailsTemperatureLabel, layoutImageDetailObservatory, textViewAppbar,
          textViewImageDetailObjectBalens, textViewImageDetailObjectBalensValue,
          textViewImageDetailObjectDark, textViewImageDetailObjectDarkValue,
          textViewImageDetailObjectDate, textViewImageDetailObjectDateValue,
          textViewImageDetailObjectExposure, textViewImageDetailObjectExposureValue,
          textViewImageDetailObjectGain, textViewImageDetailObjectGainValue,
          textViewImageDetailObjectId, textViewImageDetailObjectInstrument,
          textViewImageDetailObjectInstrumentValue, textViewImageDetailObjectName,
          textViewImageDetailObjectSize, textViewImageDetailObjectSizeValue,
          textViewImageDetailObjectStackCount, textViewImageDetailObjectStackCountValue,
          textViewImageDetailObjectStackTime, textViewImageDetailObjectStackTimeValue,
          textViewImageDetailObjectType, textViewImageDetailObservationData,
          textViewImageDetailObservationDataAz, textViewImageDetailObservationDataAzValue,
          textViewImageDetailObservationDataMoon, textViewImageDetailObservationDataMoonValue,
          textViewImageDetailObservatoryTitle);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, for example
    // com.briteren.barnard:id/text_view_appbar, so the message names the view rather than a number.
    // This needs id to be a resource id, and every assignment above takes it from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup broke out of the block, because otherwise the return inside the
    // block ends the method. Throwing instead of returning null means callers never receive a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
