/*
 * Gives typed access to the delete account screen: a ConstraintLayout root with a custom toolbar,
 * a title, a content TextView, and cancel and confirm buttons. inflate builds the tree and passes
 * it to bind. bind requires all five children by ID and returns the binding only when each is
 * found, throwing with the missing ID's name otherwise.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAccountCancelButton;

  @NonNull
  public final Button deleteAccountConfirmButton;

  @NonNull
  public final TextView deleteAccountContent;

  @NonNull
  public final TextView deleteAccountTitle;

  /**
   * Typed as CustomToolbar, so the view found under delete_account_toolbar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomToolbar deleteAccountToolbar;

  public FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteAccountCancelButton, @NonNull Button deleteAccountConfirmButton,
      @NonNull TextView deleteAccountContent, @NonNull TextView deleteAccountTitle,
      @NonNull CustomToolbar deleteAccountToolbar) {
    this.rootView = rootView;
    this.deleteAccountCancelButton = deleteAccountCancelButton;
    this.deleteAccountConfirmButton = deleteAccountConfirmButton;
    this.deleteAccountContent = deleteAccountContent;
    this.deleteAccountTitle = deleteAccountTitle;
    this.deleteAccountToolbar = deleteAccountToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches manually when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel button is checked first, so if several views are missing the message names
      // delete_account_cancel_button.
      id = R.id.delete_account_cancel_button;
      Button deleteAccountCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_account_confirm_button;
      Button deleteAccountConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmButton == null) {
        break missingId;
      }

      id = R.id.delete_account_content;
      TextView deleteAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContent == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.delete_account_toolbar;
      CustomToolbar deleteAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountToolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if it
      // is not a ConstraintLayout.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView,
          deleteAccountCancelButton, deleteAccountConfirmButton, deleteAccountContent,
          deleteAccountTitle, deleteAccountToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
