/*
 * Binds a tutorial title block rooted at a LinearLayout with a title TextView and a first-line
 * TextView. bind resolves the two children and returns them wrapped in a holder, or throws if one
 * cannot be found.
 */
package com.briteren.barnard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class ItemPlanMyNightTutorialTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pmnTutorialTitle;

  @NonNull
  public final TextView pmnTutorialTitleLine1;

  public ItemPlanMyNightTutorialTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pmnTutorialTitle, @NonNull TextView pmnTutorialTitleLine1) {
    this.rootView = rootView;
    this.pmnTutorialTitle = pmnTutorialTitle;
    this.pmnTutorialTitleLine1 = pmnTutorialTitleLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The title is checked first, so when both views are missing the exception names the title id; a
   * root that is not a LinearLayout fails the cast at the end.
   */
  @NonNull
  public static ItemPlanMyNightTutorialTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pmn_tutorial_title;
      TextView pmnTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmnTutorialTitle == null) {
        break missingId;
      }

      id = R.id.pmn_tutorial_title_line_1;
      TextView pmnTutorialTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pmnTutorialTitleLine1 == null) {
        break missingId;
      }

      return new ItemPlanMyNightTutorialTitleBinding((LinearLayout) rootView, pmnTutorialTitle,
          pmnTutorialTitleLine1);
    }
    // Reached only by the break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
