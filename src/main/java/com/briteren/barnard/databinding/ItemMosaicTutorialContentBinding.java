/*
 * Looks up the children of one inflated layout by resource ID and keeps them in final fields, so
 * callers reach each view without searching the tree again. The static bind checks the five
 * children in a fixed order, throws at the first one it cannot find, and otherwise casts the given
 * root to NestedScrollView and passes everything to the constructor, whose root getRoot later
 * returns.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemMosaicTutorialContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView mosaicTutorialContentIcon;

  @NonNull
  public final TextView mosaicTutorialContentLine;

  @NonNull
  public final TextView mosaicTutorialContentNumber;

  @NonNull
  public final TextView mosaicTutorialContentStellina;

  @NonNull
  public final TextView mosaicTutorialContentTitle;

  /**
   * Stores the views without checking them; bind finds each one and rejects a missing view before
   * calling here.
   */
  public ItemMosaicTutorialContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView mosaicTutorialContentIcon, @NonNull TextView mosaicTutorialContentLine,
      @NonNull TextView mosaicTutorialContentNumber,
      @NonNull TextView mosaicTutorialContentStellina,
      @NonNull TextView mosaicTutorialContentTitle) {
    this.rootView = rootView;
    this.mosaicTutorialContentIcon = mosaicTutorialContentIcon;
    this.mosaicTutorialContentLine = mosaicTutorialContentLine;
    this.mosaicTutorialContentNumber = mosaicTutorialContentNumber;
    this.mosaicTutorialContentStellina = mosaicTutorialContentStellina;
    this.mosaicTutorialContentTitle = mosaicTutorialContentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMosaicTutorialContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the ID just searched, so the code after
    // it can name the first missing view; views later in the order are not looked up.
    missingId: {
      id = R.id.mosaic_tutorial_content_icon;
      // findChildViewById returns null when no descendant of rootView carries this ID, which leads
      // to the break.
      ImageView mosaicTutorialContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialContentIcon == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_content_line;
      TextView mosaicTutorialContentLine = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialContentLine == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_content_number;
      TextView mosaicTutorialContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialContentNumber == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_content_stellina;
      TextView mosaicTutorialContentStellina = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialContentStellina == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_content_title;
      TextView mosaicTutorialContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialContentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new ItemMosaicTutorialContentBinding((NestedScrollView) rootView,
          mosaicTutorialContentIcon, mosaicTutorialContentLine, mosaicTutorialContentNumber,
          mosaicTutorialContentStellina, mosaicTutorialContentTitle);
    }
    // Example: if the icon is found but the line view is not, id equals
    // R.id.mosaic_tutorial_content_line here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
