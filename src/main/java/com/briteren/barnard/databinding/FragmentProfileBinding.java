/*
 * Binds the fragment_profile layout's fourteen required child views and its CoordinatorLayout root
 * to final fields. The children include an app bar, a toolbar, an avatar, a storage progress
 * indicator, a saved-observations list and several labels and images. inflate builds the layout
 * and hands its root to bind, which resolves the children by id in a fixed order. bind then either
 * builds the binding from all of them or throws for the first one absent. The object keeps only
 * these references, and getRoot exposes the root typed as CoordinatorLayout.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.briteren.barnard.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * bind casts the given view to CoordinatorLayout, so a layout with a different top element
   * throws ClassCastException there.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as ImageView, so the element with the button_profile_settings id must be an ImageView or
   * a subclass for bind's cast to pass.
   */
  @NonNull
  public final ImageView buttonProfileSettings;

  /**
   * A Guideline is a View, so it is found and stored like the others, and bind fails if it is
   * absent.
   */
  @NonNull
  public final Guideline guidelineVertical;

  /**
   * ShapeableImageView extends ImageView, so this field can also be used wherever an ImageView is
   * expected.
   */
  @NonNull
  public final ShapeableImageView imageViewProfileAvatar;

  @NonNull
  public final ImageView imageViewProfileEmptyObservation;

  @NonNull
  public final ImageView imageViewProfileViewOption;

  @NonNull
  public final LinearProgressIndicator progressProfileStorage;

  @NonNull
  public final RecyclerView recycleViewProfileSavedObservations;

  @NonNull
  public final TextView textViewProfileEmptyObservation;

  @NonNull
  public final TextView textViewProfileGallery;

  @NonNull
  public final TextView textViewProfileNbPhotos;

  @NonNull
  public final TextView textViewProfileStorage;

  @NonNull
  public final TextView textViewProfileUsername;

  @NonNull
  public final MaterialToolbar toolbarProfile;

  /**
   * Stores the root and the fourteen children unchecked; bind is what ensures none is null.
   */
  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView buttonProfileSettings,
      @NonNull Guideline guidelineVertical, @NonNull ShapeableImageView imageViewProfileAvatar,
      @NonNull ImageView imageViewProfileEmptyObservation,
      @NonNull ImageView imageViewProfileViewOption,
      @NonNull LinearProgressIndicator progressProfileStorage,
      @NonNull RecyclerView recycleViewProfileSavedObservations,
      @NonNull TextView textViewProfileEmptyObservation, @NonNull TextView textViewProfileGallery,
      @NonNull TextView textViewProfileNbPhotos, @NonNull TextView textViewProfileStorage,
      @NonNull TextView textViewProfileUsername, @NonNull MaterialToolbar toolbarProfile) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonProfileSettings = buttonProfileSettings;
    this.guidelineVertical = guidelineVertical;
    this.imageViewProfileAvatar = imageViewProfileAvatar;
    this.imageViewProfileEmptyObservation = imageViewProfileEmptyObservation;
    this.imageViewProfileViewOption = imageViewProfileViewOption;
    this.progressProfileStorage = progressProfileStorage;
    this.recycleViewProfileSavedObservations = recycleViewProfileSavedObservations;
    this.textViewProfileEmptyObservation = textViewProfileEmptyObservation;
    this.textViewProfileGallery = textViewProfileGallery;
    this.textViewProfileNbPhotos = textViewProfileNbPhotos;
    this.textViewProfileStorage = textViewProfileStorage;
    this.textViewProfileUsername = textViewProfileUsername;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs
    // to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: appBarLayout and button_profile_settings are found but guidelineVertical is absent.
    // The break leaves id as R.id.guidelineVertical, the eleven later views are skipped, and the
    // exception names guidelineVertical.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_profile_settings;
      ImageView buttonProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileSettings == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.image_view_profile_avatar;
      ShapeableImageView imageViewProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileAvatar == null) {
        break missingId;
      }

      id = R.id.image_view_profile_empty_observation;
      ImageView imageViewProfileEmptyObservation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileEmptyObservation == null) {
        break missingId;
      }

      id = R.id.image_view_profile_view_option;
      ImageView imageViewProfileViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileViewOption == null) {
        break missingId;
      }

      id = R.id.progress_profile_storage;
      // The generic lookup casts at assignment, so a differently typed view under this id throws
      // ClassCastException before the null check.
      LinearProgressIndicator progressProfileStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressProfileStorage == null) {
        break missingId;
      }

      id = R.id.recycle_view_profile_saved_observations;
      RecyclerView recycleViewProfileSavedObservations = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProfileSavedObservations == null) {
        break missingId;
      }

      id = R.id.text_view_profile_empty_observation;
      TextView textViewProfileEmptyObservation = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileEmptyObservation == null) {
        break missingId;
      }

      id = R.id.text_view_profile_gallery;
      TextView textViewProfileGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileGallery == null) {
        break missingId;
      }

      id = R.id.text_view_profile_nb_photos;
      TextView textViewProfileNbPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileNbPhotos == null) {
        break missingId;
      }

      id = R.id.text_view_profile_storage;
      TextView textViewProfileStorage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileStorage == null) {
        break missingId;
      }

      id = R.id.text_view_profile_username;
      TextView textViewProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileUsername == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      MaterialToolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonProfileSettings, guidelineVertical, imageViewProfileAvatar,
          imageViewProfileEmptyObservation, imageViewProfileViewOption, progressProfileStorage,
          recycleViewProfileSavedObservations, textViewProfileEmptyObservation,
          textViewProfileGallery, textViewProfileNbPhotos, textViewProfileStorage,
          textViewProfileUsername, toolbarProfile);
    }
    // Turns the id into its package:id/entry resource name so the message names the missing
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
