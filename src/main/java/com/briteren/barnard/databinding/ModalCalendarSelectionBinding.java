/*
 * Gives typed access to the views of a calendar selection dialog: a spinner of choices, a colour
 * view, a text label and a save button. inflate creates the modal_calendar_selection layout and
 * delegates to bind. bind resolves the four children by id in order and throws on the first one
 * that is absent, before the constructor stores any of them.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ModalCalendarSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCalendarSelectionSave;

  @NonNull
  public final Spinner spinnerCalendarSelection;

  /**
   * Bound as a plain View, so callers get only View methods on this field without a cast.
   */
  @NonNull
  public final View textViewCalendarColor;

  @NonNull
  public final TextView textViewCalendarSelectionText;

  public ModalCalendarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCalendarSelectionSave, @NonNull Spinner spinnerCalendarSelection,
      @NonNull View textViewCalendarColor, @NonNull TextView textViewCalendarSelectionText) {
    this.rootView = rootView;
    this.buttonCalendarSelectionSave = buttonCalendarSelectionSave;
    this.spinnerCalendarSelection = spinnerCalendarSelection;
    this.textViewCalendarColor = textViewCalendarColor;
    this.textViewCalendarSelectionText = textViewCalendarSelectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCalendarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from the parent while
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.modal_calendar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCalendarSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.button_calendar_selection_save;
      Button buttonCalendarSelectionSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendarSelectionSave == null) {
        break missingId;
      }

      id = R.id.spinner_calendar_selection;
      Spinner spinnerCalendarSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalendarSelection == null) {
        break missingId;
      }

      // This id is checked as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.text_view_calendar_color;
      View textViewCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarColor == null) {
        break missingId;
      }

      id = R.id.text_view_calendar_selection_text;
      TextView textViewCalendarSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarSelectionText == null) {
        break missingId;
      }

      // The root cast is the last check. A root that is not a ConstraintLayout fails here with a
      // ClassCastException after all four lookups have passed.
      return new ModalCalendarSelectionBinding((ConstraintLayout) rootView,
          buttonCalendarSelectionSave, spinnerCalendarSelection, textViewCalendarColor,
          textViewCalendarSelectionText);
    }
    // Reports the id left by the last lookup attempted, which is the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
