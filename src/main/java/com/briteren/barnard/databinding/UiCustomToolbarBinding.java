/*
 * Wraps the custom toolbar layout's five child views (a back button, two right-side image views, a
 * subtitle and a title) in one object, so callers reach them through typed fields instead of
 * repeated lookups. inflate adds the layout's views straight into a caller-supplied parent and
 * then passes that parent to bind, so the parent becomes the binding's root. bind looks each view
 * up by id in a fixed order and either returns a binding with every field set or throws.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiCustomToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button customToolbarBackButton;

  @NonNull
  public final ImageView customToolbarRightButton;

  @NonNull
  public final ImageView customToolbarRightSecondButton;

  @NonNull
  public final TextView customToolbarSubtitle;

  @NonNull
  public final TextView customToolbarTitle;

  public UiCustomToolbarBinding(@NonNull View rootView, @NonNull Button customToolbarBackButton,
      @NonNull ImageView customToolbarRightButton,
      @NonNull ImageView customToolbarRightSecondButton, @NonNull TextView customToolbarSubtitle,
      @NonNull TextView customToolbarTitle) {
    this.rootView = rootView;
    this.customToolbarBackButton = customToolbarBackButton;
    this.customToolbarRightButton = customToolbarRightButton;
    this.customToolbarRightSecondButton = customToolbarRightSecondButton;
    this.customToolbarSubtitle = customToolbarSubtitle;
    this.customToolbarTitle = customToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it rather than built as a
    // standalone tree; with no parent there would be nothing for bind to search and nothing to
    // return as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the binding's rootView is
    // parent itself, not a freshly created view.
    inflater.inflate(R.layout.ui_custom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static UiCustomToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so the
    // constructor runs only after all five views were found.
    missingId: {
      id = R.id.custom_toolbar_back_button;
      Button customToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_right_button;
      ImageView customToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarRightButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_right_second_button;
      ImageView customToolbarRightSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarRightSecondButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_subtitle;
      TextView customToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_title;
      TextView customToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarTitle == null) {
        break missingId;
      }

      return new UiCustomToolbarBinding(rootView, customToolbarBackButton,
          customToolbarRightButton, customToolbarRightSecondButton, customToolbarSubtitle,
          customToolbarTitle);
    }
    // Lookups run in declaration order, so only the first missing view is reported: if both the
    // back button and the title are absent, the message names custom_toolbar_back_button.
    // getResourceName yields the full package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
