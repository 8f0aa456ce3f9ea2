/*
 * Binds the mosaic field layout, which holds a MosaicFieldView for the content and a MosaicHUDView
 * overlay. inflate puts the layout's views into a caller-supplied parent and binds that parent as
 * the root. bind finds the content view and then the HUD by id, returning a binding only when both
 * are present and otherwise throwing with the missing id's name.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.mosaic.field.draw.MosaicFieldView;
import com.briteren.barnard.ui.mosaic.field.text.MosaicHUDView;

public final class UiMosaicFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MosaicFieldView mosaicFieldContent;

  @NonNull
  public final MosaicHUDView mosaicFieldHud;

  public UiMosaicFieldBinding(@NonNull View rootView,
      @NonNull MosaicFieldView mosaicFieldContent, @NonNull MosaicHUDView mosaicFieldHud) {
    this.rootView = rootView;
    this.mosaicFieldContent = mosaicFieldContent;
    this.mosaicFieldHud = mosaicFieldHud;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMosaicFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflated views must go into an existing container, which bind
    // then uses as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_mosaic_field, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMosaicFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the content view must be a descendant of the
      // parent, not the parent itself.
      id = R.id.mosaic_field_content;
      MosaicFieldView mosaicFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldContent == null) {
        break missingId;
      }

      id = R.id.mosaic_field_hud;
      MosaicHUDView mosaicFieldHud = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldHud == null) {
        break missingId;
      }

      return new UiMosaicFieldBinding(rootView, mosaicFieldContent, mosaicFieldHud);
    }
    // A missing content view is reported before the HUD is looked up, so only one id ever appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
