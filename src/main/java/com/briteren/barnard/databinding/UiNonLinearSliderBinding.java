/*
 * Binds the non-linear slider layout, made of a line image and a point image. inflate adds the
 * layout's views into a given parent and binds that parent as the root. bind finds the line and
 * then the point by id, returning a binding only when both exist, otherwise throwing with the name
 * of the missing id.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiNonLinearSliderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView nonLinearSliderLine;

  @NonNull
  public final ImageView nonLinearSliderPoint;

  public UiNonLinearSliderBinding(@NonNull View rootView, @NonNull ImageView nonLinearSliderLine,
      @NonNull ImageView nonLinearSliderPoint) {
    this.rootView = rootView;
    this.nonLinearSliderLine = nonLinearSliderLine;
    this.nonLinearSliderPoint = nonLinearSliderPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNonLinearSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views unattached and give bind no root, so it is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_non_linear_slider, parent);
    // bind receives parent, not a new view, so the line and point must be found among parent's
    // descendants after inflation.
    return bind(parent);
  }

  @NonNull
  public static UiNonLinearSliderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from here skips the constructor; id then holds whichever of the two ids was being
    // looked up.
    missingId: {
      id = R.id.non_linear_slider_line;
      ImageView nonLinearSliderLine = ViewBindings.findChildViewById(rootView, id);
      if (nonLinearSliderLine == null) {
        break missingId;
      }

      id = R.id.non_linear_slider_point;
      ImageView nonLinearSliderPoint = ViewBindings.findChildViewById(rootView, id);
      if (nonLinearSliderPoint == null) {
        break missingId;
      }

      return new UiNonLinearSliderBinding(rootView, nonLinearSliderLine, nonLinearSliderPoint);
    }
    // The missing id is converted to its resource name so the exception reads as a layout id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
