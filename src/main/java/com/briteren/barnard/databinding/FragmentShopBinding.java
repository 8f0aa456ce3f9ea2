/*
 * Binds the shop layout's two views, a ViewFlipper and a RecyclerView, under a ConstraintLayout
 * root. inflate hands the inflated root to bind, which looks up both ids and throws naming the
 * first one that is missing.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ViewFlipper and the RecyclerView are separate fields, and this binding does not link them;
   * which child the flipper shows is set by whatever code holds the binding.
   */
  @NonNull
  public final ViewFlipper shopViewFlipper;

  @NonNull
  public final RecyclerView storeRecycler;

  public FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper shopViewFlipper, @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.shopViewFlipper = shopViewFlipper;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.shop_view_flipper;
      ViewFlipper shopViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (shopViewFlipper == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      // If both ids were absent, only shop_view_flipper would be reported, because it is checked
      // first.
      return new FragmentShopBinding((ConstraintLayout) rootView, shopViewFlipper, storeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
