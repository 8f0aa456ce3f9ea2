/*
 * Binds the image folder item, a ConstraintLayout root with a single ShapeableImageGlide child
 * exposed as itemImageFolderImage. bind looks that one child up by id and either returns the
 * binding or throws, naming the id.
 */
package com.briteren.barnard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ShapeableImageGlide;

public final class ItemImageFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageGlide itemImageFolderImage;

  public ItemImageFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageGlide itemImageFolderImage) {
    this.rootView = rootView;
    this.itemImageFolderImage = itemImageFolderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the break can only carry the image id, so a failure always reports that id.
    missingId: {
      id = R.id.item_image_folder_image;
      ShapeableImageGlide itemImageFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFolderImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the image has been found.
      return new ItemImageFolderBinding((ConstraintLayout) rootView, itemImageFolderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
