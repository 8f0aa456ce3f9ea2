/*
 * Binds the views of the fragment_plan_my_night_status layout to typed final fields, so callers
 * can reach them without doing their own lookups. inflate builds the layout from its resource and
 * hands the root to bind. bind looks up ten required child views by id in a fixed order, and only
 * when all of them are found does it pass them with the root to the constructor. The object holds
 * no other state, and getRoot returns that root typed as ConstraintLayout.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentPlanMyNightStatusBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView planMyNightStatus;

  @NonNull
  public final TextView planMyNightStatusFail;

  @NonNull
  public final TextView planMyNightStatusFailLabel;

  @NonNull
  public final TextView planMyNightStatusObject;

  @NonNull
  public final TextView planMyNightStatusObjectLabel;

  @NonNull
  public final RecyclerView planMyNightStatusRecycler;

  @NonNull
  public final TextView planMyNightStatusSuccess;

  @NonNull
  public final TextView planMyNightStatusSuccessLabel;

  /**
   * Typed as plain View, so any view class carrying this id in the layout passes the lookup in
   * bind.
   */
  @NonNull
  public final View planMyNightStatusToastAnchor;

  @NonNull
  public final CustomToolbar planMyNightStatusToolbar;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure none is
   * null.
   */
  public FragmentPlanMyNightStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planMyNightStatus, @NonNull TextView planMyNightStatusFail,
      @NonNull TextView planMyNightStatusFailLabel, @NonNull TextView planMyNightStatusObject,
      @NonNull TextView planMyNightStatusObjectLabel,
      @NonNull RecyclerView planMyNightStatusRecycler, @NonNull TextView planMyNightStatusSuccess,
      @NonNull TextView planMyNightStatusSuccessLabel, @NonNull View planMyNightStatusToastAnchor,
      @NonNull CustomToolbar planMyNightStatusToolbar) {
    this.rootView = rootView;
    this.planMyNightStatus = planMyNightStatus;
    this.planMyNightStatusFail = planMyNightStatusFail;
    this.planMyNightStatusFailLabel = planMyNightStatusFailLabel;
    this.planMyNightStatusObject = planMyNightStatusObject;
    this.planMyNightStatusObjectLabel = planMyNightStatusObjectLabel;
    this.planMyNightStatusRecycler = planMyNightStatusRecycler;
    this.planMyNightStatusSuccess = planMyNightStatusSuccess;
    this.planMyNightStatusSuccessLabel = planMyNightStatusSuccessLabel;
    this.planMyNightStatusToastAnchor = planMyNightStatusToastAnchor;
    this.planMyNightStatusToolbar = planMyNightStatusToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the returned view is the layout's own root
    // rather than the parent, which bind needs for its cast; attaching is done as a separate step
    // below.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first and then breaks out on null, so views after the first
    // missing one are never searched. Example: if plan_my_night_status and
    // plan_my_night_status_fail are found but plan_my_night_status_fail_label is not, id stays
    // R.id.plan_my_night_status_fail_label.
    missingId: {
      id = R.id.plan_my_night_status;
      // findChildViewById is generic, so this assignment casts the found view to TextView; a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      TextView planMyNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatus == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_fail;
      TextView planMyNightStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusFail == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_fail_label;
      TextView planMyNightStatusFailLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusFailLabel == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_object;
      TextView planMyNightStatusObject = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusObject == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_object_label;
      TextView planMyNightStatusObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusObjectLabel == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_recycler;
      RecyclerView planMyNightStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusRecycler == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_success;
      TextView planMyNightStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusSuccess == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_success_label;
      TextView planMyNightStatusSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusSuccessLabel == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_toast_anchor;
      View planMyNightStatusToastAnchor = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusToastAnchor == null) {
        break missingId;
      }

      id = R.id.plan_my_night_status_toolbar;
      CustomToolbar planMyNightStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightStatusToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentPlanMyNightStatusBinding((ConstraintLayout) rootView, planMyNightStatus,
          planMyNightStatusFail, planMyNightStatusFailLabel, planMyNightStatusObject,
          planMyNightStatusObjectLabel, planMyNightStatusRecycler, planMyNightStatusSuccess,
          planMyNightStatusSuccessLabel, planMyNightStatusToastAnchor, planMyNightStatusToolbar);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the exception
    // text names the layout element instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
