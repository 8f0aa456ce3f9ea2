/*
 * Gives typed access to the constellations list screen: a ConstraintLayout root with eight
 * required children. These are a ConstraintLayout app bar, filter and back ImageButtons, a search
 * icon, a search ConstraintLayout, a RecyclerView, a search EditText and a MaterialTextView title.
 * inflate creates the view tree and hands its root to bind. bind finds each child by ID in
 * declaration order and builds the binding only once all eight are found; otherwise it throws,
 * naming the first ID not found.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentConstellationsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID like the other children, so it may sit at any depth below the root rather than
   * being a direct child.
   */
  @NonNull
  public final ConstraintLayout appbarConstellationsList;

  @NonNull
  public final ImageButton buttonConstellationsListFilter;

  @NonNull
  public final ImageButton buttonConstellationsListGoBack;

  @NonNull
  public final ImageView imageViewConstellationSearch;

  @NonNull
  public final ConstraintLayout layoutConstellationSearch;

  @NonNull
  public final RecyclerView recycleViewExploreConstellations;

  @NonNull
  public final EditText textInputConstellationSearch;

  @NonNull
  public final MaterialTextView textViewConstellationsList;

  /**
   * Assigns all nine fields once; because they are final and public, callers read the views
   * directly and cannot swap them after construction.
   */
  public FragmentConstellationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarConstellationsList,
      @NonNull ImageButton buttonConstellationsListFilter,
      @NonNull ImageButton buttonConstellationsListGoBack,
      @NonNull ImageView imageViewConstellationSearch,
      @NonNull ConstraintLayout layoutConstellationSearch,
      @NonNull RecyclerView recycleViewExploreConstellations,
      @NonNull EditText textInputConstellationSearch,
      @NonNull MaterialTextView textViewConstellationsList) {
    this.rootView = rootView;
    this.appbarConstellationsList = appbarConstellationsList;
    this.buttonConstellationsListFilter = buttonConstellationsListFilter;
    this.buttonConstellationsListGoBack = buttonConstellationsListGoBack;
    this.imageViewConstellationSearch = imageViewConstellationSearch;
    this.layoutConstellationSearch = layoutConstellationSearch;
    this.recycleViewExploreConstellations = recycleViewExploreConstellations;
    this.textInputConstellationSearch = textInputConstellationSearch;
    this.textViewConstellationsList = textViewConstellationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root stored at construction, which is the view that was inflated or passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static FragmentConstellationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards means parent only shapes layout
    // params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_constellations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstellationsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup: each step sets id first, so
    // breaking out leaves the unresolved ID behind. For example, if only the filter button is
    // absent, the lookups stop at button_constellations_list_filter and the later six are never
    // tried.
    missingId: {
      id = R.id.appbar_constellations_list;
      ConstraintLayout appbarConstellationsList = ViewBindings.findChildViewById(rootView, id);
      if (appbarConstellationsList == null) {
        break missingId;
      }

      id = R.id.button_constellations_list_filter;
      ImageButton buttonConstellationsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonConstellationsListFilter == null) {
        break missingId;
      }

      id = R.id.button_constellations_list_go_back;
      ImageButton buttonConstellationsListGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonConstellationsListGoBack == null) {
        break missingId;
      }

      id = R.id.image_view_constellation_search;
      ImageView imageViewConstellationSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConstellationSearch == null) {
        break missingId;
      }

      id = R.id.layout_constellation_search;
      ConstraintLayout layoutConstellationSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstellationSearch == null) {
        break missingId;
      }

      id = R.id.recycle_view_explore_constellations;
      RecyclerView recycleViewExploreConstellations = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewExploreConstellations == null) {
        break missingId;
      }

      id = R.id.text_input_constellation_search;
      EditText textInputConstellationSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputConstellationSearch == null) {
        break missingId;
      }

      id = R.id.text_view_constellations_list;
      MaterialTextView textViewConstellationsList = ViewBindings.findChildViewById(rootView, id);
      if (textViewConstellationsList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new FragmentConstellationsListBinding((ConstraintLayout) rootView,
          appbarConstellationsList, buttonConstellationsListFilter, buttonConstellationsListGoBack,
          imageViewConstellationSearch, layoutConstellationSearch, recycleViewExploreConstellations,
          textInputConstellationSearch, textViewConstellationsList);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException message reads as an
    // ID name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
