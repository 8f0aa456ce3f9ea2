/*
 * Binds the manual target item: a ConstraintLayout root containing a CardView, an inner
 * ConstraintLayout container and eleven TextViews. Apart from textViewManualTargetName, the text
 * views come in pairs: a label view and a matching Value view for declination, expert, pointing,
 * right ascension and type. bind resolves all thirteen children by id in the order the fields are
 * declared. It constructs the binding only when every one is found; otherwise it throws, naming
 * the first missing id.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemManualTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutCardManualTarget;

  @NonNull
  public final ConstraintLayout layoutContainerManualTarget;

  /**
   * Each label field like this one has a sibling field with the Value suffix. bind checks the
   * label before its value, so if both are missing, the label's id is the one reported.
   */
  @NonNull
  public final TextView textViewManualTargetDeclination;

  @NonNull
  public final TextView textViewManualTargetDeclinationValue;

  @NonNull
  public final TextView textViewManualTargetExpert;

  @NonNull
  public final TextView textViewManualTargetExpertValue;

  /**
   * The only text view without a Value partner.
   */
  @NonNull
  public final TextView textViewManualTargetName;

  @NonNull
  public final TextView textViewManualTargetPointing;

  @NonNull
  public final TextView textViewManualTargetPointingValue;

  @NonNull
  public final TextView textViewManualTargetRightAscension;

  @NonNull
  public final TextView textViewManualTargetRightAscensionValue;

  @NonNull
  public final TextView textViewManualTargetType;

  @NonNull
  public final TextView textViewManualTargetTypeValue;

  /**
   * Takes fourteen parameters: the root, then the children in declaration order. Eleven are
   * TextViews, so the compiler cannot catch two swapped text arguments, and a direct caller must
   * follow the order exactly.
   */
  public ItemManualTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutCardManualTarget,
      @NonNull ConstraintLayout layoutContainerManualTarget,
      @NonNull TextView textViewManualTargetDeclination,
      @NonNull TextView textViewManualTargetDeclinationValue,
      @NonNull TextView textViewManualTargetExpert,
      @NonNull TextView textViewManualTargetExpertValue,
      @NonNull TextView textViewManualTargetName,
      @NonNull TextView textViewManualTargetPointing,
      @NonNull TextView textViewManualTargetPointingValue,
      @NonNull TextView textViewManualTargetRightAscension,
      @NonNull TextView textViewManualTargetRightAscensionValue,
      @NonNull TextView textViewManualTargetType, @NonNull TextView textViewManualTargetTypeValue) {
    this.rootView = rootView;
    this.layoutCardManualTarget = layoutCardManualTarget;
    this.layoutContainerManualTarget = layoutContainerManualTarget;
    this.textViewManualTargetDeclination = textViewManualTargetDeclination;
    this.textViewManualTargetDeclinationValue = textViewManualTargetDeclinationValue;
    this.textViewManualTargetExpert = textViewManualTargetExpert;
    this.textViewManualTargetExpertValue = textViewManualTargetExpertValue;
    this.textViewManualTargetName = textViewManualTargetName;
    this.textViewManualTargetPointing = textViewManualTargetPointing;
    this.textViewManualTargetPointingValue = textViewManualTargetPointingValue;
    this.textViewManualTargetRightAscension = textViewManualTargetRightAscension;
    this.textViewManualTargetRightAscensionValue = textViewManualTargetRightAscensionValue;
    this.textViewManualTargetType = textViewManualTargetType;
    this.textViewManualTargetTypeValue = textViewManualTargetTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups share one exit: any null breaks out with id naming that view and skips the
    // remaining lookups. Exactly one missing id is reported, even when several views are absent.
    missingId: {
      id = R.id.layout_card_manual_target;
      // findChildViewById searches below rootView and casts to the declared type, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      CardView layoutCardManualTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardManualTarget == null) {
        break missingId;
      }

      id = R.id.layout_container_manual_target;
      // The container is found by id among the root's descendants and is a different object from
      // rootView.
      ConstraintLayout layoutContainerManualTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerManualTarget == null) {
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
      // An example of the order at work: a layout lacking both the name view and the type views
      // reports the name id, because name is checked seventh and type twelfth.
      TextView textViewManualTargetName = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetName == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_pointing;
      TextView textViewManualTargetPointing = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetPointing == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_pointing_value;
      TextView textViewManualTargetPointingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetPointingValue == null) {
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
      TextView textViewManualTargetType = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetType == null) {
        break missingId;
      }

      id = R.id.text_view_manual_target_type_value;
      TextView textViewManualTargetTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetTypeValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen children are found, so a
      // wrong root class shows up here as ClassCastException.
      return new ItemManualTargetBinding((ConstraintLayout) rootView, layoutCardManualTarget,
          layoutContainerManualTarget, textViewManualTargetDeclination,
          textViewManualTargetDeclinationValue, textViewManualTargetExpert,
          textViewManualTargetExpertValue, textViewManualTargetName, textViewManualTargetPointing,
          textViewManualTargetPointingValue, textViewManualTargetRightAscension,
          textViewManualTargetRightAscensionValue, textViewManualTargetType,
          textViewManualTargetTypeValue);
    }
    // getResourceName converts the failing int id into its package:type/entry name. The
    // NullPointerException carrying that name is the only failure bind raises for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
