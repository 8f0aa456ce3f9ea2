/*
 * Binds the image button layout: a background image, a foreground image and a small TextView
 * called the pellet. inflate adds these views directly into a caller's parent and binds that
 * parent as root. bind checks the background, image and pellet ids in that order and throws on the
 * first one it cannot find, so every field of a returned binding is set.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiImageButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageButtonBackground;

  @NonNull
  public final ImageView imageButtonImage;

  @NonNull
  public final TextView imageButtonPellet;

  public UiImageButtonBinding(@NonNull View rootView, @NonNull ImageView imageButtonBackground,
      @NonNull ImageView imageButtonImage, @NonNull TextView imageButtonPellet) {
    this.rootView = rootView;
    this.imageButtonBackground = imageButtonBackground;
    this.imageButtonImage = imageButtonImage;
    this.imageButtonPellet = imageButtonPellet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent rather than returned as its own tree, so a null parent is
    // refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned root is parent, so getRoot hands back the caller's own container, which may
    // hold other children besides these three views.
    inflater.inflate(R.layout.ui_image_button, parent);
    return bind(parent);
  }

  @NonNull
  public static UiImageButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is stored before its lookup; on a break, id identifies exactly the view that came
    // back null.
    missingId: {
      id = R.id.image_button_background;
      ImageView imageButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackground == null) {
        break missingId;
      }

      id = R.id.image_button_image;
      ImageView imageButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonImage == null) {
        break missingId;
      }

      id = R.id.image_button_pellet;
      TextView imageButtonPellet = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPellet == null) {
        break missingId;
      }

      return new UiImageButtonBinding(rootView, imageButtonBackground, imageButtonImage,
          imageButtonPellet);
    }
    // Example: a layout with background and image but no pellet gets past the first two checks and
    // fails here with image_button_pellet in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
