/*
 * Inflates activity_fragment and wraps its root, which must itself be the fragment container.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteren.barnard.R;

/**
 * Holds the views of activity_fragment: a single container that the stand-alone activities fill
 * with their fragment. The root is that container, so both fields hold the same view.
 */
public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  public ActivityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand ensures that bind receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // The container is checked on the root itself rather than searched for among its children; a
    // root with a different id throws a NullPointerException naming the expected id.
    if (rootView.getId() != R.id.fragment_container_view) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.fragment_container_view)));
    }
    // The same FrameLayout fills both fields.
    FrameLayout fragmentContainerView = (FrameLayout) rootView;
    return new ActivityFragmentBinding(fragmentContainerView, fragmentContainerView);
  }
}
