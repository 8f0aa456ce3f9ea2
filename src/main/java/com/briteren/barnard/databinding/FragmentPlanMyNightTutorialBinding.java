/*
 * Binds the three required views of the fragment_plan_my_night_tutorial layout, a button, a list
 * and a toolbar, to final fields. inflate builds the layout and passes its root to bind. bind
 * looks the views up in order and constructs the binding only when all three exist; otherwise it
 * throws and names the first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentPlanMyNightTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button planMyNightTutorialButton;

  @NonNull
  public final RecyclerView planMyNightTutorialRecycler;

  @NonNull
  public final CustomToolbar planMyNightTutorialToolbar;

  public FragmentPlanMyNightTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button planMyNightTutorialButton, @NonNull RecyclerView planMyNightTutorialRecycler,
      @NonNull CustomToolbar planMyNightTutorialToolbar) {
    this.rootView = rootView;
    this.planMyNightTutorialButton = planMyNightTutorialButton;
    this.planMyNightTutorialRecycler = planMyNightTutorialRecycler;
    this.planMyNightTutorialToolbar = planMyNightTutorialToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the returned view is the layout's own root,
    // which bind casts to ConstraintLayout; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_tutorial, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the button is found but plan_my_night_tutorial_recycler is not, the break leaves
    // id set to the recycler's id and the toolbar is never searched.
    missingId: {
      id = R.id.plan_my_night_tutorial_button;
      Button planMyNightTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightTutorialButton == null) {
        break missingId;
      }

      id = R.id.plan_my_night_tutorial_recycler;
      RecyclerView planMyNightTutorialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightTutorialRecycler == null) {
        break missingId;
      }

      id = R.id.plan_my_night_tutorial_toolbar;
      CustomToolbar planMyNightTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightTutorialToolbar == null) {
        break missingId;
      }

      return new FragmentPlanMyNightTutorialBinding((ConstraintLayout) rootView,
          planMyNightTutorialButton, planMyNightTutorialRecycler, planMyNightTutorialToolbar);
    }
    // The message carries the resource name of id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
