/*
 * Binds the fragment_plan_my_night_detail layout to typed final fields, exposing only a
 * CustomToolbar and a ViewPager2. inflate builds the tree and hands the root to bind. bind finds
 * both children by id, toolbar first, and throws NullPointerException naming the first one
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

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentPlanMyNightDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar planMyNightDetailToolbar;

  /**
   * Nothing here sets an adapter on the pager; code using the binding must attach one before any
   * pages are shown.
   */
  @NonNull
  public final ViewPager2 planMyNightDetailViewPager;

  public FragmentPlanMyNightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar planMyNightDetailToolbar,
      @NonNull ViewPager2 planMyNightDetailViewPager) {
    this.rootView = rootView;
    this.planMyNightDetailToolbar = planMyNightDetailToolbar;
    this.planMyNightDetailViewPager = planMyNightDetailViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root, not parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a break reports the right view.
    int id;
    missingId: {
      id = R.id.plan_my_night_detail_toolbar;
      CustomToolbar planMyNightDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDetailToolbar == null) {
        break missingId;
      }

      id = R.id.plan_my_night_detail_view_pager;
      ViewPager2 planMyNightDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightDetailViewPager == null) {
        break missingId;
      }

      // Both views were found; the cast still requires the root to be a ConstraintLayout.
      return new FragmentPlanMyNightDetailBinding((ConstraintLayout) rootView,
          planMyNightDetailToolbar, planMyNightDetailViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
