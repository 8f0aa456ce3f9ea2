/*
 * Wraps the fragment_reframe layout in one object of typed, final fields. inflate builds the view
 * tree and passes its root to bind. bind looks up thirteen required child views by id and hands
 * them, with the root, to the constructor. Callers then reach each view through a field instead of
 * searching the tree again. If any id cannot be found, bind throws a NullPointerException naming
 * the first one it missed, so it never returns a partly filled binding.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.ReframeView;

public final class FragmentReframeBinding implements ViewBinding {
  /**
   * The layout root as given to bind; bind casts it to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReframeComfirm;

  @NonNull
  public final ImageButton buttonReframeGoBack;

  @NonNull
  public final Button buttonReframeReset;

  /**
   * Despite its name, this is held as an ImageView, not a Button, so only ImageView and View
   * methods are available on it without a cast.
   */
  @NonNull
  public final ImageView buttonReframeTuto;

  @NonNull
  public final Button buttonReframeTutorialNext;

  @NonNull
  public final Button buttonReframeTutorialSkip;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewReframeTutorialGesture;

  @NonNull
  public final ConstraintLayout layoutReframeTutorial;

  /**
   * Typed as the app's ReframeView, so bind accepts only a view of that class, or a subclass,
   * under reframe_view_reframe.
   */
  @NonNull
  public final ReframeView reframeViewReframe;

  @NonNull
  public final TextView textViewReframeTutorialText;

  @NonNull
  public final TextView textViewToolbarReframe;

  @NonNull
  public final ConstraintLayout toolbarReframe;

  public FragmentReframeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonReframeComfirm, @NonNull ImageButton buttonReframeGoBack,
      @NonNull Button buttonReframeReset, @NonNull ImageView buttonReframeTuto,
      @NonNull Button buttonReframeTutorialNext, @NonNull Button buttonReframeTutorialSkip,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewReframeTutorialGesture,
      @NonNull ConstraintLayout layoutReframeTutorial, @NonNull ReframeView reframeViewReframe,
      @NonNull TextView textViewReframeTutorialText, @NonNull TextView textViewToolbarReframe,
      @NonNull ConstraintLayout toolbarReframe) {
    this.rootView = rootView;
    this.buttonReframeComfirm = buttonReframeComfirm;
    this.buttonReframeGoBack = buttonReframeGoBack;
    this.buttonReframeReset = buttonReframeReset;
    this.buttonReframeTuto = buttonReframeTuto;
    this.buttonReframeTutorialNext = buttonReframeTutorialNext;
    this.buttonReframeTutorialSkip = buttonReframeTutorialSkip;
    this.constraintLayout = constraintLayout;
    this.imageViewReframeTutorialGesture = imageViewReframeTutorialGesture;
    this.layoutReframeTutorial = layoutReframeTutorial;
    this.reframeViewReframe = reframeViewReframe;
    this.textViewReframeTutorialText = textViewReframeTutorialText;
    this.textViewToolbarReframe = textViewToolbarReframe;
    this.toolbarReframe = toolbarReframe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the view bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentReframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // detached, so the next step alone decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_reframe, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly; when it is false, parent may be null.
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view throws only after the root
    // has already been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentReframeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the message names
      // whichever comes first here; for example, with both reset and skip missing, it reports
      // button_reframe_reset.
      id = R.id.button_reframe_comfirm;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of taking the missing-id path.
      Button buttonReframeComfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeComfirm == null) {
        break missingId;
      }

      id = R.id.button_reframe_go_back;
      ImageButton buttonReframeGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeGoBack == null) {
        break missingId;
      }

      id = R.id.button_reframe_reset;
      Button buttonReframeReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeReset == null) {
        break missingId;
      }

      id = R.id.button_reframe_tuto;
      ImageView buttonReframeTuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeTuto == null) {
        break missingId;
      }

      id = R.id.button_reframe_tutorial_next;
      Button buttonReframeTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeTutorialNext == null) {
        break missingId;
      }

      id = R.id.button_reframe_tutorial_skip;
      Button buttonReframeTutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonReframeTutorialSkip == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_view_reframe_tutorial_gesture;
      ImageView imageViewReframeTutorialGesture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReframeTutorialGesture == null) {
        break missingId;
      }

      id = R.id.layout_reframe_tutorial;
      ConstraintLayout layoutReframeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutReframeTutorial == null) {
        break missingId;
      }

      id = R.id.reframe_view_reframe;
      ReframeView reframeViewReframe = ViewBindings.findChildViewById(rootView, id);
      if (reframeViewReframe == null) {
        break missingId;
      }

      id = R.id.text_view_reframe_tutorial_text;
      TextView textViewReframeTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReframeTutorialText == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_reframe;
      TextView textViewToolbarReframe = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarReframe == null) {
        break missingId;
      }

      id = R.id.toolbar_reframe;
      ConstraintLayout toolbarReframe = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReframe == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast here requires the
      // inflated root itself to be a ConstraintLayout.
      return new FragmentReframeBinding((ConstraintLayout) rootView, buttonReframeComfirm,
          buttonReframeGoBack, buttonReframeReset, buttonReframeTuto, buttonReframeTutorialNext,
          buttonReframeTutorialSkip, constraintLayout, imageViewReframeTutorialGesture,
          layoutReframeTutorial, reframeViewReframe, textViewReframeTutorialText,
          textViewToolbarReframe, toolbarReframe);
    }
    // id still holds the last id tried, which is the one that returned null; getResourceName turns
    // it into a full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without button_reframe_go_back yields "Missing required view with ID:
    // " followed by the full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
