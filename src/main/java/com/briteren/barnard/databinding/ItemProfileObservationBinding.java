/*
 * Holds direct references to the six child views of a profile observation item whose root is a
 * ConstraintLayout: a blur container, an image of the app's ShapeableImageGlide type, a sync icon
 * and three text views. The static bind method finds each by id in a fixed order below an existing
 * root. It either builds the binding from the cast root and those views or throws, naming the
 * first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ShapeableImageGlide;

import eightbitlab.com.blurview.BlurView;

public final class ItemProfileObservationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView itemProfileObservationBlur;

  @NonNull
  public final TextView itemProfileObservationDetail;

  /**
   * Typed as the app's own ShapeableImageGlide class, so the layout must declare that class, or a
   * subclass, for this id; a plain ImageView there fails the cast in bind.
   */
  @NonNull
  public final ShapeableImageGlide itemProfileObservationImage;

  @NonNull
  public final ImageView itemProfileObservationSyncIcon;

  @NonNull
  public final TextView itemProfileObservationTargetName;

  @NonNull
  public final TextView itemProfileObservationTargetSubtitle;

  public ItemProfileObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView itemProfileObservationBlur,
      @NonNull TextView itemProfileObservationDetail,
      @NonNull ShapeableImageGlide itemProfileObservationImage,
      @NonNull ImageView itemProfileObservationSyncIcon,
      @NonNull TextView itemProfileObservationTargetName,
      @NonNull TextView itemProfileObservationTargetSubtitle) {
    this.rootView = rootView;
    this.itemProfileObservationBlur = itemProfileObservationBlur;
    this.itemProfileObservationDetail = itemProfileObservationDetail;
    this.itemProfileObservationImage = itemProfileObservationImage;
    this.itemProfileObservationSyncIcon = itemProfileObservationSyncIcon;
    this.itemProfileObservationTargetName = itemProfileObservationTargetName;
    this.itemProfileObservationTargetSubtitle = itemProfileObservationTargetSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileObservationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Every failed lookup breaks out with id set to the id that failed; the order below decides
    // which id is reported when several are missing, so a missing blur view hides that the detail
    // view is missing too.
    missingId: {
      id = R.id.item_profile_observation_blur;
      BlurView itemProfileObservationBlur = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationBlur == null) {
        break missingId;
      }

      id = R.id.item_profile_observation_detail;
      TextView itemProfileObservationDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationDetail == null) {
        break missingId;
      }

      id = R.id.item_profile_observation_image;
      ShapeableImageGlide itemProfileObservationImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationImage == null) {
        break missingId;
      }

      id = R.id.item_profile_observation_sync_icon;
      ImageView itemProfileObservationSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationSyncIcon == null) {
        break missingId;
      }

      id = R.id.item_profile_observation_target_name;
      TextView itemProfileObservationTargetName = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationTargetName == null) {
        break missingId;
      }

      id = R.id.item_profile_observation_target_subtitle;
      TextView itemProfileObservationTargetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileObservationTargetSubtitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // with a ClassCastException rather than the missing-view message.
      return new ItemProfileObservationBinding((ConstraintLayout) rootView,
          itemProfileObservationBlur, itemProfileObservationDetail, itemProfileObservationImage,
          itemProfileObservationSyncIcon, itemProfileObservationTargetName,
          itemProfileObservationTargetSubtitle);
    }
    // Resources.getResourceName gives the full name, such as
    // com.briteren.barnard:id/item_profile_observation_sync_icon, and throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
