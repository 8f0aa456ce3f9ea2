/*
 * Holds the views of the ui_observation_security layout: an action button and two text views under
 * a ConstraintLayout root. inflate creates the tree detached, adds it to the parent only when
 * attachToParent is true, and passes its root to bind. bind finds the three children by ID in
 * order and throws a NullPointerException naming the first one not found.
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

public final class UiObservationSecurityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecurityAction;

  @NonNull
  public final TextView textViewSecurity;

  @NonNull
  public final TextView textViewSecurityInfo;

  public UiObservationSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSecurityAction, @NonNull TextView textViewSecurity,
      @NonNull TextView textViewSecurityInfo) {
    this.rootView = rootView;
    this.buttonSecurityAction = buttonSecurityAction;
    this.textViewSecurity = textViewSecurity;
    this.textViewSecurityInfo = textViewSecurityInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiObservationSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root even when a parent is given; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ui_observation_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiObservationSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each check writes its ID into id before searching, so breaking out leaves the ID of the view
    // that was not found ready for the message.
    missingId: {
      id = R.id.button_security_action;
      Button buttonSecurityAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurityAction == null) {
        break missingId;
      }

      id = R.id.text_view_security;
      TextView textViewSecurity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurity == null) {
        break missingId;
      }

      id = R.id.text_view_security_info;
      TextView textViewSecurityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityInfo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new UiObservationSecurityBinding((ConstraintLayout) rootView, buttonSecurityAction,
          textViewSecurity, textViewSecurityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
