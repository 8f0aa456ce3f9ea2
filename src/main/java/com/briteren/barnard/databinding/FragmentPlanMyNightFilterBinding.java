/*
 * Gives typed access to the views of the plan-my-night filter layout. inflate builds the tree from
 * R.layout.fragment_plan_my_night_filter and passes its root to bind. bind looks up fifteen
 * required children by id, stops at the first one that is absent, and hands them all to the
 * constructor. The root must be a CoordinatorLayout and fills two fields, rootView and
 * bottomSheetBackground. All fields are final, so a binding stays tied to the tree it was bound
 * against.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.glowing.GlowingRadioButton;
import com.briteren.barnard.ui.text.edit.UnitEditText;

/**
 * Only bind checks that every view exists before it builds an instance; the public constructor
 * stores whatever it is given.
 */
public final class FragmentPlanMyNightFilterBinding implements ViewBinding {
  /**
   * getRoot returns this. After bind it is the same object as bottomSheetBackground.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * No id lookup fills this field: bind casts the root view itself, so this and rootView refer to
   * one view.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetBackground;

  @NonNull
  public final Button planMyNightFilterBackButton;

  @NonNull
  public final GlowingRadioButton planMyNightFilterCatalog;

  @NonNull
  public final GlowingRadioButton planMyNightFilterCluster;

  @NonNull
  public final GlowingRadioButton planMyNightFilterFavori;

  @NonNull
  public final GlowingRadioButton planMyNightFilterGalaxies;

  @NonNull
  public final GlowingRadioButton planMyNightFilterManualTarget;

  @NonNull
  public final UnitEditText planMyNightFilterMaxAltitude;

  @NonNull
  public final UnitEditText planMyNightFilterMinAltitude;

  @NonNull
  public final GlowingRadioButton planMyNightFilterNebulae;

  @NonNull
  public final GlowingRadioButton planMyNightFilterOther;

  @NonNull
  public final GlowingRadioButton planMyNightFilterSolarSystem;

  @NonNull
  public final GlowingRadioButton planMyNightFilterSortDuration;

  @NonNull
  public final GlowingRadioButton planMyNightFilterSortGrade;

  @NonNull
  public final TextView planMyNightFilterToolbarTitle;

  @NonNull
  public final UnitEditText planMyNightFilterVisibility;

  /**
   * Ten parameters share the type GlowingRadioButton and three share UnitEditText. Only argument
   * order keeps each view on its own field, and a swapped pair still compiles but binds the wrong
   * widgets.
   */
  public FragmentPlanMyNightFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetBackground, @NonNull Button planMyNightFilterBackButton,
      @NonNull GlowingRadioButton planMyNightFilterCatalog,
      @NonNull GlowingRadioButton planMyNightFilterCluster,
      @NonNull GlowingRadioButton planMyNightFilterFavori,
      @NonNull GlowingRadioButton planMyNightFilterGalaxies,
      @NonNull GlowingRadioButton planMyNightFilterManualTarget,
      @NonNull UnitEditText planMyNightFilterMaxAltitude,
      @NonNull UnitEditText planMyNightFilterMinAltitude,
      @NonNull GlowingRadioButton planMyNightFilterNebulae,
      @NonNull GlowingRadioButton planMyNightFilterOther,
      @NonNull GlowingRadioButton planMyNightFilterSolarSystem,
      @NonNull GlowingRadioButton planMyNightFilterSortDuration,
      @NonNull GlowingRadioButton planMyNightFilterSortGrade,
      @NonNull TextView planMyNightFilterToolbarTitle,
      @NonNull UnitEditText planMyNightFilterVisibility) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.planMyNightFilterBackButton = planMyNightFilterBackButton;
    this.planMyNightFilterCatalog = planMyNightFilterCatalog;
    this.planMyNightFilterCluster = planMyNightFilterCluster;
    this.planMyNightFilterFavori = planMyNightFilterFavori;
    this.planMyNightFilterGalaxies = planMyNightFilterGalaxies;
    this.planMyNightFilterManualTarget = planMyNightFilterManualTarget;
    this.planMyNightFilterMaxAltitude = planMyNightFilterMaxAltitude;
    this.planMyNightFilterMinAltitude = planMyNightFilterMinAltitude;
    this.planMyNightFilterNebulae = planMyNightFilterNebulae;
    this.planMyNightFilterOther = planMyNightFilterOther;
    this.planMyNightFilterSolarSystem = planMyNightFilterSolarSystem;
    this.planMyNightFilterSortDuration = planMyNightFilterSortDuration;
    this.planMyNightFilterSortGrade = planMyNightFilterSortGrade;
    this.planMyNightFilterToolbarTitle = planMyNightFilterToolbarTitle;
    this.planMyNightFilterVisibility = planMyNightFilterVisibility;
  }

  /**
   * Meets the ViewBinding contract but narrows the return type to CoordinatorLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the call returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_filter, parent, false);
    // If attachToParent is true, parent must be non-null, because the view is added to it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still set after a
    // break and can be named in the error.
    int id;
    // Each break skips the return and falls through to the error path. Lookups run in alphabetical
    // order of id, so when several views are missing only the first is reported; for example, with
    // both catalog and visibility absent, only catalog is named.
    missingId: {
      // This cast runs before any lookup. A root that is not a CoordinatorLayout fails at once
      // with ClassCastException, not with the missing-view error.
      CoordinatorLayout bottomSheetBackground = (CoordinatorLayout) rootView;

      id = R.id.plan_my_night_filter_back_button;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. If the view found has another type, the assignment throws
      // ClassCastException instead.
      Button planMyNightFilterBackButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterBackButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_catalog;
      GlowingRadioButton planMyNightFilterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterCatalog == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_cluster;
      GlowingRadioButton planMyNightFilterCluster = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterCluster == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_favori;
      GlowingRadioButton planMyNightFilterFavori = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterFavori == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_galaxies;
      GlowingRadioButton planMyNightFilterGalaxies = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterGalaxies == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_manual_target;
      GlowingRadioButton planMyNightFilterManualTarget = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterManualTarget == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_max_altitude;
      UnitEditText planMyNightFilterMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterMaxAltitude == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_min_altitude;
      UnitEditText planMyNightFilterMinAltitude = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterMinAltitude == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_nebulae;
      GlowingRadioButton planMyNightFilterNebulae = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterNebulae == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_other;
      GlowingRadioButton planMyNightFilterOther = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterOther == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_solar_system;
      GlowingRadioButton planMyNightFilterSolarSystem = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterSolarSystem == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_sort_duration;
      GlowingRadioButton planMyNightFilterSortDuration = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterSortDuration == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_sort_grade;
      GlowingRadioButton planMyNightFilterSortGrade = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterSortGrade == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_toolbar_title;
      TextView planMyNightFilterToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterToolbarTitle == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_visibility;
      UnitEditText planMyNightFilterVisibility = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterVisibility == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new FragmentPlanMyNightFilterBinding((CoordinatorLayout) rootView,
          bottomSheetBackground, planMyNightFilterBackButton, planMyNightFilterCatalog,
          planMyNightFilterCluster, planMyNightFilterFavori, planMyNightFilterGalaxies,
          planMyNightFilterManualTarget, planMyNightFilterMaxAltitude, planMyNightFilterMinAltitude,
          planMyNightFilterNebulae, planMyNightFilterOther, planMyNightFilterSolarSystem,
          planMyNightFilterSortDuration, planMyNightFilterSortGrade, planMyNightFilterToolbarTitle,
          planMyNightFilterVisibility);
    }
    // id still holds the last value assigned, which is the one whose lookup came back null.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one missing resource; for example, a tree without the visibility field
    // ends with the resource name of plan_my_night_filter_visibility.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
