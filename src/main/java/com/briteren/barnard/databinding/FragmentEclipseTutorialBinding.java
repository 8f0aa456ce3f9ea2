/*
 * Holds typed references to the views of the fragment_eclipse_tutorial layout, so callers can
 * reach them without repeated ID lookups. inflate builds the view tree from that layout resource,
 * adds it to a parent only when asked, and hands the tree to bind. bind finds fifteen child views
 * by ID and either returns a binding that wraps them all or throws. Once built the binding never
 * changes, and getRoot returns the ConstraintLayout under which every other field was found.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

/**
 * Implements ViewBinding, whose getRoot contract lets code written against that interface take the
 * top-level view from any binding type without knowing its fields.
 */
public final class FragmentEclipseTutorialBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, kept under its concrete ConstraintLayout type; a layout
   * with any other root class fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEclipseTutorialOk;

  @NonNull
  public final ImageView imageViewEclipseTutorial1;

  @NonNull
  public final ImageView imageViewEclipseTutorial2;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph1Text;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph1Title;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph2Text;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph2Title;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph3Text;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph3Title;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph4Text;

  @NonNull
  public final TextView textViewEclipseTutorialParagraph4Title;

  @NonNull
  public final TextView textViewEclipseTutorialTitle;

  @NonNull
  public final TextView textViewEclipseTutorialWarning;

  @NonNull
  public final TextView textViewToolbarEclipse;

  /**
   * A nested ConstraintLayout found by ID beneath the root; it is a different object from rootView
   * even though both share the same class.
   */
  @NonNull
  public final ConstraintLayout toolbarEclipseTutorial;

  public FragmentEclipseTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEclipseTutorialOk, @NonNull ImageView imageViewEclipseTutorial1,
      @NonNull ImageView imageViewEclipseTutorial2,
      @NonNull TextView textViewEclipseTutorialParagraph1Text,
      @NonNull TextView textViewEclipseTutorialParagraph1Title,
      @NonNull TextView textViewEclipseTutorialParagraph2Text,
      @NonNull TextView textViewEclipseTutorialParagraph2Title,
      @NonNull TextView textViewEclipseTutorialParagraph3Text,
      @NonNull TextView textViewEclipseTutorialParagraph3Title,
      @NonNull TextView textViewEclipseTutorialParagraph4Text,
      @NonNull TextView textViewEclipseTutorialParagraph4Title,
      @NonNull TextView textViewEclipseTutorialTitle,
      @NonNull TextView textViewEclipseTutorialWarning, @NonNull TextView textViewToolbarEclipse,
      @NonNull ConstraintLayout toolbarEclipseTutorial) {
    this.rootView = rootView;
    this.buttonEclipseTutorialOk = buttonEclipseTutorialOk;
    this.imageViewEclipseTutorial1 = imageViewEclipseTutorial1;
    this.imageViewEclipseTutorial2 = imageViewEclipseTutorial2;
    this.textViewEclipseTutorialParagraph1Text = textViewEclipseTutorialParagraph1Text;
    this.textViewEclipseTutorialParagraph1Title = textViewEclipseTutorialParagraph1Title;
    this.textViewEclipseTutorialParagraph2Text = textViewEclipseTutorialParagraph2Text;
    this.textViewEclipseTutorialParagraph2Title = textViewEclipseTutorialParagraph2Title;
    this.textViewEclipseTutorialParagraph3Text = textViewEclipseTutorialParagraph3Text;
    this.textViewEclipseTutorialParagraph3Title = textViewEclipseTutorialParagraph3Title;
    this.textViewEclipseTutorialParagraph4Text = textViewEclipseTutorialParagraph4Text;
    this.textViewEclipseTutorialParagraph4Title = textViewEclipseTutorialParagraph4Title;
    this.textViewEclipseTutorialTitle = textViewEclipseTutorialTitle;
    this.textViewEclipseTutorialWarning = textViewEclipseTutorialWarning;
    this.textViewToolbarEclipse = textViewToolbarEclipse;
    this.toolbarEclipseTutorial = toolbarEclipseTutorial;
  }

  /**
   * Returns the exact object bind received, so the view that gets attached or shown is the one
   * these fields were looked up under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEclipseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent for the root view without attaching it. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_eclipse_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any route. findChildViewById is generic, so each
   * lookup's target type comes from the declared local variable. A view with the right ID but a
   * different class therefore fails with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static FragmentEclipseTutorialBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the error
    // path after the block. id is assigned before each lookup, so after a break it holds exactly
    // the ID that was not found.
    missingId: {
      // Lookups run in the order written and stop at the first miss. For example, if both
      // image_view_eclipse_tutorial_2 and text_view_toolbar_eclipse are absent, only
      // image_view_eclipse_tutorial_2 is reported.
      id = R.id.button_eclipse_tutorial_ok;
      Button buttonEclipseTutorialOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonEclipseTutorialOk == null) {
        break missingId;
      }

      id = R.id.image_view_eclipse_tutorial_1;
      ImageView imageViewEclipseTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEclipseTutorial1 == null) {
        break missingId;
      }

      id = R.id.image_view_eclipse_tutorial_2;
      ImageView imageViewEclipseTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEclipseTutorial2 == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_1_text;
      TextView textViewEclipseTutorialParagraph1Text = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph1Text == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_1_title;
      TextView textViewEclipseTutorialParagraph1Title = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph1Title == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_2_text;
      TextView textViewEclipseTutorialParagraph2Text = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph2Text == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_2_title;
      TextView textViewEclipseTutorialParagraph2Title = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph2Title == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_3_text;
      TextView textViewEclipseTutorialParagraph3Text = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph3Text == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_3_title;
      TextView textViewEclipseTutorialParagraph3Title = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph3Title == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_4_text;
      TextView textViewEclipseTutorialParagraph4Text = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph4Text == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_paragraph_4_title;
      TextView textViewEclipseTutorialParagraph4Title = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialParagraph4Title == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_title;
      TextView textViewEclipseTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialTitle == null) {
        break missingId;
      }

      id = R.id.text_view_eclipse_tutorial_warning;
      TextView textViewEclipseTutorialWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewEclipseTutorialWarning == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_eclipse;
      TextView textViewToolbarEclipse = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarEclipse == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups. Reaching the return below means none of them came
      // back null.
      id = R.id.toolbar_eclipse_tutorial;
      ConstraintLayout toolbarEclipseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEclipseTutorial == null) {
        break missingId;
      }

      // Only rootView is cast here, since each child is already typed by its lookup. The cast
      // assumes the layout's root element is a ConstraintLayout.
      return new FragmentEclipseTutorialBinding((ConstraintLayout) rootView, buttonEclipseTutorialOk,
          imageViewEclipseTutorial1, imageViewEclipseTutorial2, textViewEclipseTutorialParagraph1Text,
          textViewEclipseTutorialParagraph1Title, textViewEclipseTutorialParagraph2Text,
          textViewEclipseTutorialParagraph2Title, textViewEclipseTutorialParagraph3Text,
          textViewEclipseTutorialParagraph3Title, textViewEclipseTutorialParagraph4Text,
          textViewEclipseTutorialParagraph4Title, textViewEclipseTutorialTitle,
          textViewEclipseTutorialWarning, textViewToolbarEclipse, toolbarEclipseTutorial);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view. This point is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    // The report travels as a NullPointerException, with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
