/*
 * Wraps the three views of the loading overlay beneath a FrameLayout root. The constructor is
 * private, so the only way to get an instance is inflate or bind. bind looks up the background,
 * the details text and the progress bar in that order and stops at the first one missing.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

/**
 * Typed handles to the views of R.layout.dialog_loading: the overlay that LoadingDialog shows and
 * that displayLoading finds by id.
 */
public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Private, but available through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingDialogBackground;

  @NonNull
  public final TextView loadingDialogDetails;

  @NonNull
  public final ProgressBar loadingDialogProgress;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingDialogBackground, @NonNull TextView loadingDialogDetails,
      @NonNull ProgressBar loadingDialogProgress) {
    this.rootView = rootView;
    this.loadingDialogBackground = loadingDialogBackground;
    this.loadingDialogDetails = loadingDialogDetails;
    this.loadingDialogProgress = loadingDialogProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means bind is always given
    // the overlay's own root.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so the error reports the first view missing: with
    // the background and details present but the progress bar absent, the error names
    // loading_dialog_progress.
    int id;
    missingId: {
      id = R.id.loading_dialog_background;
      // Searches the views below rootView, not the root itself.
      LinearLayout loadingDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogBackground == null) {
        break missingId;
      }

      id = R.id.loading_dialog_details;
      TextView loadingDialogDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogDetails == null) {
        break missingId;
      }

      id = R.id.loading_dialog_progress;
      ProgressBar loadingDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new DialogLoadingBinding((FrameLayout) rootView, loadingDialogBackground,
          loadingDialogDetails, loadingDialogProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view; the readable resource name it carries
    // comes from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
