/*
 * Binds the fragment_search_catalog layout: inflate creates the view tree and passes its root to
 * bind. bind looks up four child views, a search field, a search icon, a RecyclerView and a
 * toolbar container, and builds the binding from them. If any of the four is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding has every field set.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentSearchCatalogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as an ImageView although its name says button; clicks are attached through View methods.
   */
  @NonNull
  public final ImageView buttonExplorerSearch;

  @NonNull
  public final EditText inputExplorerSearch;

  /**
   * Only the RecyclerView itself is bound; setting its adapter and layout manager is left to the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView recycleviewToolbarfragmentCatalog;

  @NonNull
  public final ConstraintLayout toolbarExplorerSearchCatalog;

  public FragmentSearchCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonExplorerSearch, @NonNull EditText inputExplorerSearch,
      @NonNull RecyclerView recycleviewToolbarfragmentCatalog,
      @NonNull ConstraintLayout toolbarExplorerSearchCatalog) {
    this.rootView = rootView;
    this.buttonExplorerSearch = buttonExplorerSearch;
    this.inputExplorerSearch = inputExplorerSearch;
    this.recycleviewToolbarfragmentCatalog = recycleviewToolbarfragmentCatalog;
    this.toolbarExplorerSearchCatalog = toolbarExplorerSearchCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; the following step does
    // that only when asked.
    View root = inflater.inflate(R.layout.fragment_search_catalog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCatalogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // Lookup order sets which id is reported: with both the icon and the text field missing, the
      // message names button_explorer_search.
      id = R.id.button_explorer_search;
      ImageView buttonExplorerSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonExplorerSearch == null) {
        break missingId;
      }

      id = R.id.input_explorer_search;
      EditText inputExplorerSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputExplorerSearch == null) {
        break missingId;
      }

      id = R.id.recycleview_toolbarfragment_catalog;
      RecyclerView recycleviewToolbarfragmentCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewToolbarfragmentCatalog == null) {
        break missingId;
      }

      id = R.id.toolbar_explorer_search_catalog;
      ConstraintLayout toolbarExplorerSearchCatalog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExplorerSearchCatalog == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must itself be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentSearchCatalogBinding((ConstraintLayout) rootView, buttonExplorerSearch,
          inputExplorerSearch, recycleviewToolbarfragmentCatalog, toolbarExplorerSearchCatalog);
    }
    // id is the lookup that returned null, expanded by getResourceName to a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
