/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. A caller can pass an inflater to inflate, which builds the view tree and hands
 * it to bind, or pass an existing tree straight to bind. bind looks up six required children by id
 * in a fixed order. It builds the instance only when all six are found; otherwise it throws and
 * names the first id that was missing. The fields are final, so each instance keeps the same views
 * for its whole life.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentMosaicTutorialIntoBinding implements ViewBinding {
  /**
   * This is the tree that was passed to bind, cast to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button mosaicTutorialButtonMosaic;

  @NonNull
  public final Button mosaicTutorialButtonResume;

  @NonNull
  public final CustomToolbar mosaicTutorialToolbar;

  @NonNull
  public final TextView mosaicTutorialWelcomeContent;

  @NonNull
  public final TextView mosaicTutorialWelcomeMoreInformation;

  @NonNull
  public final TextView mosaicTutorialWelcomeTitle;

  /**
   * Stores each reference exactly as given, with no lookup and no runtime null check, so only bind
   * ties these views to a single tree.
   */
  public FragmentMosaicTutorialIntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mosaicTutorialButtonMosaic, @NonNull Button mosaicTutorialButtonResume,
      @NonNull CustomToolbar mosaicTutorialToolbar,
      @NonNull TextView mosaicTutorialWelcomeContent,
      @NonNull TextView mosaicTutorialWelcomeMoreInformation,
      @NonNull TextView mosaicTutorialWelcomeTitle) {
    this.rootView = rootView;
    this.mosaicTutorialButtonMosaic = mosaicTutorialButtonMosaic;
    this.mosaicTutorialButtonResume = mosaicTutorialButtonResume;
    this.mosaicTutorialToolbar = mosaicTutorialToolbar;
    this.mosaicTutorialWelcomeContent = mosaicTutorialWelcomeContent;
    this.mosaicTutorialWelcomeMoreInformation = mosaicTutorialWelcomeMoreInformation;
    this.mosaicTutorialWelcomeTitle = mosaicTutorialWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosaicTutorialIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mosaic_tutorial_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosaicTutorialIntoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. A pass
    // with no missing views returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.mosaic_tutorial_button_mosaic;
      Button mosaicTutorialButtonMosaic = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialButtonMosaic == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_button_resume;
      Button mosaicTutorialButtonResume = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialButtonResume == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_toolbar;
      CustomToolbar mosaicTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialToolbar == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_welcome_content;
      TextView mosaicTutorialWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialWelcomeContent == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_welcome_more_information;
      TextView mosaicTutorialWelcomeMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialWelcomeMoreInformation == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_welcome_title;
      TextView mosaicTutorialWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialWelcomeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new FragmentMosaicTutorialIntoBinding((ConstraintLayout) rootView,
          mosaicTutorialButtonMosaic, mosaicTutorialButtonResume, mosaicTutorialToolbar,
          mosaicTutorialWelcomeContent, mosaicTutorialWelcomeMoreInformation,
          mosaicTutorialWelcomeTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if both the
    // toolbar and the title are absent, the checks stop at the toolbar, so only the toolbar's name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
