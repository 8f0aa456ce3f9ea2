/*
 * Binds the interest item, whose ConstraintLayout root also serves as the interest container and
 * holds one VerticalGlowingRadioButton. bind takes the container straight from the root and looks
 * up only the radio button by id.
 */
package com.briteren.barnard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.glowing.VerticalGlowingRadioButton;

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout layoutInterestContainer;

  @NonNull
  public final VerticalGlowingRadioButton radioButtonInterest;

  public ItemInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInterestContainer,
      @NonNull VerticalGlowingRadioButton radioButtonInterest) {
    this.rootView = rootView;
    this.layoutInterestContainer = layoutInterestContainer;
    this.radioButtonInterest = radioButtonInterest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    // The root view itself is the interest container.
    ConstraintLayout layoutInterestContainer = (ConstraintLayout) rootView;

    // The cast above has already run, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any lookup. Only the radio button can be reported missing.
    int id;
    missingId: {
      id = R.id.radio_button_interest;
      VerticalGlowingRadioButton radioButtonInterest = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInterest == null) {
        break missingId;
      }

      // This second cast of rootView matches the first and cannot fail at this point.
      return new ItemInterestBinding((ConstraintLayout) rootView, layoutInterestContainer,
          radioButtonInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
