/*
 * Gives typed access to a shop layout holding a TabLayout, a CustomToolbar and a ViewPager2 under
 * a ConstraintLayout root. inflate creates the view tree and defers to bind. bind finds the three
 * children by id and returns the binding, or throws NullPointerException naming the first one
 * missing.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentMainShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mainShopTabLayout;

  @NonNull
  public final CustomToolbar mainShopToolbar;

  @NonNull
  public final ViewPager2 mainShopViewPager;

  public FragmentMainShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mainShopTabLayout, @NonNull CustomToolbar mainShopToolbar,
      @NonNull ViewPager2 mainShopViewPager) {
    this.rootView = rootView;
    this.mainShopTabLayout = mainShopTabLayout;
    this.mainShopToolbar = mainShopToolbar;
    this.mainShopViewPager = mainShopViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order tab layout, toolbar, view pager. That order decides which id is
    // reported when more than one is missing, and id always holds the last one tried.
    missingId: {
      id = R.id.main_shop_tab_layout;
      TabLayout mainShopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainShopTabLayout == null) {
        break missingId;
      }

      id = R.id.main_shop_toolbar;
      CustomToolbar mainShopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainShopToolbar == null) {
        break missingId;
      }

      id = R.id.main_shop_view_pager;
      ViewPager2 mainShopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainShopViewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after all three lookups succeed. The same object is what
      // getRoot later returns.
      return new FragmentMainShopBinding((ConstraintLayout) rootView, mainShopTabLayout,
          mainShopToolbar, mainShopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable by a break, so id is always the child that was not found. Its resource name
    // is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
