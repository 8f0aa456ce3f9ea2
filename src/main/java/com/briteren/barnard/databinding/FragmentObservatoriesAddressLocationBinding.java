/*
 * Binds twelve child views of a ConstraintLayout-rooted layout to typed fields: three EditText
 * fields, three TextInputLayout wrappers, two nested ConstraintLayouts, a button and three text
 * views. The inflate method builds the hierarchy and optionally attaches it, then bind resolves
 * each id in order and constructs the binding only when every view is present. A missing view
 * causes a NullPointerException that names its id, and any view whose class differs from the
 * declared field type fails the cast during lookup. The fields are final and public, so callers
 * read views directly, with no further lookups.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentObservatoriesAddressLocationBinding implements ViewBinding {
  /**
   * This root is separate from the two ConstraintLayout child fields below; only this one is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  @NonNull
  public final Button buttonOnboardingAddressSelectionConfirm;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * Each EditText is kept in its own field, apart from its TextInputLayout, so text can be read
   * without going through the wrapper; bind requires both.
   */
  @NonNull
  public final EditText textInputAddressAddress;

  @NonNull
  public final EditText textInputAddressCity;

  @NonNull
  public final EditText textInputAddressZip;

  /**
   * The wrapper layouts are looked up by their own ids rather than reached from the EditText
   * fields, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAddressAddress;

  @NonNull
  public final TextInputLayout textInputLayoutAddressCity;

  @NonNull
  public final TextInputLayout textInputLayoutAddressZip;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingLocationAddressNotFound;

  @NonNull
  public final TextView textViewOnboardingLocationAddressText1;

  /**
   * Assigns the thirteen arguments in declaration order; swapping two arguments of the same type,
   * such as the three EditText fields, would compile but bind the wrong views.
   */
  public FragmentObservatoriesAddressLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationSelection,
      @NonNull Button buttonOnboardingAddressSelectionConfirm,
      @NonNull ConstraintLayout layoutOnboardingLocationSelectionContent,
      @NonNull EditText textInputAddressAddress, @NonNull EditText textInputAddressCity,
      @NonNull EditText textInputAddressZip, @NonNull TextInputLayout textInputLayoutAddressAddress,
      @NonNull TextInputLayout textInputLayoutAddressCity,
      @NonNull TextInputLayout textInputLayoutAddressZip,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingLocationAddressNotFound,
      @NonNull TextView textViewOnboardingLocationAddressText1) {
    this.rootView = rootView;
    this.appbarOnboardingLocationSelection = appbarOnboardingLocationSelection;
    this.buttonOnboardingAddressSelectionConfirm = buttonOnboardingAddressSelectionConfirm;
    this.layoutOnboardingLocationSelectionContent = layoutOnboardingLocationSelectionContent;
    this.textInputAddressAddress = textInputAddressAddress;
    this.textInputAddressCity = textInputAddressCity;
    this.textInputAddressZip = textInputAddressZip;
    this.textInputLayoutAddressAddress = textInputLayoutAddressAddress;
    this.textInputLayoutAddressCity = textInputLayoutAddressCity;
    this.textInputLayoutAddressZip = textInputLayoutAddressZip;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingLocationAddressNotFound = textViewOnboardingLocationAddressNotFound;
    this.textViewOnboardingLocationAddressText1 = textViewOnboardingLocationAddressText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same contract as the other inflate methods: the parent must be non-null when attachToParent is
   * true, because addView is called on it unchecked.
   */
  @NonNull
  public static FragmentObservatoriesAddressLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the inflated root, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.fragment_observatories_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks all twelve ids and either returns a complete binding or throws; callers can rely on
   * every field being non-null.
   */
  @NonNull
  public static FragmentObservatoriesAddressLocationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order, which fixes which id is reported when several are absent; for
      // example, if both the confirm button and the zip field are missing, the button's id is
      // reported.
      id = R.id.appbar_onboarding_location_selection;
      ConstraintLayout appbarOnboardingLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingLocationSelection == null) {
        break missingId;
      }

      id = R.id.button_onboarding_address_selection_confirm;
      Button buttonOnboardingAddressSelectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingAddressSelectionConfirm == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_location_selection_content;
      ConstraintLayout layoutOnboardingLocationSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingLocationSelectionContent == null) {
        break missingId;
      }

      // Assigning the result to an EditText casts the found view; a view with this id but another
      // type throws ClassCastException here rather than taking the missing-view path.
      id = R.id.text_input_address_address;
      EditText textInputAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressAddress == null) {
        break missingId;
      }

      id = R.id.text_input_address_city;
      EditText textInputAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressCity == null) {
        break missingId;
      }

      id = R.id.text_input_address_zip;
      EditText textInputAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressZip == null) {
        break missingId;
      }

      id = R.id.text_input_layout_address_address;
      TextInputLayout textInputLayoutAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddressAddress == null) {
        break missingId;
      }

      id = R.id.text_input_layout_address_city;
      TextInputLayout textInputLayoutAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddressCity == null) {
        break missingId;
      }

      id = R.id.text_input_layout_address_zip;
      TextInputLayout textInputLayoutAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddressZip == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_address_not_found;
      TextView textViewOnboardingLocationAddressNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationAddressNotFound == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_location_address_text1;
      TextView textViewOnboardingLocationAddressText1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingLocationAddressText1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself is cast here and must be a
      // ConstraintLayout.
      return new FragmentObservatoriesAddressLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingAddressSelectionConfirm,
          layoutOnboardingLocationSelectionContent, textInputAddressAddress, textInputAddressCity,
          textInputAddressZip, textInputLayoutAddressAddress, textInputLayoutAddressCity,
          textInputLayoutAddressZip, textViewAppbarLabel, textViewOnboardingLocationAddressNotFound,
          textViewOnboardingLocationAddressText1);
    }
    // getResourceName converts the failing id into its resource name for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
