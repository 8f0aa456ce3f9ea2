/*
 * Gives callers typed references to the sixteen child views of the widget_space_center_companion
 * layout, held under a ConstraintLayout root. Unlike the other bindings here, inflate creates a
 * separate root from the layout, optionally adds it to the parent, and binds that new root. bind
 * looks up every child in a fixed order and stops at the first missing id with an exception naming
 * it. Only after all sixteen are found is the root cast to ConstraintLayout and the binding built.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.briteren.barnard.R;

public final class WidgetSpaceCenterCompanionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, which is why bind casts its argument and getRoot
   * can return the narrower type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCompanionAction;

  @NonNull
  public final Button buttonCompanionOpenWifi;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewCompanionBattery;

  @NonNull
  public final ImageView imageViewCompanionInstrument;

  @NonNull
  public final ConstraintLayout layoutCompanionContainer;

  @NonNull
  public final ConstraintLayout layoutCompanionNotConnectedContainer;

  @NonNull
  public final CircularProgressIndicator progressCompanionOperationInProgress;

  @NonNull
  public final TextView textViewCompanionBattery;

  @NonNull
  public final TextView textViewCompanionName;

  @NonNull
  public final TextView textViewCompanionNotConnected;

  @NonNull
  public final TextView textViewCompanionStatus;

  @NonNull
  public final TextView textViewCompanionTitle;

  @NonNull
  public final TextView textViewNoCompanionTitle;

  @NonNull
  public final View view;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public WidgetSpaceCenterCompanionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCompanionAction, @NonNull Button buttonCompanionOpenWifi,
      @NonNull Guideline guideline2, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewCompanionBattery, @NonNull ImageView imageViewCompanionInstrument,
      @NonNull ConstraintLayout layoutCompanionContainer,
      @NonNull ConstraintLayout layoutCompanionNotConnectedContainer,
      @NonNull CircularProgressIndicator progressCompanionOperationInProgress,
      @NonNull TextView textViewCompanionBattery, @NonNull TextView textViewCompanionName,
      @NonNull TextView textViewCompanionNotConnected, @NonNull TextView textViewCompanionStatus,
      @NonNull TextView textViewCompanionTitle, @NonNull TextView textViewNoCompanionTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonCompanionAction = buttonCompanionAction;
    this.buttonCompanionOpenWifi = buttonCompanionOpenWifi;
    this.guideline2 = guideline2;
    this.imageView3 = imageView3;
    this.imageViewCompanionBattery = imageViewCompanionBattery;
    this.imageViewCompanionInstrument = imageViewCompanionInstrument;
    this.layoutCompanionContainer = layoutCompanionContainer;
    this.layoutCompanionNotConnectedContainer = layoutCompanionNotConnectedContainer;
    this.progressCompanionOperationInProgress = progressCompanionOperationInProgress;
    this.textViewCompanionBattery = textViewCompanionBattery;
    this.textViewCompanionName = textViewCompanionName;
    this.textViewCompanionNotConnected = textViewCompanionNotConnected;
    this.textViewCompanionStatus = textViewCompanionStatus;
    this.textViewCompanionTitle = textViewCompanionTitle;
    this.textViewNoCompanionTitle = textViewNoCompanionTitle;
    this.view = view;
  }

  /**
   * Returns the narrower ConstraintLayout type, allowed because a covariant return still satisfies
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpaceCenterCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent while leaving the new views detached, and returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.widget_space_center_companion, parent, false);
    // Adding happens here only when asked, so with false the caller must attach root itself; root
    // then carries the layout params made for parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly created root, so the binding's root is the layout's own top view whether or
    // not it was attached.
    return bind(root);
  }

  /**
   * Can be used on a view inflated elsewhere, but rootView must be a ConstraintLayout: the cast
   * happens only after all lookups succeed, so a wrong root type surfaces as a ClassCastException
   * rather than a missing-id error.
   */
  @NonNull
  public static WidgetSpaceCenterCompanionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both
    // buttons absent, the first step breaks and only button_companion_action is named.
    missingId: {
      id = R.id.button_companion_action;
      Button buttonCompanionAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompanionAction == null) {
        break missingId;
      }

      id = R.id.button_companion_open_wifi;
      Button buttonCompanionOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompanionOpenWifi == null) {
        break missingId;
      }

      // Field names such as guideline2, imageView3 and view follow their layout ids as written.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view_companion_battery;
      ImageView imageViewCompanionBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompanionBattery == null) {
        break missingId;
      }

      id = R.id.image_view_companion_instrument;
      ImageView imageViewCompanionInstrument = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompanionInstrument == null) {
        break missingId;
      }

      id = R.id.layout_companion_container;
      ConstraintLayout layoutCompanionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanionContainer == null) {
        break missingId;
      }

      id = R.id.layout_companion_not_connected_container;
      ConstraintLayout layoutCompanionNotConnectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanionNotConnectedContainer == null) {
        break missingId;
      }

      id = R.id.progress_companion_operation_in_progress;
      // Typed as CircularProgressIndicator, so the view under this id must be that class or a
      // subclass.
      CircularProgressIndicator progressCompanionOperationInProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressCompanionOperationInProgress == null) {
        break missingId;
      }

      id = R.id.text_view_companion_battery;
      TextView textViewCompanionBattery = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanionBattery == null) {
        break missingId;
      }

      id = R.id.text_view_companion_name;
      TextView textViewCompanionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanionName == null) {
        break missingId;
      }

      id = R.id.text_view_companion_not_connected;
      TextView textViewCompanionNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanionNotConnected == null) {
        break missingId;
      }

      id = R.id.text_view_companion_status;
      TextView textViewCompanionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanionStatus == null) {
        break missingId;
      }

      id = R.id.text_view_companion_title;
      TextView textViewCompanionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_no_companion_title;
      TextView textViewNoCompanionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoCompanionTitle == null) {
        break missingId;
      }

      // Last of the sixteen lookups; plain View type, so any view class under this id passes.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast throws if rootView is not a
      // ConstraintLayout.
      return new WidgetSpaceCenterCompanionBinding((ConstraintLayout) rootView, buttonCompanionAction,
          buttonCompanionOpenWifi, guideline2, imageView3, imageViewCompanionBattery,
          imageViewCompanionInstrument, layoutCompanionContainer,
          layoutCompanionNotConnectedContainer, progressCompanionOperationInProgress,
          textViewCompanionBattery, textViewCompanionName, textViewCompanionNotConnected,
          textViewCompanionStatus, textViewCompanionTitle, textViewNoCompanionTitle, view);
    }
    // Reached only through a break, with id still holding the failed lookup, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
