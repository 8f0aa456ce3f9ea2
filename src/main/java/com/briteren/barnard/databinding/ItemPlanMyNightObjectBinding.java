/*
 * Gives typed access to a list row rooted at a ConstraintLayout that shows a name next to a
 * LifetimeProgressBarView. bind finds both children under the given view and returns a holder with
 * both set, or throws if either is absent.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.graph.timeline.LifetimeProgressBarView;

public final class ItemPlanMyNightObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LifetimeProgressBarView itemPlanMyNightLifeLine;

  @NonNull
  public final TextView itemPlanMyNightName;

  public ItemPlanMyNightObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LifetimeProgressBarView itemPlanMyNightLifeLine,
      @NonNull TextView itemPlanMyNightName) {
    this.rootView = rootView;
    this.itemPlanMyNightLifeLine = itemPlanMyNightLifeLine;
    this.itemPlanMyNightName = itemPlanMyNightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMyNightObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_plan_my_night_life_line;
      // The result is cast to LifetimeProgressBarView when assigned, so a view of another class
      // under this id raises ClassCastException instead of returning null.
      LifetimeProgressBarView itemPlanMyNightLifeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightLifeLine == null) {
        break missingId;
      }

      id = R.id.item_plan_my_night_name;
      TextView itemPlanMyNightName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightName == null) {
        break missingId;
      }

      return new ItemPlanMyNightObjectBinding((ConstraintLayout) rootView, itemPlanMyNightLifeLine,
          itemPlanMyNightName);
    }
    // id still holds whichever of the two lookups failed, for example the name id when the life
    // line was found but the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
