/*
 * Binds the event item, a ConstraintLayout root with four TextViews for calendar, date, subtitle
 * and title. bind resolves them beneath the root in that order and returns a binding only when all
 * four are found, so every field is set whenever a binding exists.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields are public and final: callers write into these views directly, but cannot change
   * which view a binding points at.
   */
  @NonNull
  public final TextView textViewEventCalendar;

  @NonNull
  public final TextView textViewEventDate;

  @NonNull
  public final TextView textViewEventSubtitle;

  @NonNull
  public final TextView textViewEventTitle;

  public ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewEventCalendar, @NonNull TextView textViewEventDate,
      @NonNull TextView textViewEventSubtitle, @NonNull TextView textViewEventTitle) {
    this.rootView = rootView;
    this.textViewEventCalendar = textViewEventCalendar;
    this.textViewEventDate = textViewEventDate;
    this.textViewEventSubtitle = textViewEventSubtitle;
    this.textViewEventTitle = textViewEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks to the shared failure code with id set to that lookup's id. The
    // return inside the block runs only if no check broke out.
    missingId: {
      id = R.id.text_view_event_calendar;
      TextView textViewEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventCalendar == null) {
        break missingId;
      }

      id = R.id.text_view_event_date;
      TextView textViewEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDate == null) {
        break missingId;
      }

      id = R.id.text_view_event_subtitle;
      TextView textViewEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_event_title;
      TextView textViewEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup passed; a root of
      // another class would raise ClassCastException at this point.
      return new ItemEventBinding((ConstraintLayout) rootView, textViewEventCalendar,
          textViewEventDate, textViewEventSubtitle, textViewEventTitle);
    }
    // If calendar and date are both missing, the calendar id is reported, because its check runs
    // and breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
