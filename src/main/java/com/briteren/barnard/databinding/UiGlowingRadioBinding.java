/*
 * Binds the glowing radio layout, which pairs a GlowingBadgeView with a TextView label. inflate
 * attaches the layout's views to a given parent and binds that parent as the root. bind finds the
 * badge, then the text, by id and returns a binding only when both exist, otherwise it throws
 * naming the missing id.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.glowing.GlowingBadgeView;

public final class UiGlowingRadioBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GlowingBadgeView glowingBadge;

  @NonNull
  public final TextView glowingRadioText;

  public UiGlowingRadioBinding(@NonNull View rootView, @NonNull GlowingBadgeView glowingBadge,
      @NonNull TextView glowingRadioText) {
    this.rootView = rootView;
    this.glowingBadge = glowingBadge;
    this.glowingRadioText = glowingRadioText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGlowingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory since it is both the inflation target and the returned binding's root
    // view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_glowing_radio, parent);
    return bind(parent);
  }

  @NonNull
  public static UiGlowingRadioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The badge id glowing_badge is the same one the vertical radio binding looks up, so both
      // layouts must give their badge this id.
      id = R.id.glowing_badge;
      GlowingBadgeView glowingBadge = ViewBindings.findChildViewById(rootView, id);
      if (glowingBadge == null) {
        break missingId;
      }

      id = R.id.glowing_radio_text;
      TextView glowingRadioText = ViewBindings.findChildViewById(rootView, id);
      if (glowingRadioText == null) {
        break missingId;
      }

      return new UiGlowingRadioBinding(rootView, glowingBadge, glowingRadioText);
    }
    // A missing badge is reported before the text is ever checked, so the message names at most
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
