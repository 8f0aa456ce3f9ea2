/*
 * Binds a curve graph pointer made of a background view, a point view and a time label. inflate
 * adds the ui_curve_graph_pointer layout's views straight into the given parent and then binds the
 * parent. As a result, rootView is that parent, and the three children are found inside it.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiCurveGraphPointerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View curveGraphPointerBackground;

  @NonNull
  public final View curveGraphPointerPoint;

  @NonNull
  public final TextView curveGraphPointerTime;

  public UiCurveGraphPointerBinding(@NonNull View rootView,
      @NonNull View curveGraphPointerBackground, @NonNull View curveGraphPointerPoint,
      @NonNull TextView curveGraphPointerTime) {
    this.rootView = rootView;
    this.curveGraphPointerBackground = curveGraphPointerBackground;
    this.curveGraphPointerPoint = curveGraphPointerPoint;
    this.curveGraphPointerTime = curveGraphPointerTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCurveGraphPointerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root. A null parent throws here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than the inflate result.
    inflater.inflate(R.layout.ui_curve_graph_pointer, parent);
    return bind(parent);
  }

  @NonNull
  public static UiCurveGraphPointerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.curve_graph_pointer_background;
      View curveGraphPointerBackground = ViewBindings.findChildViewById(rootView, id);
      if (curveGraphPointerBackground == null) {
        break missingId;
      }

      id = R.id.curve_graph_pointer_point;
      View curveGraphPointerPoint = ViewBindings.findChildViewById(rootView, id);
      if (curveGraphPointerPoint == null) {
        break missingId;
      }

      id = R.id.curve_graph_pointer_time;
      TextView curveGraphPointerTime = ViewBindings.findChildViewById(rootView, id);
      if (curveGraphPointerTime == null) {
        break missingId;
      }

      // rootView is passed through uncast as a View, so any view type can serve as the root,
      // unlike the ConstraintLayout casts in the other bindings.
      return new UiCurveGraphPointerBinding(rootView, curveGraphPointerBackground,
          curveGraphPointerPoint, curveGraphPointerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
