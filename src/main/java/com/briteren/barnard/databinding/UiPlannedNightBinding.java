/*
 * Holds references to the views of the planned-night layout, whose root is a LinearLayout. inflate
 * builds R.layout.ui_planned_night and passes the new root to bind. bind looks up 17 child views
 * by ID in a fixed order and hands them to the constructor, or throws a NullPointerException
 * naming the first ID it cannot find. Besides its own planned_night IDs, it also requires a view
 * with the ID graph_footer_background, an ID name the planned-graph binding requires too.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiPlannedNightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same ID name as a field in UiPlannedGraphBinding; R holds one int per ID name, so both layouts
   * use the same value, and each binding finds the view only inside its own root.
   */
  @NonNull
  public final View graphFooterBackground;

  @NonNull
  public final Button plannedNightBackButton;

  @NonNull
  public final FrameLayout plannedNightContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies
   * that change to every view it references, so the empty-state views can be shown or hidden
   * together. This class does not set which views it references.
   */
  @NonNull
  public final Group plannedNightEmptyLabel;

  @NonNull
  public final TextView plannedNightEmptyLabelSubtitle;

  @NonNull
  public final TextView plannedNightEmptyLabelTitle;

  @NonNull
  public final ConstraintLayout plannedNightHeader;

  @NonNull
  public final View plannedNightSunriseBackground;

  /**
   * Required like any other view even though a Guideline only marks a constraint position; if the
   * layout drops it, bind throws.
   */
  @NonNull
  public final Guideline plannedNightSunriseGuideline;

  @NonNull
  public final ImageView plannedNightSunriseImage;

  @NonNull
  public final View plannedNightSunsetBackground;

  @NonNull
  public final Guideline plannedNightSunsetGuideline;

  @NonNull
  public final ImageView plannedNightSunsetImage;

  @NonNull
  public final View plannedNightToolbarBackground;

  @NonNull
  public final TextView plannedNightToolbarDate;

  @NonNull
  public final TextView plannedNightToolbarName;

  @NonNull
  public final Button plannedNightToolbarSaveButton;

  /**
   * Stores each view as given without checks. The order must match the argument list in bind,
   * where several parameters share the types View, TextView and Guideline.
   */
  public UiPlannedNightBinding(@NonNull LinearLayout rootView,
      @NonNull View graphFooterBackground, @NonNull Button plannedNightBackButton,
      @NonNull FrameLayout plannedNightContainer, @NonNull Group plannedNightEmptyLabel,
      @NonNull TextView plannedNightEmptyLabelSubtitle,
      @NonNull TextView plannedNightEmptyLabelTitle, @NonNull ConstraintLayout plannedNightHeader,
      @NonNull View plannedNightSunriseBackground, @NonNull Guideline plannedNightSunriseGuideline,
      @NonNull ImageView plannedNightSunriseImage, @NonNull View plannedNightSunsetBackground,
      @NonNull Guideline plannedNightSunsetGuideline, @NonNull ImageView plannedNightSunsetImage,
      @NonNull View plannedNightToolbarBackground, @NonNull TextView plannedNightToolbarDate,
      @NonNull TextView plannedNightToolbarName, @NonNull Button plannedNightToolbarSaveButton) {
    this.rootView = rootView;
    this.graphFooterBackground = graphFooterBackground;
    this.plannedNightBackButton = plannedNightBackButton;
    this.plannedNightContainer = plannedNightContainer;
    this.plannedNightEmptyLabel = plannedNightEmptyLabel;
    this.plannedNightEmptyLabelSubtitle = plannedNightEmptyLabelSubtitle;
    this.plannedNightEmptyLabelTitle = plannedNightEmptyLabelTitle;
    this.plannedNightHeader = plannedNightHeader;
    this.plannedNightSunriseBackground = plannedNightSunriseBackground;
    this.plannedNightSunriseGuideline = plannedNightSunriseGuideline;
    this.plannedNightSunriseImage = plannedNightSunriseImage;
    this.plannedNightSunsetBackground = plannedNightSunsetBackground;
    this.plannedNightSunsetGuideline = plannedNightSunsetGuideline;
    this.plannedNightSunsetImage = plannedNightSunsetImage;
    this.plannedNightToolbarBackground = plannedNightToolbarBackground;
    this.plannedNightToolbarDate = plannedNightToolbarDate;
    this.plannedNightToolbarName = plannedNightToolbarName;
    this.plannedNightToolbarSaveButton = plannedNightToolbarSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies LayoutParams and the call returns
   * the layout's own root; that root, not parent, is what bind searches and stores.
   */
  @NonNull
  public static UiPlannedNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_planned_night, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The first missing ID aborts the search, so a later
   * missing ID goes unreported until the earlier one is present.
   */
  @NonNull
  public static UiPlannedNightBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the exact ID that failed.
    int id;
    // Any break jumps past the constructor call to the throw below; falling through the whole
    // block is impossible, because it ends in a return.
    missingId: {
      id = R.id.graph_footer_background;
      View graphFooterBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterBackground == null) {
        break missingId;
      }

      id = R.id.planned_night_back_button;
      Button plannedNightBackButton = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightBackButton == null) {
        break missingId;
      }

      id = R.id.planned_night_container;
      FrameLayout plannedNightContainer = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightContainer == null) {
        break missingId;
      }

      id = R.id.planned_night_empty_label;
      // Group extends View, so findChildViewById finds it like any other view with that ID.
      Group plannedNightEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightEmptyLabel == null) {
        break missingId;
      }

      id = R.id.planned_night_empty_label_subtitle;
      TextView plannedNightEmptyLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightEmptyLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.planned_night_empty_label_title;
      TextView plannedNightEmptyLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightEmptyLabelTitle == null) {
        break missingId;
      }

      id = R.id.planned_night_header;
      ConstraintLayout plannedNightHeader = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightHeader == null) {
        break missingId;
      }

      id = R.id.planned_night_sunrise_background;
      View plannedNightSunriseBackground = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunriseBackground == null) {
        break missingId;
      }

      id = R.id.planned_night_sunrise_guideline;
      Guideline plannedNightSunriseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunriseGuideline == null) {
        break missingId;
      }

      id = R.id.planned_night_sunrise_image;
      ImageView plannedNightSunriseImage = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunriseImage == null) {
        break missingId;
      }

      id = R.id.planned_night_sunset_background;
      View plannedNightSunsetBackground = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunsetBackground == null) {
        break missingId;
      }

      id = R.id.planned_night_sunset_guideline;
      Guideline plannedNightSunsetGuideline = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunsetGuideline == null) {
        break missingId;
      }

      id = R.id.planned_night_sunset_image;
      ImageView plannedNightSunsetImage = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightSunsetImage == null) {
        break missingId;
      }

      id = R.id.planned_night_toolbar_background;
      View plannedNightToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightToolbarBackground == null) {
        break missingId;
      }

      id = R.id.planned_night_toolbar_date;
      TextView plannedNightToolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightToolbarDate == null) {
        break missingId;
      }

      id = R.id.planned_night_toolbar_name;
      TextView plannedNightToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightToolbarName == null) {
        break missingId;
      }

      id = R.id.planned_night_toolbar_save_button;
      Button plannedNightToolbarSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (plannedNightToolbarSaveButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new UiPlannedNightBinding((LinearLayout) rootView, graphFooterBackground,
          plannedNightBackButton, plannedNightContainer, plannedNightEmptyLabel,
          plannedNightEmptyLabelSubtitle, plannedNightEmptyLabelTitle, plannedNightHeader,
          plannedNightSunriseBackground, plannedNightSunriseGuideline, plannedNightSunriseImage,
          plannedNightSunsetBackground, plannedNightSunsetGuideline, plannedNightSunsetImage,
          plannedNightToolbarBackground, plannedNightToolbarDate, plannedNightToolbarName,
          plannedNightToolbarSaveButton);
    }
    // Resolves the failing int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view with an exception instead of returning null, keeping the @NonNull
    // return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
