/*
 * Collects five children of a ConstraintLayout-rooted layout into final fields: two TextViews, a
 * NestedScrollView and two ImageViews. bind looks each up by ID in a fixed order and aborts with a
 * NullPointerException naming the first absent one. Otherwise it builds the holder around the cast
 * root, which getRoot returns.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemObservationTriviaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView triviaMatchCategory;

  @NonNull
  public final TextView triviaText;

  /**
   * A child NestedScrollView found by ID, separate from the ConstraintLayout root.
   */
  @NonNull
  public final NestedScrollView triviaTextScroll;

  @NonNull
  public final ImageView triviaTheme1;

  @NonNull
  public final ImageView triviaTheme2;

  public ItemObservationTriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView triviaMatchCategory, @NonNull TextView triviaText,
      @NonNull NestedScrollView triviaTextScroll, @NonNull ImageView triviaTheme1,
      @NonNull ImageView triviaTheme2) {
    this.rootView = rootView;
    this.triviaMatchCategory = triviaMatchCategory;
    this.triviaText = triviaText;
    this.triviaTextScroll = triviaTextScroll;
    this.triviaTheme1 = triviaTheme1;
    this.triviaTheme2 = triviaTheme2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObservationTriviaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing child jump to one shared error path, and id keeps the ID
    // of the lookup that failed.
    missingId: {
      id = R.id.trivia_match_category;
      TextView triviaMatchCategory = ViewBindings.findChildViewById(rootView, id);
      if (triviaMatchCategory == null) {
        break missingId;
      }

      id = R.id.trivia_text;
      TextView triviaText = ViewBindings.findChildViewById(rootView, id);
      if (triviaText == null) {
        break missingId;
      }

      id = R.id.trivia_text_scroll;
      NestedScrollView triviaTextScroll = ViewBindings.findChildViewById(rootView, id);
      if (triviaTextScroll == null) {
        break missingId;
      }

      id = R.id.trivia_theme_1;
      ImageView triviaTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (triviaTheme1 == null) {
        break missingId;
      }

      id = R.id.trivia_theme_2;
      ImageView triviaTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (triviaTheme2 == null) {
        break missingId;
      }

      // All five lookups passed; the cast assumes the layout root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemObservationTriviaBinding((ConstraintLayout) rootView, triviaMatchCategory,
          triviaText, triviaTextScroll, triviaTheme1, triviaTheme2);
    }
    // Example: with trivia_theme_2 absent, the first four lookups succeed, id is
    // R.id.trivia_theme_2, and getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
