/*
 * Provides typed fields for the fragment_observatories_rename_observatory layout, which offers a
 * name entry, a save button and a suggestions text. inflate creates the tree, attaches it to the
 * parent if asked, then calls bind. bind can also be called on a tree that already exists. bind
 * checks seven ids in turn and returns a binding only when every one resolves; the first miss
 * throws a NullPointerException whose message names that id. Everything here runs on whatever
 * thread the views are used on, and no views are created outside inflate.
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
 * Final, with fields fixed at construction, so the bound views cannot be swapped later.
 */
public final class FragmentObservatoriesRenameObservatoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingRenameObservatory;

  @NonNull
  public final Button buttonOnboardingRenameSave;

  /**
   * Both the TextInputLayout and the EditText below are looked up by separate ids; a layout
   * lacking either fails bind.
   */
  @NonNull
  public final TextInputLayout textInputLayoutRenameRename;

  @NonNull
  public final EditText textInputRenameRename;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingRenameObservatorySuggestions;

  @NonNull
  public final TextView textViewOnboardingRenameObservatoryTitle;

  /**
   * The constructor does no validation; bind is the only path that confirms each of the seven
   * views exists before calling it.
   */
  public FragmentObservatoriesRenameObservatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingRenameObservatory,
      @NonNull Button buttonOnboardingRenameSave,
      @NonNull TextInputLayout textInputLayoutRenameRename,
      @NonNull EditText textInputRenameRename, @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingRenameObservatorySuggestions,
      @NonNull TextView textViewOnboardingRenameObservatoryTitle) {
    this.rootView = rootView;
    this.appbarOnboardingRenameObservatory = appbarOnboardingRenameObservatory;
    this.buttonOnboardingRenameSave = buttonOnboardingRenameSave;
    this.textInputLayoutRenameRename = textInputLayoutRenameRename;
    this.textInputRenameRename = textInputRenameRename;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingRenameObservatorySuggestions = textViewOnboardingRenameObservatorySuggestions;
    this.textViewOnboardingRenameObservatoryTitle = textViewOnboardingRenameObservatoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is optional for layout params but required when attachToParent is true, because addView
   * is then called on it.
   */
  @NonNull
  public static FragmentObservatoriesRenameObservatoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated top view itself, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.fragment_observatories_rename_observatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the EditText and the suggestions text are both missing, only
   * text_input_rename_rename is reported, since it is checked first.
   */
  @NonNull
  public static FragmentObservatoriesRenameObservatoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id and then looks it up, so a break leaves id equal to the failing view's
      // id.
      id = R.id.appbar_onboarding_rename_observatory;
      ConstraintLayout appbarOnboardingRenameObservatory = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingRenameObservatory == null) {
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

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_rename_observatory_suggestions;
      TextView textViewOnboardingRenameObservatorySuggestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameObservatorySuggestions == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_rename_observatory_title;
      TextView textViewOnboardingRenameObservatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameObservatoryTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; casting the root to
      // ConstraintLayout here throws if the layout's top view is another class.
      return new FragmentObservatoriesRenameObservatoryBinding((ConstraintLayout) rootView,
          appbarOnboardingRenameObservatory, buttonOnboardingRenameSave,
          textInputLayoutRenameRename, textInputRenameRename, textViewAppbarLabel,
          textViewOnboardingRenameObservatorySuggestions,
          textViewOnboardingRenameObservatoryTitle);
    }
    // The resource name gives the package, type and entry of the missing id, for instance ending
    // in id/button_onboarding_rename_save, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
