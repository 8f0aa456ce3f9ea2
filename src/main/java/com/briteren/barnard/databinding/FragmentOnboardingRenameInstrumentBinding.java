/*
 * Binds the views of the instrument-renaming onboarding layout to final fields, one per required
 * view plus the root. inflate builds the hierarchy from
 * R.layout.fragment_onboarding_rename_instrument and hands it to bind; bind can also be called on
 * an existing root. bind looks up eight ids beneath the root and stops at the first one not found,
 * throwing with its name. Only when all eight are present does it construct the binding, which
 * afterwards just hands out the same references and keeps no other state.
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

/**
 * A view binding object that contains references to all top-level views in
 * "fragment_onboarding_rename_instrument.xml".
 *
 * @implNote You can initialize this class through
 *     {@link FragmentOnboardingRenameInstrumentBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 *     or by
 *     {@link FragmentOnboardingRenameInstrumentBinding#bind(View)}.
 */
public final class FragmentOnboardingRenameInstrumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingRenameInstrument;

  @NonNull
  public final Button buttonOnboardingRenameSave;

  /**
   * The input container and the EditText are looked up by separate ids, and bind requires each of
   * them on its own.
   */
  @NonNull
  public final TextInputLayout textInputLayoutRenameRename;

  @NonNull
  public final EditText textInputRenameRename;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingRenameCompanionSkip;

  @NonNull
  public final TextView textViewOnboardingRenameInstrumentSuggestions;

  @NonNull
  public final TextView textViewOnboardingRenameInstrumentTitle;

  /**
   * Assigns each argument to the field of the same name. bind passes the views in this parameter
   * order, so reordering the parameters means reordering that call.
   */
  public FragmentOnboardingRenameInstrumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingRenameInstrument,
      @NonNull Button buttonOnboardingRenameSave,
      @NonNull TextInputLayout textInputLayoutRenameRename, @NonNull EditText textInputRenameRename,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingRenameCompanionSkip,
      @NonNull TextView textViewOnboardingRenameInstrumentSuggestions,
      @NonNull TextView textViewOnboardingRenameInstrumentTitle) {
    this.rootView = rootView;
    this.appbarOnboardingRenameInstrument = appbarOnboardingRenameInstrument;
    this.buttonOnboardingRenameSave = buttonOnboardingRenameSave;
    this.textInputLayoutRenameRename = textInputLayoutRenameRename;
    this.textInputRenameRename = textInputRenameRename;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingRenameCompanionSkip = textViewOnboardingRenameCompanionSkip;
    this.textViewOnboardingRenameInstrumentSuggestions = textViewOnboardingRenameInstrumentSuggestions;
    this.textViewOnboardingRenameInstrumentTitle = textViewOnboardingRenameInstrumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with false and attaches manually, so the root is added to parent at most once and
   * bind always receives the layout's own root rather than parent. attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingRenameInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_rename_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRenameInstrumentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // Each step records the id before looking it up, which lets a break report the right view.
    // With the appbar, save button and input layout found but the EditText absent, id is
    // R.id.text_input_rename_rename when the block is left.
    missingId: {
      id = R.id.appbar_onboarding_rename_instrument;
      ConstraintLayout appbarOnboardingRenameInstrument = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingRenameInstrument == null) {
        break missingId;
      }

      id = R.id.button_onboarding_rename_save;
      Button buttonOnboardingRenameSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingRenameSave == null) {
        break missingId;
      }

      id = R.id.text_input_layout_rename_rename;
      TextInputLayout textInputLayoutRenameRename = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRenameRename == null) {
        break missingId;
      }

      id = R.id.text_input_rename_rename;
      EditText textInputRenameRename = ViewBindings.findChildViewById(rootView, id);
      if (textInputRenameRename == null) {
        break missingId;
      }

      // text_view_appbar_label is also bound in the other onboarding layouts. The search only
      // covers views beneath rootView, so it yields this layout's label.
      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_rename_companion_skip;
      TextView textViewOnboardingRenameCompanionSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameCompanionSkip == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_rename_instrument_suggestions;
      TextView textViewOnboardingRenameInstrumentSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameInstrumentSuggestions == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_rename_instrument_title;
      TextView textViewOnboardingRenameInstrumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameInstrumentTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOnboardingRenameInstrumentBinding((ConstraintLayout) rootView,
          appbarOnboardingRenameInstrument, buttonOnboardingRenameSave,
          textInputLayoutRenameRename, textInputRenameRename, textViewAppbarLabel,
          textViewOnboardingRenameCompanionSkip, textViewOnboardingRenameInstrumentSuggestions,
          textViewOnboardingRenameInstrumentTitle);
    }
    // Resolves the recorded id to its resource name for the message. The failure is signalled as a
    // NullPointerException, so a caller that wants to catch it must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
