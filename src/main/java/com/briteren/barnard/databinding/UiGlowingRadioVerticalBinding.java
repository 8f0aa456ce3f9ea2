/*
 * Binds the vertical glowing radio layout: a GlowingBadgeView and a label TextView. inflate puts
 * the vertical layout's views into a supplied parent and binds on that parent, which becomes the
 * root. bind locates the badge and then the text, and throws naming the first id it cannot find,
 * so callers get either both views or an exception.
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

public final class UiGlowingRadioVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GlowingBadgeView glowingBadge;

  @NonNull
  public final TextView glowingRadioText;

  public UiGlowingRadioVerticalBinding(@NonNull View rootView,
      @NonNull GlowingBadgeView glowingBadge, @NonNull TextView glowingRadioText) {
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
  public static UiGlowingRadioVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have no container and bind would have no root to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the layout resource differs from the horizontal radio binding's inflate; the ids bound
    // afterwards are identical, so this layout must also define glowing_badge and
    // glowing_radio_text.
    inflater.inflate(R.layout.ui_glowing_radio_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static UiGlowingRadioVerticalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the badge lookup fails, the text is never looked up and id still holds glowing_badge for
    // the message.
    missingId: {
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

      return new UiGlowingRadioVerticalBinding(rootView, glowingBadge, glowingRadioText);
    }
    // The resource name, not the raw integer id, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
