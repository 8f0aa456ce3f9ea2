/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, a
 * LinearLayout, a nested ConstraintLayout and five TextViews. inflate creates the tree from the
 * layout resource and then calls bind. bind finds each required child by id in a fixed order. It
 * returns the instance only if none is missing, and otherwise throws naming the first missing id.
 * References are final and never replaced.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentObjectCard2ndPageBinding implements ViewBinding {
  /**
   * The root given to bind; it is a separate view from layoutContainerObject, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two layout fields come from ids inside the tree, not from the root itself. The TextView
   * fields after them are filled in the same order as they are declared.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutContainerObject;

  @NonNull
  public final TextView textViewObjectCardDeclination;

  @NonNull
  public final TextView textViewObjectCardDeclinationValue;

  @NonNull
  public final TextView textViewObjectCardObservationData;

  @NonNull
  public final TextView textViewObjectCardRightAscension;

  @NonNull
  public final TextView textViewObjectCardRightAscensionValue;

  /**
   * Copies the eight references as given, with no checks; bind is where a missing or mistyped view
   * is caught.
   */
  public FragmentObjectCard2ndPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContainer,
      @NonNull ConstraintLayout layoutContainerObject,
      @NonNull TextView textViewObjectCardDeclination,
      @NonNull TextView textViewObjectCardDeclinationValue,
      @NonNull TextView textViewObjectCardObservationData,
      @NonNull TextView textViewObjectCardRightAscension,
      @NonNull TextView textViewObjectCardRightAscensionValue) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContainerObject = layoutContainerObject;
    this.textViewObjectCardDeclination = textViewObjectCardDeclination;
    this.textViewObjectCardDeclinationValue = textViewObjectCardDeclinationValue;
    this.textViewObjectCardObservationData = textViewObjectCardObservationData;
    this.textViewObjectCardRightAscension = textViewObjectCardRightAscension;
    this.textViewObjectCardRightAscensionValue = textViewObjectCardRightAscensionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectCard2ndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. When attachToParent is
    // true, the view is attached by the addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_object_card_2nd_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectCard2ndPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, because every lookup assigns it first.
    missingId: {
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_container_object;
      // The type comes from the local variable. If this id is found on a view that is not a
      // ConstraintLayout, the result is a ClassCastException, not the missing-id message.
      ConstraintLayout layoutContainerObject = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerObject == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_declination;
      TextView textViewObjectCardDeclination = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardDeclination == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_declination_value;
      TextView textViewObjectCardDeclinationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardDeclinationValue == null) {
        break missingId;
      }

      // For example, if this lookup is the first to fail, the four before it passed. id then holds
      // the observation data id, and the message reports that name.
      id = R.id.text_view_object_card_observation_data;
      TextView textViewObjectCardObservationData = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardObservationData == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_right_ascension;
      TextView textViewObjectCardRightAscension = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardRightAscension == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_right_ascension_value;
      TextView textViewObjectCardRightAscensionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardRightAscensionValue == null) {
        break missingId;
      }

      // The root cast succeeds only if the tree passed in was built with a ConstraintLayout at its
      // top.
      return new FragmentObjectCard2ndPageBinding((ConstraintLayout) rootView, layoutContainer,
          layoutContainerObject, textViewObjectCardDeclination, textViewObjectCardDeclinationValue,
          textViewObjectCardObservationData, textViewObjectCardRightAscension,
          textViewObjectCardRightAscensionValue);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is then added to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
