/*
 * Binds a status card rooted at a ConstraintLayout with nine children: a ShapeableImageView
 * background, a MaterialCardView, date and name text, an ImageGlide image, three image views and a
 * name container. bind looks each one up beneath the root in declaration order and returns the
 * holder only when all nine exist; otherwise it throws, naming the first missing id. The holder
 * has only final fields, so each instance stays tied to the view tree it was built from.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ImageGlide;

public final class ItemPlanMyNightStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemStatusBackground;

  @NonNull
  public final MaterialCardView itemStatusCardView;

  @NonNull
  public final TextView itemStatusDate;

  @NonNull
  public final ImageGlide itemStatusImage;

  @NonNull
  public final ImageView itemStatusImageIcon;

  @NonNull
  public final TextView itemStatusName;

  @NonNull
  public final LinearLayout itemStatusNameContainer;

  @NonNull
  public final ImageView itemStatusObjectMosaic;

  @NonNull
  public final ImageView itemStatusObjectResumable;

  /**
   * Copies each argument into its final field; nothing is looked up or verified here, because
   * presence is checked only in bind.
   */
  public ItemPlanMyNightStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemStatusBackground,
      @NonNull MaterialCardView itemStatusCardView, @NonNull TextView itemStatusDate,
      @NonNull ImageGlide itemStatusImage, @NonNull ImageView itemStatusImageIcon,
      @NonNull TextView itemStatusName, @NonNull LinearLayout itemStatusNameContainer,
      @NonNull ImageView itemStatusObjectMosaic, @NonNull ImageView itemStatusObjectResumable) {
    this.rootView = rootView;
    this.itemStatusBackground = itemStatusBackground;
    this.itemStatusCardView = itemStatusCardView;
    this.itemStatusDate = itemStatusDate;
    this.itemStatusImage = itemStatusImage;
    this.itemStatusImageIcon = itemStatusImageIcon;
    this.itemStatusName = itemStatusName;
    this.itemStatusNameContainer = itemStatusNameContainer;
    this.itemStatusObjectMosaic = itemStatusObjectMosaic;
    this.itemStatusObjectResumable = itemStatusObjectResumable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if the first eight lookups succeed and the resumable icon is missing, id ends as
   * R.id.item_status_object_resumable and the exception message names that resource. A view found
   * under an expected id but of the wrong class throws ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static ItemPlanMyNightStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_status_background;
      // The declared type drives the generic cast, so this id must resolve to a ShapeableImageView
      // or a subclass.
      ShapeableImageView itemStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBackground == null) {
        break missingId;
      }

      id = R.id.item_status_card_view;
      MaterialCardView itemStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCardView == null) {
        break missingId;
      }

      id = R.id.item_status_date;
      TextView itemStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusDate == null) {
        break missingId;
      }

      id = R.id.item_status_image;
      // The same rule holds for the ImageGlide type: a plain ImageView under this id would fail
      // the cast.
      ImageGlide itemStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusImage == null) {
        break missingId;
      }

      id = R.id.item_status_image_icon;
      ImageView itemStatusImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusImageIcon == null) {
        break missingId;
      }

      id = R.id.item_status_name;
      TextView itemStatusName = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusName == null) {
        break missingId;
      }

      id = R.id.item_status_name_container;
      LinearLayout itemStatusNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusNameContainer == null) {
        break missingId;
      }

      id = R.id.item_status_object_mosaic;
      ImageView itemStatusObjectMosaic = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusObjectMosaic == null) {
        break missingId;
      }

      id = R.id.item_status_object_resumable;
      ImageView itemStatusObjectResumable = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusObjectResumable == null) {
        break missingId;
      }

      // All nine references are non-null at this point, and the root must be a ConstraintLayout
      // for this cast to succeed.
      return new ItemPlanMyNightStatusBinding((ConstraintLayout) rootView, itemStatusBackground,
          itemStatusCardView, itemStatusDate, itemStatusImage, itemStatusImageIcon, itemStatusName,
          itemStatusNameContainer, itemStatusObjectMosaic, itemStatusObjectResumable);
    }
    // Only reached by break, after which id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
