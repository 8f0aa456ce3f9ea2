/*
 * Gives typed access to a tutorial content block rooted at a LinearLayout with two TextViews, one
 * for the title and one for the first line. bind finds both below the root and returns the holder,
 * or throws naming whichever one is missing first.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemPlanMyNightTutorialContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pmnTutorialContentLine1;

  @NonNull
  public final TextView pmnTutorialContentTitle;

  public ItemPlanMyNightTutorialContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pmnTutorialContentLine1, @NonNull TextView pmnTutorialContentTitle) {
    this.rootView = rootView;
    this.pmnTutorialContentLine1 = pmnTutorialContentLine1;
    this.pmnTutorialContentTitle = pmnTutorialContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout for the final cast. The line view is looked up before the
   * title, so if both are absent the message names the line id.
   */
  @NonNull
  public static ItemPlanMyNightTutorialContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pmn_tutorial_content_line_1;
      TextView pmnTutorialContentLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pmnTutorialContentLine1 == null) {
        break missingId;
      }

      id = R.id.pmn_tutorial_content_title;
      TextView pmnTutorialContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmnTutorialContentTitle == null) {
        break missingId;
      }

      return new ItemPlanMyNightTutorialContentBinding((LinearLayout) rootView,
          pmnTutorialContentLine1, pmnTutorialContentTitle);
    }
    // id here is the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
