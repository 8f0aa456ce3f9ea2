/*
 * Binds the mosaic footer layout's six views: a close button, category, object id and see-details
 * texts, an ImageGlide image and a CircleShapeView shape. inflate adds the layout's views into an
 * existing parent and binds that parent as root. bind looks the six ids up in a fixed order and
 * returns a binding only if all are found, so code using the footer can read any field without a
 * null check.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ImageGlide;
import com.briteren.barnard.ui.shape.CircleShapeView;

public final class UiMosaicFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button mosaicFooterButtonClose;

  @NonNull
  public final TextView mosaicFooterCategory;

  @NonNull
  public final ImageGlide mosaicFooterImage;

  @NonNull
  public final TextView mosaicFooterObjectId;

  @NonNull
  public final TextView mosaicFooterSeeDetails;

  @NonNull
  public final CircleShapeView mosaicFooterShape;

  public UiMosaicFooterBinding(@NonNull View rootView, @NonNull Button mosaicFooterButtonClose,
      @NonNull TextView mosaicFooterCategory, @NonNull ImageGlide mosaicFooterImage,
      @NonNull TextView mosaicFooterObjectId, @NonNull TextView mosaicFooterSeeDetails,
      @NonNull CircleShapeView mosaicFooterShape) {
    this.rootView = rootView;
    this.mosaicFooterButtonClose = mosaicFooterButtonClose;
    this.mosaicFooterCategory = mosaicFooterCategory;
    this.mosaicFooterImage = mosaicFooterImage;
    this.mosaicFooterObjectId = mosaicFooterObjectId;
    this.mosaicFooterSeeDetails = mosaicFooterSeeDetails;
    this.mosaicFooterShape = mosaicFooterShape;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMosaicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refusing null before inflating keeps the inflater from being called with no container and
    // gives a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, calling this twice on the same parent would add
    // the footer's views twice; bind would then match the first child holding each id.
    inflater.inflate(R.layout.ui_mosaic_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMosaicFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order of checks is close button, category, image, object id, see details, shape; a break
    // leaves id at the view that failed.
    missingId: {
      id = R.id.mosaic_footer_button_close;
      Button mosaicFooterButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterButtonClose == null) {
        break missingId;
      }

      id = R.id.mosaic_footer_category;
      TextView mosaicFooterCategory = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterCategory == null) {
        break missingId;
      }

      id = R.id.mosaic_footer_image;
      // The image is looked up as ImageGlide, so the view with this id must be of that type;
      // findChildViewById casts to the declared variable type.
      ImageGlide mosaicFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterImage == null) {
        break missingId;
      }

      id = R.id.mosaic_footer_object_id;
      TextView mosaicFooterObjectId = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterObjectId == null) {
        break missingId;
      }

      id = R.id.mosaic_footer_see_details;
      TextView mosaicFooterSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterSeeDetails == null) {
        break missingId;
      }

      id = R.id.mosaic_footer_shape;
      CircleShapeView mosaicFooterShape = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFooterShape == null) {
        break missingId;
      }

      return new UiMosaicFooterBinding(rootView, mosaicFooterButtonClose, mosaicFooterCategory,
          mosaicFooterImage, mosaicFooterObjectId, mosaicFooterSeeDetails, mosaicFooterShape);
    }
    // Example: if only the shape is missing, five lookups succeed and the message names
    // mosaic_footer_shape, the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
