/*
 * Binds the four child views of a ConstraintLayout-rooted layout to final fields. bind searches
 * them in the order picture, ripple, ID text, name text, and throws on the first one it cannot
 * find. Otherwise it wraps the cast root in a new instance whose getRoot returns that root.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.animation.pulse.RipplePulseView;

public final class ItemObjectInConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewObjectPicture;

  @NonNull
  public final RipplePulseView rippleObject;

  @NonNull
  public final TextView textViewObjectId;

  @NonNull
  public final TextView textViewObjectName;

  public ItemObjectInConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewObjectPicture, @NonNull RipplePulseView rippleObject,
      @NonNull TextView textViewObjectId, @NonNull TextView textViewObjectName) {
    this.rootView = rootView;
    this.imageViewObjectPicture = imageViewObjectPicture;
    this.rippleObject = rippleObject;
    this.textViewObjectId = textViewObjectId;
    this.textViewObjectName = textViewObjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectInConstellationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the ID that failed, so the message after the
    // block names that view and the remaining lookups are skipped.
    missingId: {
      id = R.id.image_view_object_picture;
      ShapeableImageView imageViewObjectPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewObjectPicture == null) {
        break missingId;
      }

      id = R.id.ripple_object;
      RipplePulseView rippleObject = ViewBindings.findChildViewById(rootView, id);
      if (rippleObject == null) {
        break missingId;
      }

      id = R.id.text_view_object_id;
      TextView textViewObjectId = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectId == null) {
        break missingId;
      }

      id = R.id.text_view_object_name;
      TextView textViewObjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even when
      // all four children exist.
      return new ItemObjectInConstellationBinding((ConstraintLayout) rootView,
          imageViewObjectPicture, rippleObject, textViewObjectId, textViewObjectName);
    }
    // Example: a layout without the ripple child stops at the second lookup, so
    // R.id.ripple_object's resource name is reported and the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
