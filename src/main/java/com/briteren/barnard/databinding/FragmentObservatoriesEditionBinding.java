/*
 * Maps the fragment_observatories_edition layout to typed fields: an app bar with a back button, a
 * list of observatories and an action area with edit and delete buttons. inflate creates the views
 * and delegates to bind, which looks up seven required ids under the root and builds the binding
 * only when all are present. A missing view causes a NullPointerException that carries the
 * resource name of the first absent id.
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

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * Holds only references and no state of its own; the views it points to belong to the inflated
 * tree.
 */
public final class FragmentObservatoriesEditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarObservatories;

  @NonNull
  public final Button buttonAppbarGoBack;

  @NonNull
  public final Button buttonObservatoryActionDelete;

  @NonNull
  public final Button buttonObservatoryActionEdit;

  @NonNull
  public final ConstraintLayout layoutObservatoryAction;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager, so a caller
   * must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView recycleViewObservatories;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  /**
   * Fields are copied from the arguments as they are; bind is the only place that checks each view
   * exists first.
   */
  public FragmentObservatoriesEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarObservatories, @NonNull Button buttonAppbarGoBack,
      @NonNull Button buttonObservatoryActionDelete, @NonNull Button buttonObservatoryActionEdit,
      @NonNull ConstraintLayout layoutObservatoryAction,
      @NonNull RecyclerView recycleViewObservatories,
      @NonNull MaterialTextView textViewAppbarLabel) {
    this.rootView = rootView;
    this.appbarObservatories = appbarObservatories;
    this.buttonAppbarGoBack = buttonAppbarGoBack;
    this.buttonObservatoryActionDelete = buttonObservatoryActionDelete;
    this.buttonObservatoryActionEdit = buttonObservatoryActionEdit;
    this.layoutObservatoryAction = layoutObservatoryAction;
    this.recycleViewObservatories = recycleViewObservatories;
    this.textViewAppbarLabel = textViewAppbarLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentObservatoriesEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards, so the method always binds the
    // layout's own root even when attaching.
    View root = inflater.inflate(R.layout.fragment_observatories_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order shown, and the first one that returns null stops the rest; a root
   * without the ConstraintLayout type fails only at the cast below.
   */
  @NonNull
  public static FragmentObservatoriesEditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigning id first keeps the current id available after the block for the error message.
      id = R.id.appbar_observatories;
      ConstraintLayout appbarObservatories = ViewBindings.findChildViewById(rootView, id);
      if (appbarObservatories == null) {
        break missingId;
      }

      id = R.id.button_appbar_go_back;
      Button buttonAppbarGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppbarGoBack == null) {
        break missingId;
      }

      id = R.id.button_observatory_action_delete;
      Button buttonObservatoryActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonObservatoryActionDelete == null) {
        break missingId;
      }

      id = R.id.button_observatory_action_edit;
      Button buttonObservatoryActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonObservatoryActionEdit == null) {
        break missingId;
      }

      id = R.id.layout_observatory_action;
      ConstraintLayout layoutObservatoryAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutObservatoryAction == null) {
        break missingId;
      }

      id = R.id.recycle_view_observatories;
      RecyclerView recycleViewObservatories = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewObservatories == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      // Built only after all seven lookups return views.
      return new FragmentObservatoriesEditionBinding((ConstraintLayout) rootView,
          appbarObservatories, buttonAppbarGoBack, buttonObservatoryActionDelete,
          buttonObservatoryActionEdit, layoutObservatoryAction, recycleViewObservatories,
          textViewAppbarLabel);
    }
    // Converts the stored numeric id to its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
