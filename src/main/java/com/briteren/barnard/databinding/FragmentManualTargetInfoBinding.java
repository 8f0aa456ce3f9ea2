/*
 * Gives typed, final references to the views of the fragment_manual_target_info layout, so callers
 * need not look each one up by id. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind finds each of the eighteen required child views
 * by id, in a fixed order, and builds the binding around the root cast to ConstraintLayout only
 * when all of them are present. If any view is absent, bind throws NullPointerException naming the
 * resource of the first missing id, so bind never returns a half-filled binding.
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

import com.briteren.barnard.R;

public final class FragmentManualTargetInfoBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed to ConstraintLayout; getRoot hands
   * back this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarObservatories;

  @NonNull
  public final Button buttonManualTargetActionDelete;

  @NonNull
  public final Button buttonManualTargetActionEdit;

  @NonNull
  public final Button buttonManualTargetObserve;

  @NonNull
  public final Button buttonObjectCardMosaic;

  @NonNull
  public final ImageButton buttonObservatoriesGoBack;

  @NonNull
  public final ConstraintLayout layoutManualTargetAction;

  @NonNull
  public final TextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewManualTargetAlignment;

  @NonNull
  public final TextView textViewManualTargetAlignmentValue;

  @NonNull
  public final TextView textViewManualTargetDeclination;

  @NonNull
  public final TextView textViewManualTargetDeclinationValue;

  @NonNull
  public final TextView textViewManualTargetExpert;

  @NonNull
  public final TextView textViewManualTargetExpertValue;

  @NonNull
  public final TextView textViewManualTargetName;

  @NonNull
  public final TextView textViewManualTargetRightAscension;

  @NonNull
  public final TextView textViewManualTargetRightAscensionValue;

  @NonNull
  public final TextView textViewManualTargetType;

  public FragmentManualTargetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarObservatories, @NonNull Button buttonManualTargetActionDelete,
      @NonNull Button buttonManualTargetActionEdit, @NonNull Button buttonManualTargetObserve,
      @NonNull Button buttonObjectCardMosaic, @NonNull ImageButton buttonObservatoriesGoBack,
      @NonNull ConstraintLayout layoutManualTargetAction, @NonNull TextView textViewAppbarLabel,
      @NonNull TextView textViewManualTargetAlignment,
      @NonNull TextView textViewManualTargetAlignmentValue,
      @NonNull TextView textViewManualTargetDeclination,
      @NonNull TextView textViewManualTargetDeclinationValue,
      @NonNull TextView textViewManualTargetExpert,
      @NonNull TextView textViewManualTargetExpertValue,
      @NonNull TextView textViewManualTargetName,
      @NonNull TextView textViewManualTargetRightAscension,
      @NonNull TextView textViewManualTargetRightAscensionValue,
      @NonNull TextView textViewManualTargetType) {
    this.rootView = rootView;
    this.appbarObservatories = appbarObservatories;
    this.buttonManualTargetActionDelete = buttonManualTargetActionDelete;
    this.buttonManualTargetActionEdit = buttonManualTargetActionEdit;
    this.buttonManualTargetObserve = buttonManualTargetObserve;
    this.buttonObjectCardMosaic = buttonObjectCardMosaic;
    this.buttonObservatoriesGoBack = buttonObservatoriesGoBack;
    this.layoutManualTargetAction = layoutManualTargetAction;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewManualTargetAlignment = textViewManualTargetAlignment;
    this.textViewManualTargetAlignmentValue = textViewManualTargetAlignmentValue;
    this.textViewManualTargetDeclination = textViewManualTargetDeclination;
    this.textViewManualTargetDeclinationValue = textViewManualTargetDeclinationValue;
    this.textViewManualTargetExpert = textViewManualTargetExpert;
    this.textViewManualTargetExpertValue = textViewManualTargetExpertValue;
    this.textViewManualTargetName = textViewManualTargetName;
    this.textViewManualTargetRightAscension = textViewManualTargetRightAscension;
    this.textViewManualTargetRightAscensionValue = textViewManualTargetRightAscensionValue;
    this.textViewManualTargetType = textViewManualTargetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction rather than doing a fresh lookup, so it is the same
    // object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentManualTargetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the call returns
    // the layout's own root rather than parent, which is the view bind must search; when parent is
    // non-null, LayoutInflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_manual_target_info, parent, false);
    // Attaching is a separate addView call, so attachToParent true needs a non-null parent; with
    // false, parent may be null and the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so inflate and bind share the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentManualTargetInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out on null; a full pass returns from inside the block,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.appbar_observatories;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself; the
      // result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout appbarObservatories = ViewBindings.findChildViewById(rootView, id);
      if (appbarObservatories == null) {
        break missingId;
      }

      id = R.id.button_manual_target_action_delete;
      Button buttonManualTargetActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetActionDelete == null) {
        break missingId;
      }

      id = R.id.button_manual_target_action_edit;
      Button buttonManualTargetActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetActionEdit == null) {
        break missingId;
      }

      id = R.id.button_manual_target_observe;
      Button buttonManualTargetObserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetObserve == null) {
        break missingId;
      }

      id = R.id.button_object_card_mosaic;
      Button buttonObjectCardMosaic = ViewBindings.findChildViewById(rootView, id);
      if (buttonObjectCardMosaic == null) {
        break missingId;
      }

      id = R.id.button_observatories_go_back;
      ImageButton buttonObservatoriesGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonObservatoriesGoBack == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_action;
      ConstraintLayout layoutManualTargetAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetAction == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      TextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_alignment;
      TextView textViewManualTargetAlignment = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetAlignment == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_alignment_value;
      TextView textViewManualTargetAlignmentValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetAlignmentValue == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_declination;
      TextView textViewManualTargetDeclination = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetDeclination == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_declination_value;
      TextView textViewManualTargetDeclinationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetDeclinationValue == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_expert;
      TextView textViewManualTargetExpert = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetExpert == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_expert_value;
      TextView textViewManualTargetExpertValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetExpertValue == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_name;
      TextView textViewManualTargetName = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetName == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_right_ascension;
      TextView textViewManualTargetRightAscension = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetRightAscension == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_right_ascension_value;
      TextView textViewManualTargetRightAscensionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetRightAscensionValue == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_type;
      // Checks run in the order written, so only the first absent view is reported: if both
      // text_view_manual_target_name and text_view_manual_target_type are missing, the message
      // names the name view and this lookup never runs.
      TextView textViewManualTargetType = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetType == null) {
        break missingId;
      }

      // The cast comes only after all eighteen lookups pass; a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentManualTargetInfoBinding((ConstraintLayout) rootView, appbarObservatories,
          buttonManualTargetActionDelete, buttonManualTargetActionEdit,
          buttonManualTargetObserve, buttonObjectCardMosaic, buttonObservatoriesGoBack,
          layoutManualTargetAction, textViewAppbarLabel, textViewManualTargetAlignment,
          textViewManualTargetAlignmentValue, textViewManualTargetDeclination,
          textViewManualTargetDeclinationValue, textViewManualTargetExpert,
          textViewManualTargetExpertValue, textViewManualTargetName,
          textViewManualTargetRightAscension, textViewManualTargetRightAscensionValue,
          textViewManualTargetType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view's id resource instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name travels in the exception, so a mismatch between layout and binding fails
    // at bind or inflate time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
