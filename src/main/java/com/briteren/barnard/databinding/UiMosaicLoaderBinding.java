/*
 * Binds the mosaic loader layout: a TextView labelled pass and a RectLoaderView showing progress.
 * inflate attaches the layout's views to a supplied parent and binds on that parent, which becomes
 * the root. bind looks up the text, then the progress view, and either returns both in a binding
 * or throws naming the first id it could not resolve.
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
import com.briteren.barnard.ui.loader.RectLoaderView;

public final class UiMosaicLoaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView mosaicLoaderPass;

  @NonNull
  public final RectLoaderView mosaicLoaderProgress;

  public UiMosaicLoaderBinding(@NonNull View rootView, @NonNull TextView mosaicLoaderPass,
      @NonNull RectLoaderView mosaicLoaderProgress) {
    this.rootView = rootView;
    this.mosaicLoaderPass = mosaicLoaderPass;
    this.mosaicLoaderProgress = mosaicLoaderProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMosaicLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must exist because it is the container the views go into and the root later returned
    // by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_mosaic_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMosaicLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Both lookups must succeed before the constructor runs; a null from either breaks straight to
    // the exception.
    missingId: {
      id = R.id.mosaic_loader_pass;
      TextView mosaicLoaderPass = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLoaderPass == null) {
        break missingId;
      }

      id = R.id.mosaic_loader_progress;
      RectLoaderView mosaicLoaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLoaderProgress == null) {
        break missingId;
      }

      return new UiMosaicLoaderBinding(rootView, mosaicLoaderPass, mosaicLoaderProgress);
    }
    // If the pass text is absent the progress view is never checked, so the message names
    // mosaic_loader_pass even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
