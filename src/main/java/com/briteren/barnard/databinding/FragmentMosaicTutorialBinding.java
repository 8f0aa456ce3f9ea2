/*
 * Binds the fragment_mosaic_tutorial layout: inflate creates the view tree and passes its root to
 * bind. bind finds a Button, a ViewPager2 and a CustomToolbar by id, in that order, and wraps them
 * with the root cast to ConstraintLayout. If any of the three is absent, bind throws
 * NullPointerException naming the first missing resource instead of returning.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentMosaicTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button mosaicTutorialButton;

  @NonNull
  public final ViewPager2 mosaicTutorialRecycler;

  @NonNull
  public final CustomToolbar mosaicTutorialToolbar;

  public FragmentMosaicTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mosaicTutorialButton, @NonNull ViewPager2 mosaicTutorialRecycler,
      @NonNull CustomToolbar mosaicTutorialToolbar) {
    this.rootView = rootView;
    this.mosaicTutorialButton = mosaicTutorialButton;
    this.mosaicTutorialRecycler = mosaicTutorialRecycler;
    this.mosaicTutorialToolbar = mosaicTutorialToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosaicTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned for bind;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mosaic_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosaicTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mosaic_tutorial_button;
      Button mosaicTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialButton == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_recycler;
      // Typed as ViewPager2 through the inferred generic, so a view of another class under this id
      // throws ClassCastException here.
      ViewPager2 mosaicTutorialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialRecycler == null) {
        break missingId;
      }

      id = R.id.mosaic_tutorial_toolbar;
      CustomToolbar mosaicTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mosaicTutorialToolbar == null) {
        break missingId;
      }

      return new FragmentMosaicTutorialBinding((ConstraintLayout) rootView, mosaicTutorialButton,
          mosaicTutorialRecycler, mosaicTutorialToolbar);
    }
    // For example, with the button present but mosaic_tutorial_recycler missing, id holds that
    // recycler id here and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
