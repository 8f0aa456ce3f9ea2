/*
 * Wraps the sort-and-filter menu for the objects list: three sort radio buttons, the layout that
 * holds them, a divider and a visibility filter switch. inflate builds the menu_objects_list
 * layout and hands its root to bind. bind looks up each required child by id and fails on the
 * first one it cannot find. The constructor then just stores the references, and callers use the
 * public final fields to wire listeners and read state.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.glowing.GlowingRadioButton;

public final class MenuObjectsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerMenuObjectsListVisible;

  @NonNull
  public final GlowingRadioButton radioButtonMenuObjectsListSortAltitude;

  @NonNull
  public final GlowingRadioButton radioButtonMenuObjectsListSortGrade;

  @NonNull
  public final GlowingRadioButton radioButtonMenuObjectsListSortName;

  @NonNull
  public final LinearLayout radioGroupMenuObjectsListSort;

  @NonNull
  public final SwitchMaterial switchObjectsListFilterVisible;

  /**
   * Assigns each argument to its field with no checks. Instances normally come from bind or
   * inflate, which supply views from a single tree.
   */
  public MenuObjectsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerMenuObjectsListVisible,
      @NonNull GlowingRadioButton radioButtonMenuObjectsListSortAltitude,
      @NonNull GlowingRadioButton radioButtonMenuObjectsListSortGrade,
      @NonNull GlowingRadioButton radioButtonMenuObjectsListSortName,
      @NonNull LinearLayout radioGroupMenuObjectsListSort,
      @NonNull SwitchMaterial switchObjectsListFilterVisible) {
    this.rootView = rootView;
    this.dividerMenuObjectsListVisible = dividerMenuObjectsListVisible;
    this.radioButtonMenuObjectsListSortAltitude = radioButtonMenuObjectsListSortAltitude;
    this.radioButtonMenuObjectsListSortGrade = radioButtonMenuObjectsListSortGrade;
    this.radioButtonMenuObjectsListSortName = radioButtonMenuObjectsListSortName;
    this.radioGroupMenuObjectsListSort = radioGroupMenuObjectsListSort;
    this.switchObjectsListFilterVisible = switchObjectsListFilterVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuObjectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment false so the inflater can build layout params for the
    // root from it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.menu_objects_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing and attachToParent was true, the
    // exception is thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MenuObjectsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in field order. The id set before each one is what the error path reports if
      // that lookup returns null.
      id = R.id.divider_menu_objects_list_visible;
      View dividerMenuObjectsListVisible = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenuObjectsListVisible == null) {
        break missingId;
      }

      id = R.id.radio_button_menu_objects_list_sort_altitude;
      GlowingRadioButton radioButtonMenuObjectsListSortAltitude = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMenuObjectsListSortAltitude == null) {
        break missingId;
      }

      id = R.id.radio_button_menu_objects_list_sort_grade;
      GlowingRadioButton radioButtonMenuObjectsListSortGrade = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMenuObjectsListSortGrade == null) {
        break missingId;
      }

      id = R.id.radio_button_menu_objects_list_sort_name;
      GlowingRadioButton radioButtonMenuObjectsListSortName = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMenuObjectsListSortName == null) {
        break missingId;
      }

      id = R.id.radioGroup_menu_objects_list_sort;
      // The sort container is typed as a LinearLayout, so only LinearLayout methods are available
      // on this field without a cast.
      LinearLayout radioGroupMenuObjectsListSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMenuObjectsListSort == null) {
        break missingId;
      }

      id = R.id.switch_objects_list_filter_visible;
      SwitchMaterial switchObjectsListFilterVisible = ViewBindings.findChildViewById(rootView, id);
      if (switchObjectsListFilterVisible == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type fails with a ClassCastException instead of the missing-view error.
      return new MenuObjectsListBinding((ConstraintLayout) rootView, dividerMenuObjectsListVisible,
          radioButtonMenuObjectsListSortAltitude, radioButtonMenuObjectsListSortGrade,
          radioButtonMenuObjectsListSortName, radioGroupMenuObjectsListSort,
          switchObjectsListFilterVisible);
    }
    // For example, a layout without the switch leaves id =
    // R.id.switch_objects_list_filter_visible, and the exception message gives that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
