/*
 * Gives typed access to the views of the observatory-renaming onboarding layout, including a
 * linear progress indicator alongside the rename input. Construction goes through bind, either
 * directly on an existing root or through inflate, which inflates
 * R.layout.fragment_onboarding_rename_observatory and passes the new root on. bind resolves nine
 * ids one at a time under the root and holds the current id in a single local, so the first
 * missing view can be named in the thrown exception. The finished binding is a fixed set of final
 * references, and getRoot returns the root it was built from.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * A view binding object that contains references to all top-level views in
 * "fragment_onboarding_rename_observatory.xml".
 *
 * @implNote You can initialize this class through
 *     {@link FragmentOnboardingRenameObservatoryBinding#inflate(LayoutInflater, ViewGroup,
 *     boolean)} or by {@link FragmentOnboardingRenameObservatoryBinding#bind(View)}.
 */
public final class FragmentOnboardingRenameObservatoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingRenameObservatory;

  @NonNull
  public final Button buttonOnboardingRenameSave;

  @NonNull
  public final LinearProgressIndicator progressOnboardingLocationSelectionProgress;

  @NonNull
  public final TextInputLayout textInputLayoutRenameRename;

  @NonNull
  public final EditText textInputRenameRename;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingRenameObservatoryStep;

  @NonNull
  public final TextView textViewOnboardingRenameObservatorySuggestions;

  @NonNull
  public final TextView textViewOnboardingRenameObservatoryTitle;

  /**
   * Takes the root plus nine views and stores them as given. Unlike bind, it performs no lookup or
   * null check.
   */
  public FragmentOnboardingRenameObservatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingRenameObservatory,
      @NonNull Button buttonOnboardingRenameSave,
      @NonNull LinearProgressIndicator progressOnboardingLocationSelectionProgress,
      @NonNull TextInputLayout textInputLayoutRenameRename, @NonNull EditText textInputRenameRename,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingRenameObservatoryStep,
      @NonNull TextView textViewOnboardingRenameObservatorySuggestions,
      @NonNull TextView textViewOnboardingRenameObservatoryTitle) {
    this.rootView = rootView;
    this.appbarOnboardingRenameObservatory = appbarOnboardingRenameObservatory;
    this.buttonOnboardingRenameSave = buttonOnboardingRenameSave;
    this.progressOnboardingLocationSelectionProgress = progressOnboardingLocationSelectionProgress;
    this.textInputLayoutRenameRename = textInputLayoutRenameRename;
    this.textInputRenameRename = textInputRenameRename;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingRenameObservatoryStep = textViewOnboardingRenameObservatoryStep;
    this.textViewOnboardingRenameObservatorySuggestions = textViewOnboardingRenameObservatorySuggestions;
    this.textViewOnboardingRenameObservatoryTitle = textViewOnboardingRenameObservatoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with false keeps the inflater from attaching the root and returning parent, so bind
   * always gets the layout root. The root is then added to parent only when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentOnboardingRenameObservatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_rename_observatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRenameObservatoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // The labeled block replaces a chain of nested ifs. Any lookup that returns null jumps past
    // the return to the throw, carrying the id of that lookup.
    missingId: {
      id = R.id.appbar_onboarding_rename_observatory;
      ConstraintLayout appbarOnboardingRenameObservatory = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingRenameObservatory == null) {
        break missingId;
      }

      // This id, and the two rename input ids below, share names with views bound for the
      // instrument rename layout. Each binding finds them only beneath its own root.
      id = R.id.button_onboarding_rename_save;
      Button buttonOnboardingRenameSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingRenameSave == null) {
        break missingId;
      }

      id = R.id.progress_onboarding_location_selection_progress;
      // findChildViewById returns an unchecked generic type, so the cast happens at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of breaking to the missing-id report.
      LinearProgressIndicator progressOnboardingLocationSelectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressOnboardingLocationSelectionProgress == null) {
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

      id = R.id.text_view_onboarding_rename_observatory_step;
      TextView textViewOnboardingRenameObservatoryStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingRenameObservatoryStep == null) {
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

      // Reached only once all nine lookups have succeeded. The root cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentOnboardingRenameObservatoryBinding((ConstraintLayout) rootView,
          appbarOnboardingRenameObservatory, buttonOnboardingRenameSave,
          progressOnboardingLocationSelectionProgress, textInputLayoutRenameRename,
          textInputRenameRename, textViewAppbarLabel, textViewOnboardingRenameObservatoryStep,
          textViewOnboardingRenameObservatorySuggestions, textViewOnboardingRenameObservatoryTitle);
    }
    // For example, a missing step label yields a message ending in the resource name of
    // R.id.text_view_onboarding_rename_observatory_step rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
