/*
 * Binds the fragment_manual_target_search_catalog layout: inflate builds the view tree and passes
 * its root to bind. bind looks up five required views by id, among them a CustomToolbar, an
 * EditText and a RecyclerView, and wraps them with the root cast to ConstraintLayout. A missing
 * view makes bind throw NullPointerException carrying that view's resource name, so every field of
 * a binding returned by bind refers to a view that was found.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentManualTargetSearchCatalogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar manualTargetSearchDetailToolbar;

  @NonNull
  public final ImageView manualTargetSearchIcon;

  @NonNull
  public final EditText manualTargetSearchInput;

  @NonNull
  public final ConstraintLayout manualTargetSearchLayout;

  @NonNull
  public final RecyclerView manualTargetSearchRecycleView;

  public FragmentManualTargetSearchCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar manualTargetSearchDetailToolbar,
      @NonNull ImageView manualTargetSearchIcon, @NonNull EditText manualTargetSearchInput,
      @NonNull ConstraintLayout manualTargetSearchLayout,
      @NonNull RecyclerView manualTargetSearchRecycleView) {
    this.rootView = rootView;
    this.manualTargetSearchDetailToolbar = manualTargetSearchDetailToolbar;
    this.manualTargetSearchIcon = manualTargetSearchIcon;
    this.manualTargetSearchInput = manualTargetSearchInput;
    this.manualTargetSearchLayout = manualTargetSearchLayout;
    this.manualTargetSearchRecycleView = manualTargetSearchRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualTargetSearchCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which
    // bind must receive; attaching follows as a separate addView, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manual_target_search_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualTargetSearchCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.manual_target_search_detail_toolbar;
      // The generic return type is inferred from the variable, so a view with this id that is not
      // a CustomToolbar throws ClassCastException here rather than breaking to the missing-id
      // path.
      CustomToolbar manualTargetSearchDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manualTargetSearchDetailToolbar == null) {
        break missingId;
      }

      id = R.id.manual_target_search_icon;
      ImageView manualTargetSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualTargetSearchIcon == null) {
        break missingId;
      }

      id = R.id.manual_target_search_input;
      EditText manualTargetSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (manualTargetSearchInput == null) {
        break missingId;
      }

      id = R.id.manual_target_search_layout;
      ConstraintLayout manualTargetSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualTargetSearchLayout == null) {
        break missingId;
      }

      id = R.id.manual_target_search_recycle_view;
      RecyclerView manualTargetSearchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (manualTargetSearchRecycleView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentManualTargetSearchCatalogBinding((ConstraintLayout) rootView,
          manualTargetSearchDetailToolbar, manualTargetSearchIcon, manualTargetSearchInput,
          manualTargetSearchLayout, manualTargetSearchRecycleView);
    }
    // id still holds the last value assigned, which is the first id whose lookup returned null,
    // for example manual_target_search_icon when the toolbar exists but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
