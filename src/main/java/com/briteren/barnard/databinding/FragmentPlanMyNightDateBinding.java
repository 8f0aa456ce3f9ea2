/*
 * Binds the fragment_plan_my_night_date layout to typed final fields: a CustomToolbar, two
 * buttons, and eight TextViews for the title, date, night, location, and start and end hours with
 * their labels. inflate creates the tree and passes its root to bind. bind looks up all eleven
 * children by id in the order of the fields and returns an instance only when every one is found.
 * Otherwise it throws NullPointerException naming the first id that failed, so a layout edit that
 * renames or removes any of these views shows up on the first bind rather than as a later null
 * dereference.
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

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

/**
 * The toolbar is held as a CustomToolbar, so callers get that class's own methods without a cast.
 */
public final class FragmentPlanMyNightDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button planMyNightDateButton;

  @NonNull
  public final TextView planMyNightDateLabel;

  @NonNull
  public final TextView planMyNightDateNight;

  @NonNull
  public final TextView planMyNightDateTitle;

  @NonNull
  public final CustomToolbar planMyNightDateToolbar;

  @NonNull
  public final Button planMyNightDateValidateButton;

  @NonNull
  public final TextView planMyNightEndHour;

  @NonNull
  public final TextView planMyNightEndHourLabel;

  @NonNull
  public final TextView planMyNightLocation;

  @NonNull
  public final TextView planMyNightStartHour;

  @NonNull
  public final TextView planMyNightStartHourLabel;

  /**
   * Arguments must follow the parameter order exactly; most share the TextView or Button type, so
   * a swap between two of them would still compile and put views in the wrong fields.
   */
  public FragmentPlanMyNightDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button planMyNightDateButton, @NonNull TextView planMyNightDateLabel,
      @NonNull TextView planMyNightDateNight, @NonNull TextView planMyNightDateTitle,
      @NonNull CustomToolbar planMyNightDateToolbar,
      @NonNull Button planMyNightDateValidateButton, @NonNull TextView planMyNightEndHour,
      @NonNull TextView planMyNightEndHourLabel, @NonNull TextView planMyNightLocation,
      @NonNull TextView planMyNightStartHour, @NonNull TextView planMyNightStartHourLabel) {
    this.rootView = rootView;
    this.planMyNightDateButton = planMyNightDateButton;
    this.planMyNightDateLabel = planMyNightDateLabel;
    this.planMyNightDateNight = planMyNightDateNight;
    this.planMyNightDateTitle = planMyNightDateTitle;
    this.planMyNightDateToolbar = planMyNightDateToolbar;
    this.planMyNightDateValidateButton = planMyNightDateValidateButton;
    this.planMyNightEndHour = planMyNightEndHour;
    this.planMyNightEndHourLabel = planMyNightEndHourLabel;
    this.planMyNightLocation = planMyNightLocation;
    this.planMyNightStartHour = planMyNightStartHour;
    this.planMyNightStartHourLabel = planMyNightStartHourLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself for bind; a non-null parent still gives the root its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_date, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightDateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below can name whichever lookup broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.plan_my_night_date_button;
      Button planMyNightDateButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_date_label;
      TextView planMyNightDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateLabel == null) {
        break missingId;
      }

      id = R.id.plan_my_night_date_night;
      TextView planMyNightDateNight = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateNight == null) {
        break missingId;
      }

      id = R.id.plan_my_night_date_title;
      TextView planMyNightDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateTitle == null) {
        break missingId;
      }

      id = R.id.plan_my_night_date_toolbar;
      // The generic result is cast to CustomToolbar on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      CustomToolbar planMyNightDateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateToolbar == null) {
        break missingId;
      }

      id = R.id.plan_my_night_date_validate_button;
      Button planMyNightDateValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDateValidateButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_end_hour;
      TextView planMyNightEndHour = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightEndHour == null) {
        break missingId;
      }

      id = R.id.plan_my_night_end_hour_label;
      TextView planMyNightEndHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightEndHourLabel == null) {
        break missingId;
      }

      id = R.id.plan_my_night_location;
      TextView planMyNightLocation = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightLocation == null) {
        break missingId;
      }

      id = R.id.plan_my_night_start_hour;
      TextView planMyNightStartHour = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStartHour == null) {
        break missingId;
      }

      id = R.id.plan_my_night_start_hour_label;
      TextView planMyNightStartHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStartHourLabel == null) {
        break missingId;
      }

      // Reached after eleven successful lookups; the root itself must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentPlanMyNightDateBinding((ConstraintLayout) rootView, planMyNightDateButton,
          planMyNightDateLabel, planMyNightDateNight, planMyNightDateTitle,
          planMyNightDateToolbar, planMyNightDateValidateButton, planMyNightEndHour,
          planMyNightEndHourLabel, planMyNightLocation, planMyNightStartHour,
          planMyNightStartHourLabel);
    }
    // getResourceName turns the int back into a readable name, e.g.
    // com.briteren.barnard:id/plan_my_night_location.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only plan_my_night_location absent, the eight lookups before it succeed,
    // the block breaks at the ninth, and the two start-hour views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
