/*
 * Gives callers typed references to the image view and line view of the ui_timeline_sun layout.
 * inflate adds the layout's views into a required parent and binds that parent as the root. bind
 * looks up the image first and the line second, and throws with the name of the first one missing.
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

public final class UiTimelineSunBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView timelineSunImageView;

  /**
   * Plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View timelineSunLineView;

  public UiTimelineSunBinding(@NonNull View rootView, @NonNull ImageView timelineSunImageView,
      @NonNull View timelineSunLineView) {
    this.rootView = rootView;
    this.timelineSunImageView = timelineSunImageView;
    this.timelineSunLineView = timelineSunLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTimelineSunBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_timeline_sun, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTimelineSunBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the image is absent the line is never looked up, so only one missing id is reported even
    // when both are gone.
    missingId: {
      id = R.id.timeline_sun_image_view;
      ImageView timelineSunImageView = ViewBindings.findChildViewById(rootView, id);
      if (timelineSunImageView == null) {
        break missingId;
      }

      id = R.id.timeline_sun_line_view;
      View timelineSunLineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineSunLineView == null) {
        break missingId;
      }

      return new UiTimelineSunBinding(rootView, timelineSunImageView, timelineSunLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
