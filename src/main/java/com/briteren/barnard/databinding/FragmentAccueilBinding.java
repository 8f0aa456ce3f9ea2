/*
 * Holds the home screen's root LinearLayout, its ViewPager2 and its BottomNavigationView, found
 * once so the home fragment can wire the pager to the tab bar through typed fields. inflate
 * creates the fragment_accueil tree and bind resolves the two children by id. It throws a
 * NullPointerException naming the first one not found.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.briteren.barnard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home pager: its pages above the bar of their tabs.
 */
public final class FragmentAccueilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 accueilViewPager;

  @NonNull
  public final BottomNavigationView accueilTab;

  public FragmentAccueilBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 accueilViewPager, @NonNull BottomNavigationView accueilTab) {
    this.rootView = rootView;
    this.accueilViewPager = accueilViewPager;
    this.accueilTab = accueilTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccueilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccueilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_accueil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccueilBinding bind(@NonNull View rootView) {
    int id;
    // The pager is checked before the tab bar, so when both are missing the error names
    // accueil_view_pager.
    missingId: {
      id = R.id.accueil_view_pager;
      ViewPager2 accueilViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accueilViewPager == null) {
        break missingId;
      }

      id = R.id.accueil_tab;
      BottomNavigationView accueilTab = ViewBindings.findChildViewById(rootView, id);
      if (accueilTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAccueilBinding((LinearLayout) rootView, accueilViewPager, accueilTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
