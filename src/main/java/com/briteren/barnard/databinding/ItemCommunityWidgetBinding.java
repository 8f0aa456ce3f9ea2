/*
 * Binds the community widget item: a ConstraintLayout root holding one ShapeableImageView and two
 * TextViews, each exposed as a public final field. bind resolves the three children by id beneath
 * the root and builds the binding only once all are present; otherwise it throws before any
 * binding exists.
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

public final class ItemCommunityWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewCommunityImage;

  @NonNull
  public final TextView textViewCommunitySubtitle;

  @NonNull
  public final TextView textViewCommunityTitle;

  public ItemCommunityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewCommunityImage,
      @NonNull TextView textViewCommunitySubtitle, @NonNull TextView textViewCommunityTitle) {
    this.rootView = rootView;
    this.imageViewCommunityImage = imageViewCommunityImage;
    this.textViewCommunitySubtitle = textViewCommunitySubtitle;
    this.textViewCommunityTitle = textViewCommunityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run image, subtitle, then title, and the first null breaks out with id still set.
    // This order decides which id the exception names when several views are missing.
    missingId: {
      id = R.id.image_view_community_image;
      ShapeableImageView imageViewCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCommunityImage == null) {
        break missingId;
      }

      id = R.id.text_view_community_subtitle;
      TextView textViewCommunitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunitySubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_community_title;
      TextView textViewCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a root of another class fails
      // here with ClassCastException.
      return new ItemCommunityWidgetBinding((ConstraintLayout) rootView, imageViewCommunityImage,
          textViewCommunitySubtitle, textViewCommunityTitle);
    }
    // getResourceName expands the numeric id to its package:type/entry name for the message. The
    // exception raised is a NullPointerException, so that is what callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
