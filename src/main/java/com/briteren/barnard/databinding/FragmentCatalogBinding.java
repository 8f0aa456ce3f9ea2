/*
 * Gives typed access to the catalog screen layout: three RecyclerView lists, for categories, new
 * items and recommended items, each paired with a TextView. inflate creates the tree and hands its
 * root to bind. bind resolves all six children by ID in a fixed order before building the binding,
 * so a binding it returns never holds a missing view.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentCatalogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewExploreCategories;

  @NonNull
  public final RecyclerView recycleViewExploreNew;

  @NonNull
  public final RecyclerView recycleViewExploreRecommended;

  @NonNull
  public final TextView textViewExploreCategories;

  @NonNull
  public final TextView textViewExploreNew;

  @NonNull
  public final TextView textViewExploreRecommended;

  public FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewExploreCategories,
      @NonNull RecyclerView recycleViewExploreNew,
      @NonNull RecyclerView recycleViewExploreRecommended,
      @NonNull TextView textViewExploreCategories, @NonNull TextView textViewExploreNew,
      @NonNull TextView textViewExploreRecommended) {
    this.rootView = rootView;
    this.recycleViewExploreCategories = recycleViewExploreCategories;
    this.recycleViewExploreNew = recycleViewExploreNew;
    this.recycleViewExploreRecommended = recycleViewExploreRecommended;
    this.textViewExploreCategories = textViewExploreCategories;
    this.textViewExploreNew = textViewExploreNew;
    this.textViewExploreRecommended = textViewExploreRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. So when findChildViewById returns null and control
    // breaks out of this block, id names the missing view; if several are missing, the first in
    // this order is reported.
    missingId: {
      id = R.id.recycle_view_explore_categories;
      RecyclerView recycleViewExploreCategories = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewExploreCategories == null) {
        break missingId;
      }

      id = R.id.recycle_view_explore_new;
      RecyclerView recycleViewExploreNew = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewExploreNew == null) {
        break missingId;
      }

      id = R.id.recycle_view_explore_recommended;
      RecyclerView recycleViewExploreRecommended = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewExploreRecommended == null) {
        break missingId;
      }

      id = R.id.text_view_explore_categories;
      TextView textViewExploreCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewExploreCategories == null) {
        break missingId;
      }

      id = R.id.text_view_explore_new;
      TextView textViewExploreNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewExploreNew == null) {
        break missingId;
      }

      id = R.id.text_view_explore_recommended;
      TextView textViewExploreRecommended = ViewBindings.findChildViewById(rootView, id);
      if (textViewExploreRecommended == null) {
        break missingId;
      }

      return new FragmentCatalogBinding((ConstraintLayout) rootView, recycleViewExploreCategories,
          recycleViewExploreNew, recycleViewExploreRecommended, textViewExploreCategories,
          textViewExploreNew, textViewExploreRecommended);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, such as the entry
    // recycle_view_explore_new, so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
