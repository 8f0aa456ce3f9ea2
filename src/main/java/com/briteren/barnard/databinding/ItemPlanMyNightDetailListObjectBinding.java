/*
 * Holds typed references to the seven children of a list item rooted at a ConstraintLayout: a data
 * container, date and name text, an ImageGlide image and three icon views. bind fills every field
 * from an inflated view in one pass and either returns a complete holder or throws, so a holder
 * from bind never has a missing view.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ImageGlide;

public final class ItemPlanMyNightDetailListObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemDetailListObjectDataContainer;

  @NonNull
  public final TextView itemDetailListObjectDate;

  @NonNull
  public final ImageView itemDetailListObjectIcon;

  @NonNull
  public final ImageGlide itemDetailListObjectImage;

  @NonNull
  public final ImageView itemDetailListObjectMosaic;

  @NonNull
  public final TextView itemDetailListObjectName;

  @NonNull
  public final ImageView itemDetailListObjectResumable;

  public ItemPlanMyNightDetailListObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemDetailListObjectDataContainer,
      @NonNull TextView itemDetailListObjectDate, @NonNull ImageView itemDetailListObjectIcon,
      @NonNull ImageGlide itemDetailListObjectImage, @NonNull ImageView itemDetailListObjectMosaic,
      @NonNull TextView itemDetailListObjectName,
      @NonNull ImageView itemDetailListObjectResumable) {
    this.rootView = rootView;
    this.itemDetailListObjectDataContainer = itemDetailListObjectDataContainer;
    this.itemDetailListObjectDate = itemDetailListObjectDate;
    this.itemDetailListObjectIcon = itemDetailListObjectIcon;
    this.itemDetailListObjectImage = itemDetailListObjectImage;
    this.itemDetailListObjectMosaic = itemDetailListObjectMosaic;
    this.itemDetailListObjectName = itemDetailListObjectName;
    this.itemDetailListObjectResumable = itemDetailListObjectResumable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in field order and stops at the first one not found. For example, with
   * the container present but the date view absent, id ends as R.id.item_detail_list_object_date
   * and the five later lookups never run.
   */
  @NonNull
  public static ItemPlanMyNightDetailListObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_detail_list_object_data_container;
      LinearLayout itemDetailListObjectDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectDataContainer == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_date;
      TextView itemDetailListObjectDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectDate == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_icon;
      ImageView itemDetailListObjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectIcon == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_image;
      // Assigning to ImageGlide casts the generic result, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ImageGlide itemDetailListObjectImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectImage == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_mosaic;
      ImageView itemDetailListObjectMosaic = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectMosaic == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_name;
      TextView itemDetailListObjectName = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectName == null) {
        break missingId;
      }

      id = R.id.item_detail_list_object_resumable;
      ImageView itemDetailListObjectResumable = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjectResumable == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemPlanMyNightDetailListObjectBinding((ConstraintLayout) rootView,
          itemDetailListObjectDataContainer, itemDetailListObjectDate, itemDetailListObjectIcon,
          itemDetailListObjectImage, itemDetailListObjectMosaic, itemDetailListObjectName,
          itemDetailListObjectResumable);
    }
    // Only reached by a break; getResourceName turns the id left from the failed step into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
