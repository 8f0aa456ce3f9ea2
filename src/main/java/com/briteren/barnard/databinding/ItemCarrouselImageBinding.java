/*
 * Binds one item view that pairs a text view, named for a stacking count, with an image view of
 * the app's ShapeableImageGlide class. Binding starts from an already inflated item root via bind.
 * bind finds both views or throws an exception naming the id that is missing.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ShapeableImageGlide;

public final class ItemCarrouselImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the TextView; what count it shows, and when it is shown, is set by the code that
   * fills the item.
   */
  @NonNull
  public final TextView itemCarrouselImageStackingCount;

  @NonNull
  public final ShapeableImageGlide itemCarrouselImageView;

  public ItemCarrouselImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCarrouselImageStackingCount,
      @NonNull ShapeableImageGlide itemCarrouselImageView) {
    this.rootView = rootView;
    this.itemCarrouselImageStackingCount = itemCarrouselImageStackingCount;
    this.itemCarrouselImageView = itemCarrouselImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The item root must be a ConstraintLayout whose descendants carry both ids; the count view is
   * checked first, so it is the one reported when both are absent.
   */
  @NonNull
  public static ItemCarrouselImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.item_carrousel_image_stacking_count;
      TextView itemCarrouselImageStackingCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCarrouselImageStackingCount == null) {
        break missingId;
      }

      id = R.id.item_carrousel_image_view;
      ShapeableImageGlide itemCarrouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCarrouselImageView == null) {
        break missingId;
      }

      // A wrong root type fails here with ClassCastException rather than with the missing-view
      // message below.
      return new ItemCarrouselImageBinding((ConstraintLayout) rootView,
          itemCarrouselImageStackingCount, itemCarrouselImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
