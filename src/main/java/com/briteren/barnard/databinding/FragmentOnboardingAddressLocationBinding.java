/*
 * Wraps the address-entry view tree in an object with typed references to its twelve named views
 * and its root. inflate builds the tree and passes its root to bind. bind looks up the views one
 * by one by resource id and either constructs the binding with all of them or throws an exception
 * naming the first id it could not find. The three EditText fields and the three TextInputLayout
 * fields are looked up independently of each other. Instances hold only final references and are
 * created anew on each call.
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

public final class FragmentOnboardingAddressLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up with the same R.id constant as the select-location binding, so each layout must
   * define this id for its own bind to succeed. The two bindings still find different views,
   * because each one searches only its own tree.
   */
  @NonNull
  public final ConstraintLayout appbarOnboardingLocationSelection;

  @NonNull
  public final Button buttonOnboardingAddressSelectionConfirm;

  @NonNull
  public final ConstraintLayout layoutOnboardingLocationSelectionContent;

  /**
   * Typed as a plain EditText, so the view under text_input_address_address may be any EditText
   * subclass; the lookup result is only assigned to this type.
   */
  @NonNull
  public final EditText textInputAddressAddress;

  @NonNull
  public final EditText textInputAddressCity;

  @NonNull
  public final EditText textInputAddressZip;

  /**
   * Found by its own id rather than reached from textInputAddressAddress. A layout that nests the
   * input differently still binds, as long as both ids exist beneath the root.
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
   * Assigns the root and the twelve views as given. No lookup or null check happens here; bind
   * provides both.
   */
  public FragmentOnboardingAddressLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingLocationSelection,
      @NonNull Button buttonOnboardingAddressSelectionConfirm,
      @NonNull ConstraintLayout layoutOnboardingLocationSelectionContent,
      @NonNull EditText textInputAddressAddress, @NonNull EditText textInputAddressCity,
      @NonNull EditText textInputAddressZip,
      @NonNull TextInputLayout textInputLayoutAddressAddress,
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

  /**
   * Returns the outermost view of the tree, the same ConstraintLayout that bind cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView, so that combination
   * needs a parent.
   */
  @NonNull
  public static FragmentOnboardingAddressLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root, which is what bind
    // expects. With attach set to true, inflate would return parent instead, and every lookup
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_onboarding_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in this order: app bar, confirm button, content layout, the three inputs, the
   * three input layouts, then the three text views. That order decides which id appears in the
   * error when several views are absent.
   */
  @NonNull
  public static FragmentOnboardingAddressLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Each failed lookup jumps past the return to the lines after this block, where id names the
    // view that was not found.
    missingId: {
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

      // If the address input is missing but the city input is present, the search stops here and
      // the city input is never looked up.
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

      // Runs only after all twelve lookups have returned non-null views. A root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      return new FragmentOnboardingAddressLocationBinding((ConstraintLayout) rootView,
          appbarOnboardingLocationSelection, buttonOnboardingAddressSelectionConfirm,
          layoutOnboardingLocationSelectionContent, textInputAddressAddress, textInputAddressCity,
          textInputAddressZip, textInputLayoutAddressAddress, textInputLayoutAddressCity,
          textInputLayoutAddressZip, textViewAppbarLabel, textViewOnboardingLocationAddressNotFound,
          textViewOnboardingLocationAddressText1);
    }
    // Converts the numeric id into its resource name, for example one ending in
    // id/text_input_address_zip. The exception text then says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix. This NullPointerException is the only failure
    // bind itself raises for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
