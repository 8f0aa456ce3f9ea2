/*
 * Holds a direct reference to each view in the planned-graph layout, so callers can reach them
 * without repeated lookups. inflate builds R.layout.ui_planned_graph and passes the new root to
 * bind. bind looks up 27 child views by ID in a fixed order and passes them, with the root cast to
 * FrameLayout, to the constructor. If any lookup fails, bind stops at the first missing ID and
 * throws a NullPointerException naming that resource, so a returned binding has every field set.
 * The instance keeps no other state: all fields are final and are assigned once in the
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.graph.curve.CurveGraphPointer;
import com.briteren.barnard.ui.graph.curve.CurveGraphView;
import com.briteren.barnard.ui.graph.plannednight.PlannedNightView;
import com.briteren.barnard.ui.images.ImageGlide;

/**
 * Instances come from bind, or from inflate, which calls bind; the public constructor can also be
 * called directly with views obtained some other way.
 */
public final class UiPlannedGraphBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it receives to that type; getRoot returns
   * this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that only marks a position for constraints and draws
   * nothing, yet bind still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline graphBottomAltitudeGuideline;

  @NonNull
  public final TextView graphBottomAltitudeText;

  @NonNull
  public final ImageView graphBottomAltitudeView;

  @NonNull
  public final CurveGraphView graphCurveView;

  @NonNull
  public final ImageView graphFooterAddButton;

  @NonNull
  public final ImageView graphFooterAutoButton;

  @NonNull
  public final View graphFooterBackground;

  @NonNull
  public final LinearLayout graphFooterButtons;

  @NonNull
  public final ImageView graphFooterDeleteButton;

  @NonNull
  public final ImageView graphFooterEditButton;

  @NonNull
  public final ImageView graphFooterMosaicIcon;

  @NonNull
  public final TextView graphFooterSelectedHours;

  @NonNull
  public final ImageView graphFooterStoredIcon;

  /**
   * The left and right pointers share the type CurveGraphPointer and are told apart only by their
   * IDs, graph_left_pointer and graph_right_pointer.
   */
  @NonNull
  public final CurveGraphPointer graphLeftPointer;

  @NonNull
  public final LinearLayout graphPlannedGraphView;

  @NonNull
  public final PlannedNightView graphPlannedNightView;

  @NonNull
  public final CurveGraphPointer graphRightPointer;

  @NonNull
  public final ConstraintLayout graphToolbar;

  @NonNull
  public final View graphToolbarBackground;

  @NonNull
  public final Button graphToolbarCloseButton;

  @NonNull
  public final ImageView graphToolbarIcon;

  @NonNull
  public final ImageGlide graphToolbarImage;

  @NonNull
  public final TextView graphToolbarName;

  @NonNull
  public final LinearLayout graphToolbarObjectButton;

  @NonNull
  public final Guideline graphTopAltitudeGuideline;

  @NonNull
  public final TextView graphTopAltitudeText;

  @NonNull
  public final ImageView graphTopAltitudeView;

  public UiPlannedGraphBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline graphBottomAltitudeGuideline, @NonNull TextView graphBottomAltitudeText,
      @NonNull ImageView graphBottomAltitudeView, @NonNull CurveGraphView graphCurveView,
      @NonNull ImageView graphFooterAddButton, @NonNull ImageView graphFooterAutoButton,
      @NonNull View graphFooterBackground, @NonNull LinearLayout graphFooterButtons,
      @NonNull ImageView graphFooterDeleteButton, @NonNull ImageView graphFooterEditButton,
      @NonNull ImageView graphFooterMosaicIcon, @NonNull TextView graphFooterSelectedHours,
      @NonNull ImageView graphFooterStoredIcon, @NonNull CurveGraphPointer graphLeftPointer,
      @NonNull LinearLayout graphPlannedGraphView, @NonNull PlannedNightView graphPlannedNightView,
      @NonNull CurveGraphPointer graphRightPointer, @NonNull ConstraintLayout graphToolbar,
      @NonNull View graphToolbarBackground, @NonNull Button graphToolbarCloseButton,
      @NonNull ImageView graphToolbarIcon, @NonNull ImageGlide graphToolbarImage,
      @NonNull TextView graphToolbarName, @NonNull LinearLayout graphToolbarObjectButton,
      @NonNull Guideline graphTopAltitudeGuideline, @NonNull TextView graphTopAltitudeText,
      @NonNull ImageView graphTopAltitudeView) {
    this.rootView = rootView;
    this.graphBottomAltitudeGuideline = graphBottomAltitudeGuideline;
    this.graphBottomAltitudeText = graphBottomAltitudeText;
    this.graphBottomAltitudeView = graphBottomAltitudeView;
    this.graphCurveView = graphCurveView;
    this.graphFooterAddButton = graphFooterAddButton;
    this.graphFooterAutoButton = graphFooterAutoButton;
    this.graphFooterBackground = graphFooterBackground;
    this.graphFooterButtons = graphFooterButtons;
    this.graphFooterDeleteButton = graphFooterDeleteButton;
    this.graphFooterEditButton = graphFooterEditButton;
    this.graphFooterMosaicIcon = graphFooterMosaicIcon;
    this.graphFooterSelectedHours = graphFooterSelectedHours;
    this.graphFooterStoredIcon = graphFooterStoredIcon;
    this.graphLeftPointer = graphLeftPointer;
    this.graphPlannedGraphView = graphPlannedGraphView;
    this.graphPlannedNightView = graphPlannedNightView;
    this.graphRightPointer = graphRightPointer;
    this.graphToolbar = graphToolbar;
    this.graphToolbarBackground = graphToolbarBackground;
    this.graphToolbarCloseButton = graphToolbarCloseButton;
    this.graphToolbarIcon = graphToolbarIcon;
    this.graphToolbarImage = graphToolbarImage;
    this.graphToolbarName = graphToolbarName;
    this.graphToolbarObjectButton = graphToolbarObjectButton;
    this.graphTopAltitudeGuideline = graphTopAltitudeGuideline;
    this.graphTopAltitudeText = graphTopAltitudeText;
    this.graphTopAltitudeView = graphTopAltitudeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot forced to false, so parent only supplies LayoutParams for the root
   * and the call returns the new root rather than parent. The root is added by hand only when
   * asked, and bind then runs on the root itself.
   */
  @NonNull
  public static UiPlannedGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_planned_graph, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; with a
    // null parent and false, the root is inflated without parent LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Lookups run in the order below, and
   * the first failure ends the search, so only one missing ID is ever reported.
   */
  @NonNull
  public static UiPlannedGraphBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // A labelled block used as a forward jump: any break skips the constructor call and lands on
    // the error path after the block. The label and the String local of the same name declared
    // below live in separate namespaces.
    missingId: {
      id = R.id.graph_bottom_altitude_guideline;
      // findChildViewById returns null when no view below rootView has the ID. Its generic return
      // type lets the result be assigned without a written cast, but a view of another class under
      // this ID would throw ClassCastException here instead of taking the missing-ID path.
      Guideline graphBottomAltitudeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (graphBottomAltitudeGuideline == null) {
        break missingId;
      }

      id = R.id.graph_bottom_altitude_text;
      TextView graphBottomAltitudeText = ViewBindings.findChildViewById(rootView, id);
      if (graphBottomAltitudeText == null) {
        break missingId;
      }

      id = R.id.graph_bottom_altitude_view;
      ImageView graphBottomAltitudeView = ViewBindings.findChildViewById(rootView, id);
      if (graphBottomAltitudeView == null) {
        break missingId;
      }

      id = R.id.graph_curve_view;
      CurveGraphView graphCurveView = ViewBindings.findChildViewById(rootView, id);
      if (graphCurveView == null) {
        break missingId;
      }

      id = R.id.graph_footer_add_button;
      ImageView graphFooterAddButton = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterAddButton == null) {
        break missingId;
      }

      id = R.id.graph_footer_auto_button;
      ImageView graphFooterAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterAutoButton == null) {
        break missingId;
      }

      id = R.id.graph_footer_background;
      View graphFooterBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterBackground == null) {
        break missingId;
      }

      id = R.id.graph_footer_buttons;
      LinearLayout graphFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterButtons == null) {
        break missingId;
      }

      id = R.id.graph_footer_delete_button;
      ImageView graphFooterDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterDeleteButton == null) {
        break missingId;
      }

      id = R.id.graph_footer_edit_button;
      ImageView graphFooterEditButton = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterEditButton == null) {
        break missingId;
      }

      id = R.id.graph_footer_mosaic_icon;
      ImageView graphFooterMosaicIcon = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterMosaicIcon == null) {
        break missingId;
      }

      id = R.id.graph_footer_selected_hours;
      TextView graphFooterSelectedHours = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterSelectedHours == null) {
        break missingId;
      }

      id = R.id.graph_footer_stored_icon;
      ImageView graphFooterStoredIcon = ViewBindings.findChildViewById(rootView, id);
      if (graphFooterStoredIcon == null) {
        break missingId;
      }

      id = R.id.graph_left_pointer;
      CurveGraphPointer graphLeftPointer = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftPointer == null) {
        break missingId;
      }

      id = R.id.graph_planned_graph_view;
      LinearLayout graphPlannedGraphView = ViewBindings.findChildViewById(rootView, id);
      if (graphPlannedGraphView == null) {
        break missingId;
      }

      id = R.id.graph_planned_night_view;
      PlannedNightView graphPlannedNightView = ViewBindings.findChildViewById(rootView, id);
      if (graphPlannedNightView == null) {
        break missingId;
      }

      id = R.id.graph_right_pointer;
      CurveGraphPointer graphRightPointer = ViewBindings.findChildViewById(rootView, id);
      if (graphRightPointer == null) {
        break missingId;
      }

      // Every lookup starts from rootView rather than from an earlier result, so the order of
      // these steps does not depend on how the views are nested.
      id = R.id.graph_toolbar;
      ConstraintLayout graphToolbar = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbar == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_background;
      View graphToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarBackground == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_close_button;
      Button graphToolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_icon;
      ImageView graphToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarIcon == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_image;
      ImageGlide graphToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarImage == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_name;
      TextView graphToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarName == null) {
        break missingId;
      }

      id = R.id.graph_toolbar_object_button;
      LinearLayout graphToolbarObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (graphToolbarObjectButton == null) {
        break missingId;
      }

      id = R.id.graph_top_altitude_guideline;
      Guideline graphTopAltitudeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (graphTopAltitudeGuideline == null) {
        break missingId;
      }

      id = R.id.graph_top_altitude_text;
      TextView graphTopAltitudeText = ViewBindings.findChildViewById(rootView, id);
      if (graphTopAltitudeText == null) {
        break missingId;
      }

      id = R.id.graph_top_altitude_view;
      ImageView graphTopAltitudeView = ViewBindings.findChildViewById(rootView, id);
      if (graphTopAltitudeView == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout, for example when bind is given the root of a different
      // layout.
      return new UiPlannedGraphBinding((FrameLayout) rootView, graphBottomAltitudeGuideline,
          graphBottomAltitudeText, graphBottomAltitudeView, graphCurveView, graphFooterAddButton,
          graphFooterAutoButton, graphFooterBackground, graphFooterButtons, graphFooterDeleteButton,
          graphFooterEditButton, graphFooterMosaicIcon, graphFooterSelectedHours,
          graphFooterStoredIcon, graphLeftPointer, graphPlannedGraphView, graphPlannedNightView,
          graphRightPointer, graphToolbar, graphToolbarBackground, graphToolbarCloseButton,
          graphToolbarIcon, graphToolbarImage, graphToolbarName, graphToolbarObjectButton,
          graphTopAltitudeGuideline, graphTopAltitudeText, graphTopAltitudeView);
    }
    // getResourceName turns the int ID into its full name of the form package:type/entry, so the
    // message shows which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return type always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
