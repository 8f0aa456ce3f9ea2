/*
 * Holds direct references to the fifteen child views of a planned-night selection item whose root
 * is a ConstraintLayout. These are paired value and label text views for date, filter, hour,
 * instrument, object and observatory, plus a name, a warning text and a Group named for the hour.
 * The static bind method looks up each child by id in a fixed order below an existing root view
 * and, once all are found, casts the root and hands everything to the constructor. If any lookup
 * fails, it stops at that one and throws with that id's resource name.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemPlannedNightSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPlannedNightDate;

  @NonNull
  public final TextView itemPlannedNightDateLabel;

  @NonNull
  public final TextView itemPlannedNightFilter;

  @NonNull
  public final TextView itemPlannedNightFilterLabel;

  @NonNull
  public final TextView itemPlannedNightHour;

  /**
   * A ConstraintLayout Group, not a visible widget: setting its visibility applies to each view
   * the layout lists in it, so one call can show or hide them together.
   */
  @NonNull
  public final Group itemPlannedNightHourGroup;

  @NonNull
  public final TextView itemPlannedNightHourLabel;

  @NonNull
  public final TextView itemPlannedNightInstrument;

  @NonNull
  public final TextView itemPlannedNightInstrumentLabel;

  @NonNull
  public final TextView itemPlannedNightName;

  @NonNull
  public final TextView itemPlannedNightObject;

  @NonNull
  public final TextView itemPlannedNightObjectLabel;

  @NonNull
  public final TextView itemPlannedNightObservatory;

  @NonNull
  public final TextView itemPlannedNightObservatoryLabel;

  @NonNull
  public final TextView itemPlannedNightWarningTextView;

  /**
   * Stores each reference as given without checking it; only bind below looks every view up and
   * rejects nulls before calling this.
   */
  public ItemPlannedNightSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPlannedNightDate, @NonNull TextView itemPlannedNightDateLabel,
      @NonNull TextView itemPlannedNightFilter, @NonNull TextView itemPlannedNightFilterLabel,
      @NonNull TextView itemPlannedNightHour, @NonNull Group itemPlannedNightHourGroup,
      @NonNull TextView itemPlannedNightHourLabel, @NonNull TextView itemPlannedNightInstrument,
      @NonNull TextView itemPlannedNightInstrumentLabel, @NonNull TextView itemPlannedNightName,
      @NonNull TextView itemPlannedNightObject, @NonNull TextView itemPlannedNightObjectLabel,
      @NonNull TextView itemPlannedNightObservatory,
      @NonNull TextView itemPlannedNightObservatoryLabel,
      @NonNull TextView itemPlannedNightWarningTextView) {
    this.rootView = rootView;
    this.itemPlannedNightDate = itemPlannedNightDate;
    this.itemPlannedNightDateLabel = itemPlannedNightDateLabel;
    this.itemPlannedNightFilter = itemPlannedNightFilter;
    this.itemPlannedNightFilterLabel = itemPlannedNightFilterLabel;
    this.itemPlannedNightHour = itemPlannedNightHour;
    this.itemPlannedNightHourGroup = itemPlannedNightHourGroup;
    this.itemPlannedNightHourLabel = itemPlannedNightHourLabel;
    this.itemPlannedNightInstrument = itemPlannedNightInstrument;
    this.itemPlannedNightInstrumentLabel = itemPlannedNightInstrumentLabel;
    this.itemPlannedNightName = itemPlannedNightName;
    this.itemPlannedNightObject = itemPlannedNightObject;
    this.itemPlannedNightObjectLabel = itemPlannedNightObjectLabel;
    this.itemPlannedNightObservatory = itemPlannedNightObservatory;
    this.itemPlannedNightObservatoryLabel = itemPlannedNightObservatoryLabel;
    this.itemPlannedNightWarningTextView = itemPlannedNightWarningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a ConstraintLayout holding all fifteen ids below;
   * ViewBindings.findChildViewById searches from the root's children downward, so an id set on the
   * root itself does not count.
   */
  @NonNull
  public static ItemPlannedNightSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it; the return inside is the only exit on
    // success.
    missingId: {
      // Lookups run in this order and stop at the first miss: if both the filter and the name
      // views were absent, only the filter id would be reported, because it is checked earlier and
      // the name is never searched for.
      id = R.id.item_planned_night_date;
      TextView itemPlannedNightDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightDate == null) {
        break missingId;
      }

      id = R.id.item_planned_night_date_label;
      TextView itemPlannedNightDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightDateLabel == null) {
        break missingId;
      }

      id = R.id.item_planned_night_filter;
      TextView itemPlannedNightFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightFilter == null) {
        break missingId;
      }

      id = R.id.item_planned_night_filter_label;
      TextView itemPlannedNightFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightFilterLabel == null) {
        break missingId;
      }

      id = R.id.item_planned_night_hour;
      TextView itemPlannedNightHour = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightHour == null) {
        break missingId;
      }

      id = R.id.item_planned_night_hour_group;
      // The result is assigned to a Group, so a view with this id of any other type fails with a
      // ClassCastException here rather than reaching the null check.
      Group itemPlannedNightHourGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightHourGroup == null) {
        break missingId;
      }

      id = R.id.item_planned_night_hour_label;
      TextView itemPlannedNightHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightHourLabel == null) {
        break missingId;
      }

      id = R.id.item_planned_night_instrument;
      TextView itemPlannedNightInstrument = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightInstrument == null) {
        break missingId;
      }

      id = R.id.item_planned_night_instrument_label;
      TextView itemPlannedNightInstrumentLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightInstrumentLabel == null) {
        break missingId;
      }

      id = R.id.item_planned_night_name;
      TextView itemPlannedNightName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightName == null) {
        break missingId;
      }

      id = R.id.item_planned_night_object;
      TextView itemPlannedNightObject = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightObject == null) {
        break missingId;
      }

      id = R.id.item_planned_night_object_label;
      TextView itemPlannedNightObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightObjectLabel == null) {
        break missingId;
      }

      id = R.id.item_planned_night_observatory;
      TextView itemPlannedNightObservatory = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightObservatory == null) {
        break missingId;
      }

      id = R.id.item_planned_night_observatory_label;
      TextView itemPlannedNightObservatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightObservatoryLabel == null) {
        break missingId;
      }

      // The warning text view is required like the rest; a layout that omits it makes bind throw
      // instead of leaving the field null.
      id = R.id.item_planned_night_warning_text_view;
      TextView itemPlannedNightWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedNightWarningTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with a ClassCastException even when all fifteen views exist.
      return new ItemPlannedNightSelectBinding((ConstraintLayout) rootView, itemPlannedNightDate,
          itemPlannedNightDateLabel, itemPlannedNightFilter, itemPlannedNightFilterLabel,
          itemPlannedNightHour, itemPlannedNightHourGroup, itemPlannedNightHourLabel,
          itemPlannedNightInstrument, itemPlannedNightInstrumentLabel, itemPlannedNightName,
          itemPlannedNightObject, itemPlannedNightObjectLabel, itemPlannedNightObservatory,
          itemPlannedNightObservatoryLabel, itemPlannedNightWarningTextView);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.briteren.barnard:id/item_planned_night_warning_text_view when the last lookup fails, so
    // the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
