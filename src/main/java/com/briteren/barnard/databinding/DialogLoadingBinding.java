package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.briteren.barnard.R;

/**
 * The loading dialog: a dimmed background, the progress wheel and a line of details.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View loadingDialogBackground;

  @NonNull
  public final ProgressBar loadingDialogProgress;

  @NonNull
  public final TextView loadingDialogDetails;

  public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull View loadingDialogBackground, @NonNull ProgressBar loadingDialogProgress, @NonNull TextView loadingDialogDetails) {
    this.rootView = rootView;
    this.loadingDialogBackground = loadingDialogBackground;
    this.loadingDialogProgress = loadingDialogProgress;
    this.loadingDialogDetails = loadingDialogDetails;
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
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_dialog_background;
      View loadingDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogBackground == null) {
        break missingId;
      }

      id = R.id.loading_dialog_progress;
      ProgressBar loadingDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgress == null) {
        break missingId;
      }

      id = R.id.loading_dialog_details;
      TextView loadingDialogDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogDetails == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, loadingDialogBackground, loadingDialogProgress, loadingDialogDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
