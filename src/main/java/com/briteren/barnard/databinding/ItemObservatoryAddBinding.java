/*
 * Holds the image and text children of a ConstraintLayout-rooted layout as final fields. bind
 * finds the image first, then the text, and throws NullPointerException naming whichever is
 * missing first. With both present it returns a new holder whose getRoot is the cast root.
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

public final class ItemObservatoryAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAddObservatoryImage;

  @NonNull
  public final TextView itemAddObservatoryTextView;

  public ItemObservatoryAddBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemObservatoryAddBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup's ID; if the image is missing, the text view is
    // not searched at all.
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

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemObservatoryAddBinding((ConstraintLayout) rootView, itemAddObservatoryImage,
          itemAddObservatoryTextView);
    }
    // getResourceName expands the integer ID into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
