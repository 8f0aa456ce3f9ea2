/*
 * Wraps the inflated dialog_observatory_edit layout so callers reach its root FrameLayout and its
 * name EditText through typed fields instead of lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds the EditText by id and throws at once when it is absent.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import com.briteren.barnard.R;

/**
 * Holds the views of R.layout.dialog_observatory_edit: the name field of the observatory edit
 * dialog.
 */
public final class DialogObservatoryEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText textInputDialogObservatoryName;

  public DialogObservatoryEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText textInputDialogObservatoryName) {
    this.rootView = rootView;
    this.textInputDialogObservatoryName = textInputDialogObservatoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObservatoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObservatoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; the root is added by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_observatory_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObservatoryEditBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds its id.
    int id;
    missingId: {
      id = R.id.text_input_dialog_observatory_name;
      EditText textInputDialogObservatoryName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDialogObservatoryName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogObservatoryEditBinding((FrameLayout) rootView, textInputDialogObservatoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
