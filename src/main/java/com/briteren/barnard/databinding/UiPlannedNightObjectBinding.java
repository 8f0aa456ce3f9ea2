/*
 * Binds the three views of the planned-object layout. Unlike the other bindings, inflate adds the
 * layout directly into the given parent and then binds parent itself, so getRoot returns that
 * parent and lookups search all of its descendants.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiPlannedNightObjectBinding implements ViewBinding {
  /**
   * When built by inflate, this is the parent that was passed in, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View plannedObjectBackground;

  @NonNull
  public final TextView plannedObjectDuration;

  @NonNull
  public final TextView plannedObjectId;

  public UiPlannedNightObjectBinding(@NonNull View rootView,
      @NonNull View plannedObjectBackground, @NonNull TextView plannedObjectDuration,
      @NonNull TextView plannedObjectId) {
    this.rootView = rootView;
    this.plannedObjectBackground = plannedObjectBackground;
    this.plannedObjectDuration = plannedObjectDuration;
    this.plannedObjectId = plannedObjectId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlannedNightObjectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime; this test throws with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not
    // needed because parent is bound next.
    inflater.inflate(R.layout.ui_planned_night_object, parent);
    // If parent already holds an earlier copy of this layout, findChildViewById returns the first
    // match in child order, which is the copy added earlier.
    return bind(parent);
  }

  @NonNull
  public static UiPlannedNightObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.planned_object_background;
      View plannedObjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (plannedObjectBackground == null) {
        break missingId;
      }

      id = R.id.planned_object_duration;
      TextView plannedObjectDuration = ViewBindings.findChildViewById(rootView, id);
      if (plannedObjectDuration == null) {
        break missingId;
      }

      id = R.id.planned_object_id;
      TextView plannedObjectId = ViewBindings.findChildViewById(rootView, id);
      if (plannedObjectId == null) {
        break missingId;
      }

      return new UiPlannedNightObjectBinding(rootView, plannedObjectBackground,
          plannedObjectDuration, plannedObjectId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
