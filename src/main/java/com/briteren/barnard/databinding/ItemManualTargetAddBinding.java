/*
 * Binds the manual target add item, which holds two parallel choices on a ConstraintLayout root:
 * an add-new entry and a from-catalog entry. Each entry is made of a CardView, an inner
 * ConstraintLayout container, an ImageView and a TextView. The fields keep these eight views in
 * matching pairs so callers reach each choice's views without id lookups. bind resolves all eight
 * children beneath the root in a fixed order and builds the binding only when every one is
 * present, throwing otherwise.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemManualTargetAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewManualTargetAddNew;

  @NonNull
  public final ImageView imageViewManualTargetFromCatalog;

  /**
   * These are androidx CardViews, so the views under these ids must be of that class, or the typed
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView layoutCardManualTargetAddNew;

  @NonNull
  public final CardView layoutCardManualTargetFromCatalog;

  /**
   * The two containers are ConstraintLayouts found among the root's descendants, separate objects
   * from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutContainerManualTargetAdd;

  @NonNull
  public final ConstraintLayout layoutContainerManualTargetFromCatalog;

  @NonNull
  public final TextView textViewManualTargetAddNew;

  @NonNull
  public final TextView textViewManualTargetFromCatalog;

  /**
   * Takes the root, then the eight children in field order. Each child type appears twice, so
   * swapping two same-typed arguments still compiles but binds the wrong views; direct callers
   * must keep the order.
   */
  public ItemManualTargetAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewManualTargetAddNew,
      @NonNull ImageView imageViewManualTargetFromCatalog,
      @NonNull CardView layoutCardManualTargetAddNew,
      @NonNull CardView layoutCardManualTargetFromCatalog,
      @NonNull ConstraintLayout layoutContainerManualTargetAdd,
      @NonNull ConstraintLayout layoutContainerManualTargetFromCatalog,
      @NonNull TextView textViewManualTargetAddNew,
      @NonNull TextView textViewManualTargetFromCatalog) {
    this.rootView = rootView;
    this.imageViewManualTargetAddNew = imageViewManualTargetAddNew;
    this.imageViewManualTargetFromCatalog = imageViewManualTargetFromCatalog;
    this.layoutCardManualTargetAddNew = layoutCardManualTargetAddNew;
    this.layoutCardManualTargetFromCatalog = layoutCardManualTargetFromCatalog;
    this.layoutContainerManualTargetAdd = layoutContainerManualTargetAdd;
    this.layoutContainerManualTargetFromCatalog = layoutContainerManualTargetFromCatalog;
    this.textViewManualTargetAddNew = textViewManualTargetAddNew;
    this.textViewManualTargetFromCatalog = textViewManualTargetFromCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualTargetAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run images, then cards, then containers, then texts, and the first null breaks out.
    // For example, when only the from-catalog views are missing, just the
    // image_view_manual_target_from_catalog id is reported.
    missingId: {
      id = R.id.image_view_manual_target_add_new;
      ImageView imageViewManualTargetAddNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewManualTargetAddNew == null) {
        break missingId;
      }

      id = R.id.image_view_manual_target_from_catalog;
      ImageView imageViewManualTargetFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewManualTargetFromCatalog == null) {
        break missingId;
      }

      id = R.id.layout_card_manual_target_add_new;
      CardView layoutCardManualTargetAddNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardManualTargetAddNew == null) {
        break missingId;
      }

      id = R.id.layout_card_manual_target_from_catalog;
      CardView layoutCardManualTargetFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardManualTargetFromCatalog == null) {
        break missingId;
      }

      id = R.id.layout_container_manual_target_add;
      // This ConstraintLayout lookup is separate from the root cast: it finds a descendant by id
      // and never returns rootView.
      ConstraintLayout layoutContainerManualTargetAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerManualTargetAdd == null) {
        break missingId;
      }

      id = R.id.layout_container_manual_target_from_catalog;
      ConstraintLayout layoutContainerManualTargetFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerManualTargetFromCatalog == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_add_new;
      TextView textViewManualTargetAddNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetAddNew == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_from_catalog;
      TextView textViewManualTargetFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetFromCatalog == null) {
        break missingId;
      }

      // The root cast follows all eight successful lookups, so a wrong root class is detected only
      // once every child is known to exist.
      return new ItemManualTargetAddBinding((ConstraintLayout) rootView,
          imageViewManualTargetAddNew, imageViewManualTargetFromCatalog,
          layoutCardManualTargetAddNew, layoutCardManualTargetFromCatalog,
          layoutContainerManualTargetAdd, layoutContainerManualTargetFromCatalog,
          textViewManualTargetAddNew, textViewManualTargetFromCatalog);
    }
    // getResourceName gives the full package:type/entry name for the failing id; this is the only
    // place where a failure is turned into a message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
