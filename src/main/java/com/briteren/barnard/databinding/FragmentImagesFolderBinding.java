/*
 * Holds typed references to the RecyclerView and the project's CustomToolbar in the
 * fragment_images_folder layout. inflate creates the tree, attaches it to a parent only on
 * request, and passes it to bind. bind finds both children by ID and either returns the binding or
 * throws with the missing resource's name.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentImagesFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageFolderRecycler;

  @NonNull
  public final CustomToolbar imageFolderToolbar;

  public FragmentImagesFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageFolderRecycler, @NonNull CustomToolbar imageFolderToolbar) {
    this.rootView = rootView;
    this.imageFolderRecycler = imageFolderRecycler;
    this.imageFolderToolbar = imageFolderToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root view's layout params here. A true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_images_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesFolderBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // image_folder_recycler is checked before image_folder_toolbar, so when both are absent only
    // the recycler's ID appears in the message.
    missingId: {
      id = R.id.image_folder_recycler;
      RecyclerView imageFolderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageFolderRecycler == null) {
        break missingId;
      }

      id = R.id.image_folder_toolbar;
      CustomToolbar imageFolderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageFolderToolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout. The toolbar must already be a
      // CustomToolbar, or its lookup assignment throws ClassCastException before this point.
      return new FragmentImagesFolderBinding((ConstraintLayout) rootView, imageFolderRecycler,
          imageFolderToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
