/*
 * Binds a constellation info sheet: a header layout with an arrow image, plus about and content
 * text views. bind is the only static factory. It takes an inflated root, resolves each required
 * child by id and builds the binding, and the root itself fills two of the fields. The class has
 * no inflate method, so the caller must inflate the root before calling bind.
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

public final class SheetConstellationInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewConstellationInfoArrow;

  @NonNull
  public final ConstraintLayout layoutConstellationInfoHeader;

  /**
   * Holds the same object as rootView. It is taken from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout layoutConstellationInfoParent;

  @NonNull
  public final TextView textViewConstellationInfoAbout;

  @NonNull
  public final TextView textViewConstellationInfoContent;

  public SheetConstellationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewConstellationInfoArrow,
      @NonNull ConstraintLayout layoutConstellationInfoHeader,
      @NonNull ConstraintLayout layoutConstellationInfoParent,
      @NonNull TextView textViewConstellationInfoAbout,
      @NonNull TextView textViewConstellationInfoContent) {
    this.rootView = rootView;
    this.imageViewConstellationInfoArrow = imageViewConstellationInfoArrow;
    this.layoutConstellationInfoHeader = layoutConstellationInfoHeader;
    this.layoutConstellationInfoParent = layoutConstellationInfoParent;
    this.textViewConstellationInfoAbout = textViewConstellationInfoAbout;
    this.textViewConstellationInfoContent = textViewConstellationInfoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetConstellationInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.image_view_constellation_info_arrow;
      ImageView imageViewConstellationInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConstellationInfoArrow == null) {
        break missingId;
      }

      id = R.id.layout_constellation_info_header;
      ConstraintLayout layoutConstellationInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstellationInfoHeader == null) {
        break missingId;
      }

      // The parent layout is the root itself, so it is cast instead of looked up and sets no id. A
      // failed lookup after this point still reports its own id, because each check assigns id
      // first.
      ConstraintLayout layoutConstellationInfoParent = (ConstraintLayout) rootView;

      id = R.id.text_view_constellation_info_about;
      TextView textViewConstellationInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (textViewConstellationInfoAbout == null) {
        break missingId;
      }

      id = R.id.text_view_constellation_info_content;
      TextView textViewConstellationInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewConstellationInfoContent == null) {
        break missingId;
      }

      // rootView and layoutConstellationInfoParent receive the same instance, so changes made
      // through either field affect one view.
      return new SheetConstellationInfoBinding((ConstraintLayout) rootView,
          imageViewConstellationInfoArrow, layoutConstellationInfoHeader,
          layoutConstellationInfoParent, textViewConstellationInfoAbout,
          textViewConstellationInfoContent);
    }
    // For example, without the about text view, id still holds
    // R.id.text_view_constellation_info_about when the break fires, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
