/*
 * Holds typed references to the image pager, toolbar and action footer of the
 * fragment_image_carrousel layout, including its delete, detail, save and share buttons. inflate
 * creates the tree from that resource, attaches it to a parent only when asked, and passes it to
 * bind. bind resolves seven children by ID in a fixed order and builds the binding only when all
 * are present; otherwise it throws with the first missing ID's name. Every reference is final, and
 * getRoot returns the ConstraintLayout they were found under.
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

public final class FragmentImageCarrouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button imageCarrouselDeleteButton;

  @NonNull
  public final Button imageCarrouselDetailButton;

  /**
   * A container found by ID beneath the root, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout imageCarrouselFooterAction;

  @NonNull
  public final Button imageCarrouselSaveButton;

  @NonNull
  public final Button imageCarrouselShareButton;

  /**
   * Typed as the project's CustomToolbar, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomToolbar imageCarrouselToolbar;

  @NonNull
  public final ViewPager2 imageCarrouselViewPager;

  /**
   * Assigns the references as given; callers that skip bind must supply non-null views themselves,
   * since nothing here checks them.
   */
  public FragmentImageCarrouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageCarrouselDeleteButton, @NonNull Button imageCarrouselDetailButton,
      @NonNull ConstraintLayout imageCarrouselFooterAction,
      @NonNull Button imageCarrouselSaveButton, @NonNull Button imageCarrouselShareButton,
      @NonNull CustomToolbar imageCarrouselToolbar, @NonNull ViewPager2 imageCarrouselViewPager) {
    this.rootView = rootView;
    this.imageCarrouselDeleteButton = imageCarrouselDeleteButton;
    this.imageCarrouselDetailButton = imageCarrouselDetailButton;
    this.imageCarrouselFooterAction = imageCarrouselFooterAction;
    this.imageCarrouselSaveButton = imageCarrouselSaveButton;
    this.imageCarrouselShareButton = imageCarrouselShareButton;
    this.imageCarrouselToolbar = imageCarrouselToolbar;
    this.imageCarrouselViewPager = imageCarrouselViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root view receives layout params that fit it; attachToRoot
    // stays false and attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_image_carrousel, parent, false);
    // Calling addView requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCarrouselBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the first missing
    // child. For example, if the save and share buttons are both absent, the report names
    // image_carrousel_save_button, because that lookup runs first.
    missingId: {
      id = R.id.image_carrousel_delete_button;
      Button imageCarrouselDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselDeleteButton == null) {
        break missingId;
      }

      id = R.id.image_carrousel_detail_button;
      Button imageCarrouselDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselDetailButton == null) {
        break missingId;
      }

      id = R.id.image_carrousel_footer_action;
      ConstraintLayout imageCarrouselFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselFooterAction == null) {
        break missingId;
      }

      id = R.id.image_carrousel_save_button;
      Button imageCarrouselSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselSaveButton == null) {
        break missingId;
      }

      id = R.id.image_carrousel_share_button;
      Button imageCarrouselShareButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselShareButton == null) {
        break missingId;
      }

      id = R.id.image_carrousel_toolbar;
      CustomToolbar imageCarrouselToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselToolbar == null) {
        break missingId;
      }

      id = R.id.image_carrousel_view_pager;
      ViewPager2 imageCarrouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrouselViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the children already carry
      // their types from the lookups.
      return new FragmentImageCarrouselBinding((ConstraintLayout) rootView,
          imageCarrouselDeleteButton, imageCarrouselDetailButton, imageCarrouselFooterAction,
          imageCarrouselSaveButton, imageCarrouselShareButton, imageCarrouselToolbar,
          imageCarrouselViewPager);
    }
    // Resolves the failing numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
