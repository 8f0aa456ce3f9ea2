/*
 * Holds direct references to the help-settings layout's fourteen named views: an appbar_help
 * container, a back ImageButton, two Buttons, six ExpendableBlock items, two more ConstraintLayout
 * sections and two text views, all under a ConstraintLayout root. inflate builds
 * R.layout.fragment_settings_help and passes its root to bind. bind resolves each view by id in
 * the order of the fields and either returns a holder with all fifteen references or throws,
 * naming the first id it could not resolve. The fields are public and final, so callers use the
 * views directly from the instance.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.ExpendableBlock;

/**
 * A holder obtained from bind or inflate always has every field set, because bind only builds one
 * after all fourteen lookups succeed.
 */
public final class FragmentSettingsHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarHelp;

  @NonNull
  public final Button buttonHelpContactSupport;

  @NonNull
  public final ImageButton buttonHelpGoBack;

  @NonNull
  public final Button buttonHelpVisitHelpCenter;

  @NonNull
  public final ExpendableBlock expendableHelpQ1;

  @NonNull
  public final ExpendableBlock expendableHelpQ2;

  @NonNull
  public final ExpendableBlock expendableHelpQ3;

  @NonNull
  public final ExpendableBlock expendableHelpQ4;

  @NonNull
  public final ExpendableBlock expendableHelpQ5;

  @NonNull
  public final ExpendableBlock expendableHelpQ6;

  @NonNull
  public final ConstraintLayout layoutHelpDoc;

  @NonNull
  public final ConstraintLayout layoutHelpVideo;

  @NonNull
  public final MaterialTextView textViewAppbar;

  @NonNull
  public final TextView textViewHelpQuestion;

  /**
   * Stores the references without checking them, so a holder built directly through this
   * constructor carries no guarantee that its fields are non-null.
   */
  public FragmentSettingsHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarHelp, @NonNull Button buttonHelpContactSupport,
      @NonNull ImageButton buttonHelpGoBack, @NonNull Button buttonHelpVisitHelpCenter,
      @NonNull ExpendableBlock expendableHelpQ1, @NonNull ExpendableBlock expendableHelpQ2,
      @NonNull ExpendableBlock expendableHelpQ3, @NonNull ExpendableBlock expendableHelpQ4,
      @NonNull ExpendableBlock expendableHelpQ5, @NonNull ExpendableBlock expendableHelpQ6,
      @NonNull ConstraintLayout layoutHelpDoc, @NonNull ConstraintLayout layoutHelpVideo,
      @NonNull MaterialTextView textViewAppbar, @NonNull TextView textViewHelpQuestion) {
    this.rootView = rootView;
    this.appbarHelp = appbarHelp;
    this.buttonHelpContactSupport = buttonHelpContactSupport;
    this.buttonHelpGoBack = buttonHelpGoBack;
    this.buttonHelpVisitHelpCenter = buttonHelpVisitHelpCenter;
    this.expendableHelpQ1 = expendableHelpQ1;
    this.expendableHelpQ2 = expendableHelpQ2;
    this.expendableHelpQ3 = expendableHelpQ3;
    this.expendableHelpQ4 = expendableHelpQ4;
    this.expendableHelpQ5 = expendableHelpQ5;
    this.expendableHelpQ6 = expendableHelpQ6;
    this.layoutHelpDoc = layoutHelpDoc;
    this.layoutHelpVideo = layoutHelpVideo;
    this.textViewAppbar = textViewAppbar;
    this.textViewHelpQuestion = textViewHelpQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root its layout parameters from
    // parent while returning the layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_settings_help, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failing check leaves this block right after id was assigned, so id names the first
    // missing view in this order; with both button_help_go_back and layout_help_video absent, only
    // button_help_go_back is reported.
    missingId: {
      id = R.id.appbar_help;
      ConstraintLayout appbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (appbarHelp == null) {
        break missingId;
      }

      id = R.id.button_help_contact_support;
      Button buttonHelpContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpContactSupport == null) {
        break missingId;
      }

      id = R.id.button_help_go_back;
      ImageButton buttonHelpGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpGoBack == null) {
        break missingId;
      }

      id = R.id.button_help_visit_help_center;
      Button buttonHelpVisitHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpVisitHelpCenter == null) {
        break missingId;
      }

      // The six ExpendableBlock lookups differ only in their id; every one must be present in the
      // layout, so dropping an item from it makes bind throw here rather than return a holder with
      // fewer items.
      id = R.id.expendable_help_Q1;
      ExpendableBlock expendableHelpQ1 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ1 == null) {
        break missingId;
      }

      id = R.id.expendable_help_Q2;
      ExpendableBlock expendableHelpQ2 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ2 == null) {
        break missingId;
      }

      id = R.id.expendable_help_Q3;
      ExpendableBlock expendableHelpQ3 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ3 == null) {
        break missingId;
      }

      id = R.id.expendable_help_Q4;
      ExpendableBlock expendableHelpQ4 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ4 == null) {
        break missingId;
      }

      id = R.id.expendable_help_Q5;
      ExpendableBlock expendableHelpQ5 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ5 == null) {
        break missingId;
      }

      id = R.id.expendable_help_Q6;
      ExpendableBlock expendableHelpQ6 = ViewBindings.findChildViewById(rootView, id);
      if (expendableHelpQ6 == null) {
        break missingId;
      }

      id = R.id.layout_help_doc;
      ConstraintLayout layoutHelpDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpDoc == null) {
        break missingId;
      }

      id = R.id.layout_help_video;
      ConstraintLayout layoutHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpVideo == null) {
        break missingId;
      }

      id = R.id.text_view_appbar;
      // The result is assigned to a MaterialTextView, so the view with this id must be of that
      // class or a subclass; a plain TextView would throw ClassCastException at this assignment.
      MaterialTextView textViewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbar == null) {
        break missingId;
      }

      id = R.id.text_view_help_question;
      TextView textViewHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelpQuestion == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSettingsHelpBinding((ConstraintLayout) rootView, appbarHelp,
          buttonHelpContactSupport, buttonHelpGoBack, buttonHelpVisitHelpCenter, expendableHelpQ1,
          expendableHelpQ2, expendableHelpQ3, expendableHelpQ4, expendableHelpQ5, expendableHelpQ6,
          layoutHelpDoc, layoutHelpVideo, textViewAppbar, textViewHelpQuestion);
    }
    // This reports the full resource name of the first id that was not found, e.g.
    // "com.briteren.barnard:id/layout_help_doc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
