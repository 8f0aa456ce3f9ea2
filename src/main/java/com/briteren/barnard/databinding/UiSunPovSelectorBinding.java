/*
 * Gives callers typed references to the close button and the ViewPager2 of the ui_sun_pov_selector
 * layout. inflate adds the layout's views into a required parent and binds that parent, so the
 * parent is the root. bind checks the button first and then the pager, and throws with the name of
 * whichever is missing first.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briteren.barnard.R;

public final class UiSunPovSelectorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button sunPovSelectorCloseButton;

  @NonNull
  public final ViewPager2 sunPovSelectorRecycler;

  public UiSunPovSelectorBinding(@NonNull View rootView,
      @NonNull Button sunPovSelectorCloseButton, @NonNull ViewPager2 sunPovSelectorRecycler) {
    this.rootView = rootView;
    this.sunPovSelectorCloseButton = sunPovSelectorCloseButton;
    this.sunPovSelectorRecycler = sunPovSelectorRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSunPovSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to a non-null parent and returns it, which is why parent, not the
    // return value, is passed to bind.
    inflater.inflate(R.layout.ui_sun_pov_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static UiSunPovSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sun_pov_selector_close_button;
      Button sunPovSelectorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sunPovSelectorCloseButton == null) {
        break missingId;
      }

      id = R.id.sun_pov_selector_recycler;
      ViewPager2 sunPovSelectorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sunPovSelectorRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the two children are stored alongside the parent
      // root.
      return new UiSunPovSelectorBinding(rootView, sunPovSelectorCloseButton, sunPovSelectorRecycler
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
