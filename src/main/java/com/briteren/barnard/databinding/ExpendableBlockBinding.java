/*
 * Gives typed access to the four child views of the expendable_block layout under its root
 * LinearLayout. Either inflate overload creates the tree and passes it to bind, which looks each
 * child up by id in a fixed order and builds the holder only when all four are found. The first
 * missing child stops the search and its resource name goes into a NullPointerException, so a
 * layout change that drops or renames one of these ids fails at binding time rather than at first
 * use.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.text.edit.ExpandableTextView;

/**
 * Typed handles to the views of R.layout.expendable_block: a tappable title row with an arrow, and
 * the collapsible content below it.
 */
public final class ExpendableBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandleBlocClicZone;

  @NonNull
  public final ImageView imageViewExpendableArrow;

  @NonNull
  public final ExpandableTextView textViewExpendableContent;

  @NonNull
  public final TextView textViewExpendableTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ExpendableBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandleBlocClicZone, @NonNull ImageView imageViewExpendableArrow,
      @NonNull ExpandableTextView textViewExpendableContent,
      @NonNull TextView textViewExpendableTitle) {
    this.rootView = rootView;
    this.expandleBlocClicZone = expandleBlocClicZone;
    this.imageViewExpendableArrow = imageViewExpendableArrow;
    this.textViewExpendableContent = textViewExpendableContent;
    this.textViewExpendableTitle = textViewExpendableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; when attachToParent is true the root is added
    // afterwards, and a null parent then fails on addView.
    View root = inflater.inflate(R.layout.expendable_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendableBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the view it was seeking, so the lines
    // after the block can name it. Only a complete set returns from inside.
    missingId: {
      id = R.id.expandle_bloc_clic_zone;
      LinearLayout expandleBlocClicZone = ViewBindings.findChildViewById(rootView, id);
      if (expandleBlocClicZone == null) {
        break missingId;
      }

      id = R.id.image_view_expendable_arrow;
      ImageView imageViewExpendableArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpendableArrow == null) {
        break missingId;
      }

      id = R.id.text_view_expendable_content;
      ExpandableTextView textViewExpendableContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpendableContent == null) {
        break missingId;
      }

      id = R.id.text_view_expendable_title;
      TextView textViewExpendableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpendableTitle == null) {
        break missingId;
      }

      return new ExpendableBlockBinding((LinearLayout) rootView, expandleBlocClicZone,
          imageViewExpendableArrow, textViewExpendableContent, textViewExpendableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
