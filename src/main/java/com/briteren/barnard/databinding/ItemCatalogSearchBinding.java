/*
 * Holds direct references to the views of one catalog search item: a ConstraintLayout root, a
 * ShapeableImageView, a plain ImageView and four TextViews. Code that fills the item can use these
 * fields instead of repeating id lookups. The static bind method is the way in: given a root that
 * is already inflated, it resolves each child by id in a fixed order and passes all of them to the
 * constructor at once. The result is all or nothing: bind either returns a binding with all seven
 * fields set, or throws and names the first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briteren.barnard.R;

public final class ItemCatalogSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewItemCatalogSearch;

  @NonNull
  public final ImageView imageViewItemCatalogSearchIcon;

  @NonNull
  public final TextView textviewItemcatalogHorizontalcoordinates;

  @NonNull
  public final TextView textviewItemcatalogObjectName;

  @NonNull
  public final TextView textviewItemcatalogObjectType;

  @NonNull
  public final TextView textviewItemcatalogObservationtime;

  public ItemCatalogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewItemCatalogSearch,
      @NonNull ImageView imageViewItemCatalogSearchIcon,
      @NonNull TextView textviewItemcatalogHorizontalcoordinates,
      @NonNull TextView textviewItemcatalogObjectName,
      @NonNull TextView textviewItemcatalogObjectType,
      @NonNull TextView textviewItemcatalogObservationtime) {
    this.rootView = rootView;
    this.imageViewItemCatalogSearch = imageViewItemCatalogSearch;
    this.imageViewItemCatalogSearchIcon = imageViewItemCatalogSearchIcon;
    this.textviewItemcatalogHorizontalcoordinates = textviewItemcatalogHorizontalcoordinates;
    this.textviewItemcatalogObjectName = textviewItemcatalogObjectName;
    this.textviewItemcatalogObjectType = textviewItemcatalogObjectType;
    this.textviewItemcatalogObservationtime = textviewItemcatalogObservationtime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives all six lookups one shared exit: break skips the return and lands on
    // the error code below, with id still holding the id that came back null.
    missingId: {
      id = R.id.image_view_item_catalog_search;
      ShapeableImageView imageViewItemCatalogSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemCatalogSearch == null) {
        break missingId;
      }

      id = R.id.image_view_item_catalog_search_icon;
      ImageView imageViewItemCatalogSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemCatalogSearchIcon == null) {
        break missingId;
      }

      id = R.id.textview_itemcatalog_horizontalcoordinates;
      TextView textviewItemcatalogHorizontalcoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemcatalogHorizontalcoordinates == null) {
        break missingId;
      }

      id = R.id.textview_itemcatalog_object_name;
      TextView textviewItemcatalogObjectName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemcatalogObjectName == null) {
        break missingId;
      }

      id = R.id.textview_itemcatalog_object_type;
      TextView textviewItemcatalogObjectType = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemcatalogObjectType == null) {
        break missingId;
      }

      id = R.id.textview_itemcatalog_observationtime;
      TextView textviewItemcatalogObservationtime = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemcatalogObservationtime == null) {
        break missingId;
      }

      // The root cast happens only after all six children were found, so a root of the wrong class
      // fails with ClassCastException, not with the missing-view error.
      return new ItemCatalogSearchBinding((ConstraintLayout) rootView,
          imageViewItemCatalogSearch, imageViewItemCatalogSearchIcon,
          textviewItemcatalogHorizontalcoordinates, textviewItemcatalogObjectName,
          textviewItemcatalogObjectType, textviewItemcatalogObservationtime);
    }
    // Reached only by break. Each check exits at its first null, so only one id is reported: if
    // both the object name and object type views were missing, the object name id is named,
    // because it is looked up first. getResourceName turns the int into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
