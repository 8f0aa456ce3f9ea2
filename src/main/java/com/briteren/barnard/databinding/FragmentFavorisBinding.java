/*
 * Wraps the fragment_favoris layout, whose root is a CoordinatorLayout, together with its one
 * required RecyclerView. inflate creates the tree, attaches it to a parent only on request, and
 * hands it to bind. bind finds the list by ID and either builds the binding or throws with the
 * missing resource's name.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentFavorisBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycleViewFavorites;

  public FragmentFavorisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recycleViewFavorites) {
    this.rootView = rootView;
    this.recycleViewFavorites = recycleViewFavorites;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root view without attaching it. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_favoris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorisBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycle_view_favorites;
      RecyclerView recycleViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFavorites == null) {
        break missingId;
      }

      // Unlike most layouts bound here, the root is cast to CoordinatorLayout, so the layout's top
      // element must be that class.
      return new FragmentFavorisBinding((CoordinatorLayout) rootView, recycleViewFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
