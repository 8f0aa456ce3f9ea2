/*
 * Binds a layout that holds one RecyclerView under a ConstraintLayout root. inflate builds it from
 * the layout resource, and bind looks up the list by id, throwing NullPointerException with that
 * id's resource name if the list is absent.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentManualTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewManualTarget;

  public FragmentManualTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewManualTarget) {
    this.rootView = rootView;
    this.recycleViewManualTarget = recycleViewManualTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below does that, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manual_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // With a single required child, the error path can only ever name
      // recycle_view_manual_target.
      id = R.id.recycle_view_manual_target;
      RecyclerView recycleViewManualTarget = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewManualTarget == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup, so a root of another class throws
      // ClassCastException only once the list has been found.
      return new FragmentManualTargetBinding((ConstraintLayout) rootView, recycleViewManualTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
