/*
 * Collects sixteen children of a ConstraintLayout-rooted layout into final fields: thirteen
 * TextViews (six value-and-label pairs plus a name), a Group, an InstrumentButton and a Button.
 * bind looks them up in alphabetical field order, stops at the first missing ID with a
 * NullPointerException naming it, and otherwise casts the root and passes all sixteen views to the
 * constructor in that order. getRoot returns that root, and the fields hold the views exactly as
 * found at bind time.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.buttons.InstrumentButton;

/**
 * Instances come from the public constructor or from bind; once built, no field can be reassigned.
 */
public final class ItemPlanMyNightDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailDate;

  @NonNull
  public final TextView itemDetailDateLabel;

  @NonNull
  public final TextView itemDetailFilter;

  @NonNull
  public final TextView itemDetailFilterLabel;

  @NonNull
  public final TextView itemDetailHour;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references, letting callers
   * show or hide several views with one call; which views it references is decided by the layout,
   * not here.
   */
  @NonNull
  public final Group itemDetailHourGroup;

  @NonNull
  public final TextView itemDetailHourLabel;

  @NonNull
  public final TextView itemDetailInstrument;

  @NonNull
  public final TextView itemDetailInstrumentLabel;

  @NonNull
  public final TextView itemDetailName;

  @NonNull
  public final TextView itemDetailObject;

  @NonNull
  public final TextView itemDetailObjectLabel;

  @NonNull
  public final TextView itemDetailObservatory;

  @NonNull
  public final TextView itemDetailObservatoryLabel;

  @NonNull
  public final InstrumentButton itemDetailObserveButton;

  @NonNull
  public final Button itemDetailShowMoreButton;

  /**
   * Seventeen parameters in field order, most of them TextView; the compiler cannot catch two
   * TextView arguments passed in swapped positions, so this order must stay in step with bind's
   * call.
   */
  public ItemPlanMyNightDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailDate, @NonNull TextView itemDetailDateLabel,
      @NonNull TextView itemDetailFilter, @NonNull TextView itemDetailFilterLabel,
      @NonNull TextView itemDetailHour, @NonNull Group itemDetailHourGroup,
      @NonNull TextView itemDetailHourLabel, @NonNull TextView itemDetailInstrument,
      @NonNull TextView itemDetailInstrumentLabel, @NonNull TextView itemDetailName,
      @NonNull TextView itemDetailObject, @NonNull TextView itemDetailObjectLabel,
      @NonNull TextView itemDetailObservatory, @NonNull TextView itemDetailObservatoryLabel,
      @NonNull InstrumentButton itemDetailObserveButton, @NonNull Button itemDetailShowMoreButton) {
    this.rootView = rootView;
    this.itemDetailDate = itemDetailDate;
    this.itemDetailDateLabel = itemDetailDateLabel;
    this.itemDetailFilter = itemDetailFilter;
    this.itemDetailFilterLabel = itemDetailFilterLabel;
    this.itemDetailHour = itemDetailHour;
    this.itemDetailHourGroup = itemDetailHourGroup;
    this.itemDetailHourLabel = itemDetailHourLabel;
    this.itemDetailInstrument = itemDetailInstrument;
    this.itemDetailInstrumentLabel = itemDetailInstrumentLabel;
    this.itemDetailName = itemDetailName;
    this.itemDetailObject = itemDetailObject;
    this.itemDetailObjectLabel = itemDetailObjectLabel;
    this.itemDetailObservatory = itemDetailObservatory;
    this.itemDetailObservatoryLabel = itemDetailObservatoryLabel;
    this.itemDetailObserveButton = itemDetailObserveButton;
    this.itemDetailShowMoreButton = itemDetailShowMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMyNightDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id set to the ID being searched, so only the first
    // missing view is reported and later IDs go unchecked.
    missingId: {
      id = R.id.item_detail_date;
      TextView itemDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailDate == null) {
        break missingId;
      }

      id = R.id.item_detail_date_label;
      TextView itemDetailDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailDateLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_filter;
      TextView itemDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailFilter == null) {
        break missingId;
      }

      id = R.id.item_detail_filter_label;
      TextView itemDetailFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailFilterLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_hour;
      TextView itemDetailHour = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailHour == null) {
        break missingId;
      }

      id = R.id.item_detail_hour_group;
      // The Group is required like the TextViews; a layout that drops it fails bind even if every
      // text view is present.
      Group itemDetailHourGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailHourGroup == null) {
        break missingId;
      }

      id = R.id.item_detail_hour_label;
      TextView itemDetailHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailHourLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_instrument;
      TextView itemDetailInstrument = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInstrument == null) {
        break missingId;
      }

      id = R.id.item_detail_instrument_label;
      TextView itemDetailInstrumentLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailInstrumentLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_name;
      TextView itemDetailName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailName == null) {
        break missingId;
      }

      id = R.id.item_detail_object;
      TextView itemDetailObject = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailObject == null) {
        break missingId;
      }

      id = R.id.item_detail_object_label;
      TextView itemDetailObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailObjectLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_observatory;
      TextView itemDetailObservatory = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailObservatory == null) {
        break missingId;
      }

      id = R.id.item_detail_observatory_label;
      TextView itemDetailObservatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailObservatoryLabel == null) {
        break missingId;
      }

      id = R.id.item_detail_observe_button;
      // The generic result is cast to InstrumentButton on assignment, so a view with this ID but
      // of another class throws ClassCastException instead of taking the missing-ID path.
      InstrumentButton itemDetailObserveButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailObserveButton == null) {
        break missingId;
      }

      id = R.id.item_detail_show_more_button;
      Button itemDetailShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailShowMoreButton == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed; casting rootView to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemPlanMyNightDetailHeaderBinding((ConstraintLayout) rootView, itemDetailDate,
          itemDetailDateLabel, itemDetailFilter, itemDetailFilterLabel, itemDetailHour,
          itemDetailHourGroup, itemDetailHourLabel, itemDetailInstrument,
          itemDetailInstrumentLabel, itemDetailName, itemDetailObject, itemDetailObjectLabel,
          itemDetailObservatory, itemDetailObservatoryLabel, itemDetailObserveButton,
          itemDetailShowMoreButton);
    }
    // Example: if item_detail_observe_button is missing, the first fourteen lookups pass, id
    // equals R.id.item_detail_observe_button, and the show-more button is never searched; the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
