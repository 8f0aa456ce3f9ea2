/*
 * Binds a list row rooted at a ConstraintLayout that holds a container, a name, a
 * LifetimeProgressBarView and two icon views. bind resolves all five children in order and returns
 * a holder only when every one is found; otherwise it throws, naming the first absent id. The life
 * line and name lookups use the same R.id values as ItemPlanMyNightObjectBinding, so both layouts
 * share those ids.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.graph.timeline.LifetimeProgressBarView;

public final class ItemPlanMyNightResumableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemPlanMyNightContainer;

  @NonNull
  public final LifetimeProgressBarView itemPlanMyNightLifeLine;

  @NonNull
  public final ImageView itemPlanMyNightManualIcon;

  @NonNull
  public final TextView itemPlanMyNightName;

  @NonNull
  public final ImageView itemPlanMyNightStoredIcon;

  /**
   * Assigns the references without checks, so holders built here directly skip the presence checks
   * that bind makes.
   */
  public ItemPlanMyNightResumableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemPlanMyNightContainer,
      @NonNull LifetimeProgressBarView itemPlanMyNightLifeLine,
      @NonNull ImageView itemPlanMyNightManualIcon, @NonNull TextView itemPlanMyNightName,
      @NonNull ImageView itemPlanMyNightStoredIcon) {
    this.rootView = rootView;
    this.itemPlanMyNightContainer = itemPlanMyNightContainer;
    this.itemPlanMyNightLifeLine = itemPlanMyNightLifeLine;
    this.itemPlanMyNightManualIcon = itemPlanMyNightManualIcon;
    this.itemPlanMyNightName = itemPlanMyNightName;
    this.itemPlanMyNightStoredIcon = itemPlanMyNightStoredIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMyNightResumableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the value just tried. The five steps run in a
    // fixed order, so adding a view means adding its lookup, field and constructor argument
    // together.
    missingId: {
      id = R.id.item_plan_my_night_container;
      LinearLayout itemPlanMyNightContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightContainer == null) {
        break missingId;
      }

      id = R.id.item_plan_my_night_life_line;
      LifetimeProgressBarView itemPlanMyNightLifeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightLifeLine == null) {
        break missingId;
      }

      id = R.id.item_plan_my_night_manual_icon;
      ImageView itemPlanMyNightManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightManualIcon == null) {
        break missingId;
      }

      id = R.id.item_plan_my_night_name;
      TextView itemPlanMyNightName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightName == null) {
        break missingId;
      }

      id = R.id.item_plan_my_night_stored_icon;
      ImageView itemPlanMyNightStoredIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanMyNightStoredIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is cast to
      // ConstraintLayout, so a differently typed root throws ClassCastException here.
      return new ItemPlanMyNightResumableBinding((ConstraintLayout) rootView,
          itemPlanMyNightContainer, itemPlanMyNightLifeLine, itemPlanMyNightManualIcon,
          itemPlanMyNightName, itemPlanMyNightStoredIcon);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
