/*
 * Holds direct references to the image and text view of a planned-night add item whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. The static bind method
 * searches below an existing root for the image and then the text view. It either builds the
 * binding from the cast root and both views or throws, naming the first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemPlannedNightAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAddObservatoryImage;

  @NonNull
  public final TextView itemAddObservatoryTextView;

  public ItemPlannedNightAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAddObservatoryImage,
      @NonNull TextView itemAddObservatoryTextView) {
    this.rootView = rootView;
    this.itemAddObservatoryImage = itemAddObservatoryImage;
    this.itemAddObservatoryTextView = itemAddObservatoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannedNightAddBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // set to the id that failed; the return inside is the only way out on success.
    missingId: {
      id = R.id.item_add_observatory_image;
      ImageView itemAddObservatoryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAddObservatoryImage == null) {
        break missingId;
      }

      id = R.id.item_add_observatory_text_view;
      TextView itemAddObservatoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAddObservatoryTextView == null) {
        break missingId;
      }

      return new ItemPlannedNightAddBinding((ConstraintLayout) rootView, itemAddObservatoryImage,
          itemAddObservatoryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
