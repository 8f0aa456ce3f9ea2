/*
 * Holds typed references to the app bar, search button, tab strip, label and pager of the
 * fragment_explore layout. inflate creates the tree from that resource, attaches it to a parent
 * only if asked, and passes it to bind. bind finds five children by ID and either builds the
 * binding or throws with the missing view's resource name. All references are fixed at
 * construction, and getRoot returns the ConstraintLayout they were found under.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarExplore;

  @NonNull
  public final ImageButton buttonExplorerCatalogSearch;

  @NonNull
  public final TabLayout tabExplorer;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final ViewPager2 viewPagerExplorer;

  /**
   * Assigns the references as given, with no checks; views passed here directly bypass the lookups
   * and the missing-view error in bind.
   */
  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarExplore, @NonNull ImageButton buttonExplorerCatalogSearch,
      @NonNull TabLayout tabExplorer, @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull ViewPager2 viewPagerExplorer) {
    this.rootView = rootView;
    this.appbarExplore = appbarExplore;
    this.buttonExplorerCatalogSearch = buttonExplorerCatalogSearch;
    this.tabExplorer = tabExplorer;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.viewPagerExplorer = viewPagerExplorer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root view gets layout params that fit it.
    // attachToRoot stays false and attachment is decided below.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the first child
    // that was not found. For example, if tab_explorer is missing, appbar_explore and
    // button_explorer_catalog_search succeed and the report names tab_explorer.
    missingId: {
      id = R.id.appbar_explore;
      ConstraintLayout appbarExplore = ViewBindings.findChildViewById(rootView, id);
      if (appbarExplore == null) {
        break missingId;
      }

      id = R.id.button_explorer_catalog_search;
      ImageButton buttonExplorerCatalogSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonExplorerCatalogSearch == null) {
        break missingId;
      }

      id = R.id.tab_explorer;
      TabLayout tabExplorer = ViewBindings.findChildViewById(rootView, id);
      if (tabExplorer == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.view_pager_explorer;
      ViewPager2 viewPagerExplorer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExplorer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be that class.
      return new FragmentExploreBinding((ConstraintLayout) rootView, appbarExplore,
          buttonExplorerCatalogSearch, tabExplorer, textViewAppbarLabel, viewPagerExplorer);
    }
    // Converts the failing numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
