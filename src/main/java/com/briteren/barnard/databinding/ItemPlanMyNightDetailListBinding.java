/*
 * Wraps an inflated list item whose root is a FrameLayout and gives typed access to its single
 * RecyclerView child. Callers pass an already inflated view to bind, which looks the child up once
 * and returns a holder, so later code reads the field instead of searching the hierarchy again.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemPlanMyNightDetailListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemDetailListObjects;

  public ItemPlanMyNightDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemDetailListObjects) {
    this.rootView = rootView;
    this.itemDetailListObjects = itemDetailListObjects;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMyNightDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the lookup failed, and id then still holds the id that was
    // not found.
    missingId: {
      id = R.id.item_detail_list_objects;
      RecyclerView itemDetailListObjects = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListObjects == null) {
        break missingId;
      }

      return new ItemPlanMyNightDetailListBinding((FrameLayout) rootView, itemDetailListObjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
