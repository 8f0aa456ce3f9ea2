/*
 * Gives typed access to the ten required views of the plan-my-night name layout, below a
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_plan_my_night_name and
 * passes its root to bind. bind checks the ids in alphabetical order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

/**
 * Every field is final and set once, so the binding keeps pointing at the tree it was built from.
 */
public final class FragmentPlanMyNightNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView planMyNightAdvancedExplanation;

  /**
   * A separate required view from planMyNightAdvancedExplanation; a layout that has only one of
   * them fails to bind.
   */
  @NonNull
  public final TextView planMyNightAdvancedExplanation2;

  @NonNull
  public final TextView planMyNightAdvancedInstrument;

  /**
   * Material switch type; a plain Switch with this id would throw ClassCastException during bind.
   */
  @NonNull
  public final SwitchMaterial planMyNightAdvancedSwitch;

  @NonNull
  public final TextView planMyNightAdvancedTitle;

  @NonNull
  public final EditText planMyNightNameEditText;

  /**
   * The edit text and the TextInputLayout are looked up separately, and both are required.
   */
  @NonNull
  public final TextInputLayout planMyNightNameInputLayout;

  @NonNull
  public final TextView planMyNightNameTitle;

  @NonNull
  public final CustomToolbar planMyNightNameToolbar;

  @NonNull
  public final Button planMyNightNameValidateButton;

  /**
   * Six parameters are TextViews or EditTexts, which are assignment-compatible with TextView, so
   * their order alone decides which view lands on which field.
   */
  public FragmentPlanMyNightNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planMyNightAdvancedExplanation,
      @NonNull TextView planMyNightAdvancedExplanation2,
      @NonNull TextView planMyNightAdvancedInstrument,
      @NonNull SwitchMaterial planMyNightAdvancedSwitch,
      @NonNull TextView planMyNightAdvancedTitle, @NonNull EditText planMyNightNameEditText,
      @NonNull TextInputLayout planMyNightNameInputLayout,
      @NonNull TextView planMyNightNameTitle, @NonNull CustomToolbar planMyNightNameToolbar,
      @NonNull Button planMyNightNameValidateButton) {
    this.rootView = rootView;
    this.planMyNightAdvancedExplanation = planMyNightAdvancedExplanation;
    this.planMyNightAdvancedExplanation2 = planMyNightAdvancedExplanation2;
    this.planMyNightAdvancedInstrument = planMyNightAdvancedInstrument;
    this.planMyNightAdvancedSwitch = planMyNightAdvancedSwitch;
    this.planMyNightAdvancedTitle = planMyNightAdvancedTitle;
    this.planMyNightNameEditText = planMyNightNameEditText;
    this.planMyNightNameInputLayout = planMyNightNameInputLayout;
    this.planMyNightNameTitle = planMyNightNameTitle;
    this.planMyNightNameToolbar = planMyNightNameToolbar;
    this.planMyNightNameValidateButton = planMyNightNameValidateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanMyNightNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_plan_my_night_name, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMyNightNameBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still available after a break.
    int id;
    // Ten lookups run in alphabetical order of id; the first null result breaks out, so only that
    // one id is reported.
    missingId: {
      id = R.id.plan_my_night_advanced_explanation;
      TextView planMyNightAdvancedExplanation = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightAdvancedExplanation == null) {
        break missingId;
      }

      id = R.id.plan_my_night_advanced_explanation2;
      TextView planMyNightAdvancedExplanation2 = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightAdvancedExplanation2 == null) {
        break missingId;
      }

      id = R.id.plan_my_night_advanced_instrument;
      TextView planMyNightAdvancedInstrument = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightAdvancedInstrument == null) {
        break missingId;
      }

      id = R.id.plan_my_night_advanced_switch;
      SwitchMaterial planMyNightAdvancedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightAdvancedSwitch == null) {
        break missingId;
      }

      id = R.id.plan_my_night_advanced_title;
      TextView planMyNightAdvancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightAdvancedTitle == null) {
        break missingId;
      }

      id = R.id.plan_my_night_name_edit_text;
      EditText planMyNightNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightNameEditText == null) {
        break missingId;
      }

      id = R.id.plan_my_night_name_input_layout;
      TextInputLayout planMyNightNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightNameInputLayout == null) {
        break missingId;
      }

      id = R.id.plan_my_night_name_title;
      TextView planMyNightNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightNameTitle == null) {
        break missingId;
      }

      id = R.id.plan_my_night_name_toolbar;
      CustomToolbar planMyNightNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightNameToolbar == null) {
        break missingId;
      }

      id = R.id.plan_my_night_name_validate_button;
      Button planMyNightNameValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (planMyNightNameValidateButton == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException here.
      return new FragmentPlanMyNightNameBinding((ConstraintLayout) rootView,
          planMyNightAdvancedExplanation, planMyNightAdvancedExplanation2,
          planMyNightAdvancedInstrument, planMyNightAdvancedSwitch, planMyNightAdvancedTitle,
          planMyNightNameEditText, planMyNightNameInputLayout, planMyNightNameTitle,
          planMyNightNameToolbar, planMyNightNameValidateButton);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
