/*
 * Gives typed access to the three image views of the glowing badge layout: an empty image, a
 * glowing image and the main image. inflate places the layout's views into an existing parent and
 * binds against that parent. bind resolves the three ids one after another and fails as soon as
 * one is absent, so a returned binding never holds a null view.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiGlowingBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView glowingBadgeEmpty;

  @NonNull
  public final ImageView glowingBadgeGlowingImage;

  @NonNull
  public final ImageView glowingBadgeImage;

  public UiGlowingBadgeBinding(@NonNull View rootView, @NonNull ImageView glowingBadgeEmpty,
      @NonNull ImageView glowingBadgeGlowingImage, @NonNull ImageView glowingBadgeImage) {
    this.rootView = rootView;
    this.glowingBadgeEmpty = glowingBadgeEmpty;
    this.glowingBadgeGlowingImage = glowingBadgeGlowingImage;
    this.glowingBadgeImage = glowingBadgeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGlowingBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here with a named exception because parent is both where the views go and
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_glowing_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static UiGlowingBadgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is empty, then glowing, then main image; the first null breaks out with id
    // still holding that view's id.
    missingId: {
      id = R.id.glowing_badge_empty;
      ImageView glowingBadgeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glowingBadgeEmpty == null) {
        break missingId;
      }

      id = R.id.glowing_badge_glowing_image;
      ImageView glowingBadgeGlowingImage = ViewBindings.findChildViewById(rootView, id);
      if (glowingBadgeGlowingImage == null) {
        break missingId;
      }

      id = R.id.glowing_badge_image;
      ImageView glowingBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (glowingBadgeImage == null) {
        break missingId;
      }

      return new UiGlowingBadgeBinding(rootView, glowingBadgeEmpty, glowingBadgeGlowingImage,
          glowingBadgeImage);
    }
    // A badge missing only its glowing image reports glowing_badge_glowing_image here, even though
    // the empty image was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
