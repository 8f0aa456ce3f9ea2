/*
 * Binds a capture status card rooted at a ConstraintLayout with ten children: a background, a card
 * view, text for duration, error, state, stacked images and total images, a ShapeableImageGlide
 * image, an image background and a save Button. bind checks each child in a fixed order and either
 * returns a holder with all ten set or throws an exception naming the first id it could not find.
 * The fields are final public references, so callers read them straight from the holder and never
 * search the view tree again.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ShapeableImageGlide;

public final class ItemPlanMyNightStatusCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemStatusCaptureBackground;

  @NonNull
  public final MaterialCardView itemStatusCaptureCardView;

  @NonNull
  public final TextView itemStatusCaptureDuration;

  @NonNull
  public final TextView itemStatusCaptureError;

  @NonNull
  public final ShapeableImageGlide itemStatusCaptureImage;

  @NonNull
  public final ImageView itemStatusCaptureImageBackground;

  /**
   * Declared as Button, so the view under this id must be a Button or one of its subclasses.
   */
  @NonNull
  public final Button itemStatusCaptureSaveButton;

  @NonNull
  public final TextView itemStatusCaptureStackedImages;

  @NonNull
  public final TextView itemStatusCaptureState;

  @NonNull
  public final TextView itemStatusCaptureTotalImages;

  /**
   * Takes all eleven views by position. Several share the TextView type, so swapped arguments
   * still compile but land in the wrong fields.
   */
  public ItemPlanMyNightStatusCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemStatusCaptureBackground,
      @NonNull MaterialCardView itemStatusCaptureCardView,
      @NonNull TextView itemStatusCaptureDuration, @NonNull TextView itemStatusCaptureError,
      @NonNull ShapeableImageGlide itemStatusCaptureImage,
      @NonNull ImageView itemStatusCaptureImageBackground,
      @NonNull Button itemStatusCaptureSaveButton,
      @NonNull TextView itemStatusCaptureStackedImages, @NonNull TextView itemStatusCaptureState,
      @NonNull TextView itemStatusCaptureTotalImages) {
    this.rootView = rootView;
    this.itemStatusCaptureBackground = itemStatusCaptureBackground;
    this.itemStatusCaptureCardView = itemStatusCaptureCardView;
    this.itemStatusCaptureDuration = itemStatusCaptureDuration;
    this.itemStatusCaptureError = itemStatusCaptureError;
    this.itemStatusCaptureImage = itemStatusCaptureImage;
    this.itemStatusCaptureImageBackground = itemStatusCaptureImageBackground;
    this.itemStatusCaptureSaveButton = itemStatusCaptureSaveButton;
    this.itemStatusCaptureStackedImages = itemStatusCaptureStackedImages;
    this.itemStatusCaptureState = itemStatusCaptureState;
    this.itemStatusCaptureTotalImages = itemStatusCaptureTotalImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs ten lookups in field order. For example, with the background, card view and duration
   * present but the error text absent, the third check passes, the fourth breaks out with id equal
   * to R.id.item_status_capture_error, and the six remaining lookups never run.
   */
  @NonNull
  public static ItemPlanMyNightStatusCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_status_capture_background;
      ShapeableImageView itemStatusCaptureBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureBackground == null) {
        break missingId;
      }

      id = R.id.item_status_capture_card_view;
      MaterialCardView itemStatusCaptureCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureCardView == null) {
        break missingId;
      }

      id = R.id.item_status_capture_duration;
      TextView itemStatusCaptureDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureDuration == null) {
        break missingId;
      }

      id = R.id.item_status_capture_error;
      TextView itemStatusCaptureError = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureError == null) {
        break missingId;
      }

      id = R.id.item_status_capture_image;
      // The generic result is cast to ShapeableImageGlide on assignment, so a different view class
      // under this id throws ClassCastException, not the missing-view exception.
      ShapeableImageGlide itemStatusCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureImage == null) {
        break missingId;
      }

      id = R.id.item_status_capture_image_background;
      ImageView itemStatusCaptureImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureImageBackground == null) {
        break missingId;
      }

      id = R.id.item_status_capture_save_button;
      // The same type rule applies: a view under this id that is not a Button fails at assignment.
      Button itemStatusCaptureSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureSaveButton == null) {
        break missingId;
      }

      id = R.id.item_status_capture_stacked_images;
      TextView itemStatusCaptureStackedImages = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureStackedImages == null) {
        break missingId;
      }

      id = R.id.item_status_capture_state;
      TextView itemStatusCaptureState = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureState == null) {
        break missingId;
      }

      id = R.id.item_status_capture_total_images;
      TextView itemStatusCaptureTotalImages = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCaptureTotalImages == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root itself is cast to
      // ConstraintLayout and must have been inflated as one.
      return new ItemPlanMyNightStatusCaptureBinding((ConstraintLayout) rootView,
          itemStatusCaptureBackground, itemStatusCaptureCardView, itemStatusCaptureDuration,
          itemStatusCaptureError, itemStatusCaptureImage, itemStatusCaptureImageBackground,
          itemStatusCaptureSaveButton, itemStatusCaptureStackedImages, itemStatusCaptureState,
          itemStatusCaptureTotalImages);
    }
    // The id left by the failed step is turned into its resource name, so the message says which
    // view was absent rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
