/*
 * Gives callers typed references to the four child views of the ui_timeline_item layout: two plain
 * views, an image view and a text view. inflate adds the layout's views into a required parent and
 * binds that parent as the root, while bind alone works on any view already holding these
 * children. Lookups run top line, line, point, then text, and the first one missing stops the
 * process with an exception naming its id.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiTimelineItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View timelineItemLineTopView;

  @NonNull
  public final View timelineItemLineView;

  @NonNull
  public final ImageView timelineItemPointView;

  @NonNull
  public final TextView timelineItemTextView;

  public UiTimelineItemBinding(@NonNull View rootView, @NonNull View timelineItemLineTopView,
      @NonNull View timelineItemLineView, @NonNull ImageView timelineItemPointView,
      @NonNull TextView timelineItemTextView) {
    this.rootView = rootView;
    this.timelineItemLineTopView = timelineItemLineTopView;
    this.timelineItemLineView = timelineItemLineView;
    this.timelineItemPointView = timelineItemPointView;
    this.timelineItemTextView = timelineItemTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the non-null parent, so bind below searches the parent and stores it as the
    // root.
    inflater.inflate(R.layout.ui_timeline_item, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTimelineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.timeline_item_line_top_view;
      View timelineItemLineTopView = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemLineTopView == null) {
        break missingId;
      }

      id = R.id.timeline_item_line_view;
      View timelineItemLineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemLineView == null) {
        break missingId;
      }

      id = R.id.timeline_item_point_view;
      ImageView timelineItemPointView = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemPointView == null) {
        break missingId;
      }

      id = R.id.timeline_item_text_view;
      TextView timelineItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemTextView == null) {
        break missingId;
      }

      return new UiTimelineItemBinding(rootView, timelineItemLineTopView, timelineItemLineView,
          timelineItemPointView, timelineItemTextView);
    }
    // Reached only after a break, when id is the lookup that returned null; for example, a missing
    // text view gives a message that ends in the resource name timeline_item_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
