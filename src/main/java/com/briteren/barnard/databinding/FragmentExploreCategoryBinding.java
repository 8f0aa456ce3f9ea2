/*
 * Holds typed references to the filter and back buttons, catalog list, sub-category tabs and
 * toolbar of the fragment_explore_category layout. inflate creates the tree from that resource,
 * optionally attaches it to a parent, and passes it to bind. bind resolves six children by ID in a
 * fixed order and builds the binding only if every one is found; otherwise it throws with the
 * first missing ID's name. The references never change after construction, and getRoot returns the
 * ConstraintLayout they sit under.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentExploreCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCategoryFilter;

  @NonNull
  public final ImageButton buttonCategoryGoBack;

  /**
   * Found through the resource ID recycleview_catalog_, whose trailing underscore the field name
   * drops. Layout or code that refers to the ID itself must use the underscored form.
   */
  @NonNull
  public final RecyclerView recycleviewCatalog;

  @NonNull
  public final TabLayout tabSubCategory;

  @NonNull
  public final MaterialTextView textViewToolbarCategoryType;

  @NonNull
  public final ConstraintLayout toolbarExplorerCategory;

  public FragmentExploreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCategoryFilter, @NonNull ImageButton buttonCategoryGoBack,
      @NonNull RecyclerView recycleviewCatalog, @NonNull TabLayout tabSubCategory,
      @NonNull MaterialTextView textViewToolbarCategoryType,
      @NonNull ConstraintLayout toolbarExplorerCategory) {
    this.rootView = rootView;
    this.buttonCategoryFilter = buttonCategoryFilter;
    this.buttonCategoryGoBack = buttonCategoryGoBack;
    this.recycleviewCatalog = recycleviewCatalog;
    this.tabSubCategory = tabSubCategory;
    this.textViewToolbarCategoryType = textViewToolbarCategoryType;
    this.toolbarExplorerCategory = toolbarExplorerCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false yields layout params that suit the
    // parent while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_explore_category, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreCategoryBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The label lets any null lookup skip the constructor call. Because id is set before each
    // lookup, it still holds the failing ID when control reaches the error path.
    missingId: {
      // Checks stop at the first miss in the written order. For example, if both
      // button_category_go_back and tab_sub_category are missing, the message names only
      // button_category_go_back.
      id = R.id.button_category_filter;
      ImageButton buttonCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoryFilter == null) {
        break missingId;
      }

      id = R.id.button_category_go_back;
      ImageButton buttonCategoryGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoryGoBack == null) {
        break missingId;
      }

      id = R.id.recycleview_catalog_;
      RecyclerView recycleviewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewCatalog == null) {
        break missingId;
      }

      id = R.id.tab_sub_category;
      TabLayout tabSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabSubCategory == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_category_type;
      MaterialTextView textViewToolbarCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarCategoryType == null) {
        break missingId;
      }

      id = R.id.toolbar_explorer_category;
      ConstraintLayout toolbarExplorerCategory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExplorerCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; child types were
      // already fixed by their lookups.
      return new FragmentExploreCategoryBinding((ConstraintLayout) rootView, buttonCategoryFilter,
          buttonCategoryGoBack, recycleviewCatalog, tabSubCategory, textViewToolbarCategoryType,
          toolbarExplorerCategory);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
