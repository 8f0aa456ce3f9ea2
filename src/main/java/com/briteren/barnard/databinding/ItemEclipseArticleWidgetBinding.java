/*
 * Binds the eclipse article widget item, whose ConstraintLayout root holds a ShapeableImageView
 * and two TextViews for the article image, subtitle and title. Only bind checks the children: it
 * looks up each id under the given root, while the constructor merely stores what it receives.
 * Callers get either a binding with all four fields set or a NullPointerException naming the
 * missing view.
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

public final class ItemEclipseArticleWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewEclipseArticleImage;

  @NonNull
  public final TextView textViewEclipseArticleSubtitle;

  @NonNull
  public final TextView textViewEclipseArticleTitle;

  public ItemEclipseArticleWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewEclipseArticleImage,
      @NonNull TextView textViewEclipseArticleSubtitle, @NonNull TextView textViewEclipseArticleTitle) {
    this.rootView = rootView;
    this.imageViewEclipseArticleImage = imageViewEclipseArticleImage;
    this.textViewEclipseArticleSubtitle = textViewEclipseArticleSubtitle;
    this.textViewEclipseArticleTitle = textViewEclipseArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEclipseArticleWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_eclipse_article_image;
      // findChildViewById casts its result to the variable's type, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      ShapeableImageView imageViewEclipseArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEclipseArticleImage == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_article_subtitle;
      TextView textViewEclipseArticleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseArticleSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_article_title;
      TextView textViewEclipseArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseArticleTitle == null) {
        break missingId;
      }

      return new ItemEclipseArticleWidgetBinding((ConstraintLayout) rootView,
          imageViewEclipseArticleImage, textViewEclipseArticleSubtitle, textViewEclipseArticleTitle);
    }
    // Reached only by break, after the first missing view. For example, a missing title with image
    // and subtitle present reports the title id, converted to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
