/*
 * Gives typed access to the views of the plan-my-night graph layout. inflate builds the tree from
 * R.layout.fragment_plan_my_night_graph. bind then resolves fifteen required descendants by id, in
 * alphabetical order of id, and passes them with the ConstraintLayout root to the constructor. The
 * first absent view stops binding with a NullPointerException that names its resource. Besides
 * interactive controls, the fields include plain Views, two constraint Groups and nested
 * containers.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.graph.lifeobject.PlannedGraphView;
import com.briteren.barnard.ui.graph.timeline.VerticalTimeLineView;

/**
 * Every field except rootView comes from an id lookup; here the root is not also exposed under a
 * second name.
 */
public final class FragmentPlanMyNightGraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id passes the lookup, and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View lockUiView;

  @NonNull
  public final View planMyNightDivider;

  @NonNull
  public final View planMyNightFilterBackground;

  @NonNull
  public final Button planMyNightFilterButton;

  @NonNull
  public final ConstraintLayout planMyNightFilterContainer;

  /**
   * A ConstraintLayout Group sits in the view tree as a helper rather than a drawn widget. It is
   * still found by id, and if it is absent, binding fails like for any other view.
   */
  @NonNull
  public final Group planMyNightFilterGroup;

  @NonNull
  public final Button planMyNightFilterSearchHide;

  @NonNull
  public final PlannedGraphView planMyNightGraph;

  @NonNull
  public final ConstraintLayout planMyNightGraphContainer;

  @NonNull
  public final RecyclerView planMyNightRecycler;

  @NonNull
  public final EditText planMyNightSearch;

  @NonNull
  public final Button planMyNightSearchButton;

  @NonNull
  public final Group planMyNightSearchGroup;

  @NonNull
  public final Button planMyNightSortButton;

  @NonNull
  public final VerticalTimeLineView planMyNightVerticalSunTimeline;

  /**
   * The parameters include three of type View, four Buttons, two Groups and three
   * ConstraintLayouts counting the root. Only their order keeps each view on its matching field.
   */
  public FragmentPlanMyNightGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lockUiView, @NonNull View planMyNightDivider,
      @NonNull View planMyNightFilterBackground, @NonNull Button planMyNightFilterButton,
      @NonNull ConstraintLayout planMyNightFilterContainer,
      @NonNull Group planMyNightFilterGroup, @NonNull Button planMyNightFilterSearchHide,
      @NonNull PlannedGraphView planMyNightGraph,
      @NonNull ConstraintLayout planMyNightGraphContainer, @NonNull RecyclerView planMyNightRecycler,
      @NonNull EditText planMyNightSearch, @NonNull Button planMyNightSearchButton,
      @NonNull Group planMyNightSearchGroup, @NonNull Button planMyNightSortButton,
      @NonNull VerticalTimeLineView planMyNightVerticalSunTimeline) {
    this.rootView = rootView;
    this.lockUiView = lockUiView;
    this.planMyNightDivider = planMyNightDivider;
    this.planMyNightFilterBackground = planMyNightFilterBackground;
    this.planMyNightFilterButton = planMyNightFilterButton;
    this.planMyNightFilterContainer = planMyNightFilterContainer;
    this.planMyNightFilterGroup = planMyNightFilterGroup;
    this.planMyNightFilterSearchHide = planMyNightFilterSearchHide;
    this.planMyNightGraph = planMyNightGraph;
    this.planMyNightGraphContainer = planMyNightGraphContainer;
    this.planMyNightRecycler = planMyNightRecycler;
    this.planMyNightSearch = planMyNightSearch;
    this.planMyNightSearchButton = planMyNightSearchButton;
    this.planMyNightSearchGroup = planMyNightSearchGroup;
    this.planMyNightSortButton = planMyNightSortButton;
    this.planMyNightVerticalSunTimeline = planMyNightVerticalSunTimeline;
  }

  /**
   * Returns the stored root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the inflater then returns
    // the new root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_graph, parent, false);
    // attachToParent true with a null parent would fail here, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightGraphBinding bind(@NonNull View rootView) {
    // Lives outside the block so the error path can read the id whose lookup failed.
    int id;
    // A break anywhere inside jumps straight to the resource-name lookup below, skipping
    // construction.
    missingId: {
      // lock_ui_view is checked first, so when several views are missing it is the one reported.
      id = R.id.lock_ui_view;
      View lockUiView = ViewBindings.findChildViewById(rootView, id);
      if (lockUiView == null) {
        break missingId;
      }

      id = R.id.plan_my_night_divider;
      View planMyNightDivider = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDivider == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_background;
      View planMyNightFilterBackground = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterBackground == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_button;
      Button planMyNightFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_container;
      ConstraintLayout planMyNightFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterContainer == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_group;
      Group planMyNightFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterGroup == null) {
        break missingId;
      }

      id = R.id.plan_my_night_filter_search_hide;
      Button planMyNightFilterSearchHide = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightFilterSearchHide == null) {
        break missingId;
      }

      id = R.id.plan_my_night_graph;
      // Only a PlannedGraphView, or a subclass, with this id can be assigned here; another view
      // type throws ClassCastException rather than reaching the missing-view path.
      PlannedGraphView planMyNightGraph = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightGraph == null) {
        break missingId;
      }

      id = R.id.plan_my_night_graph_container;
      ConstraintLayout planMyNightGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightGraphContainer == null) {
        break missingId;
      }

      id = R.id.plan_my_night_recycler;
      RecyclerView planMyNightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightRecycler == null) {
        break missingId;
      }

      id = R.id.plan_my_night_search;
      EditText planMyNightSearch = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightSearch == null) {
        break missingId;
      }

      id = R.id.plan_my_night_search_button;
      Button planMyNightSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightSearchButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_search_group;
      Group planMyNightSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightSearchGroup == null) {
        break missingId;
      }

      id = R.id.plan_my_night_sort_button;
      Button planMyNightSortButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightSortButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_vertical_sun_timeline;
      VerticalTimeLineView planMyNightVerticalSunTimeline = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightVerticalSunTimeline == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails late, with ClassCastException instead of the missing-view
      // message.
      return new FragmentPlanMyNightGraphBinding((ConstraintLayout) rootView, lockUiView,
          planMyNightDivider, planMyNightFilterBackground, planMyNightFilterButton,
          planMyNightFilterContainer, planMyNightFilterGroup, planMyNightFilterSearchHide,
          planMyNightGraph, planMyNightGraphContainer, planMyNightRecycler, planMyNightSearch,
          planMyNightSearchButton, planMyNightSearchGroup, planMyNightSortButton,
          planMyNightVerticalSunTimeline);
    }
    // Resolves the id left by the last assignment, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
