/*
 * Holds typed references to the views of one sun point-of-view item, so callers can reach them
 * without repeated lookups. The static bind method takes an already inflated root, finds each
 * required child by id, and passes them all to the constructor. Once built, every field is final
 * and refers to a view in that one tree. The class has no inflate method, so the root must be
 * inflated elsewhere and handed to bind.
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
import com.briteren.barnard.ui.animation.pulse.RipplePulseView;

public final class ItemSunPovObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView itemSunPovImage;

  @NonNull
  public final ImageView itemSunPovImageBackground;

  @NonNull
  public final RipplePulseView itemSunPovImageRipple;

  @NonNull
  public final TextView itemSunPovName;

  @NonNull
  public final TextView itemSunPovRawText;

  /**
   * Stores the given views as they are and does no lookups or checks of its own, so bind is the
   * way to get an instance whose views all come from one tree.
   */
  public ItemSunPovObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView itemSunPovImage,
      @NonNull ImageView itemSunPovImageBackground,
      @NonNull RipplePulseView itemSunPovImageRipple, @NonNull TextView itemSunPovName,
      @NonNull TextView itemSunPovRawText) {
    this.rootView = rootView;
    this.content = content;
    this.itemSunPovImage = itemSunPovImage;
    this.itemSunPovImageBackground = itemSunPovImageBackground;
    this.itemSunPovImageRipple = itemSunPovImageRipple;
    this.itemSunPovName = itemSunPovName;
    this.itemSunPovRawText = itemSunPovRawText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunPovObjectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The content field is the root view itself, cast rather than looked up, so content and
      // rootView end up as the same object. A root that is not a ConstraintLayout fails here with
      // a ClassCastException before any id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so if the lookup returns null the break leaves id
      // holding that view's id.
      id = R.id.item_sun_pov_image;
      ImageView itemSunPovImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSunPovImage == null) {
        break missingId;
      }

      id = R.id.item_sun_pov_image_background;
      ImageView itemSunPovImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemSunPovImageBackground == null) {
        break missingId;
      }

      id = R.id.item_sun_pov_image_ripple;
      RipplePulseView itemSunPovImageRipple = ViewBindings.findChildViewById(rootView, id);
      if (itemSunPovImageRipple == null) {
        break missingId;
      }

      id = R.id.item_sun_pov_name;
      TextView itemSunPovName = ViewBindings.findChildViewById(rootView, id);
      if (itemSunPovName == null) {
        break missingId;
      }

      id = R.id.item_sun_pov_raw_text;
      TextView itemSunPovRawText = ViewBindings.findChildViewById(rootView, id);
      if (itemSunPovRawText == null) {
        break missingId;
      }

      return new ItemSunPovObjectBinding((ConstraintLayout) rootView, content, itemSunPovImage,
          itemSunPovImageBackground, itemSunPovImageRipple, itemSunPovName, itemSunPovRawText);
    }
    // Reached only through a break. For example, a root without the name view exits with id =
    // R.id.item_sun_pov_name, and the message ends with that resource's name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
