/*
 * Binds the views of the fragment_onboarding_outro layout to typed fields. inflate creates the
 * layout and passes its root to bind, or a caller binds an existing root. bind looks up five
 * required child views and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first missing resource.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentOnboardingOutroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingOutro;

  @NonNull
  public final Button buttonOnboardingOutroStart;

  @NonNull
  public final ConstraintLayout layoutOnboardingOutroContent;

  /**
   * Found by the id text_view_appbar_label, shared with the other bindings here; the search is
   * confined to this root.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingOutroText2;

  public FragmentOnboardingOutroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingOutro,
      @NonNull Button buttonOnboardingOutroStart,
      @NonNull ConstraintLayout layoutOnboardingOutroContent,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingOutroText2) {
    this.rootView = rootView;
    this.appbarOnboardingOutro = appbarOnboardingOutro;
    this.buttonOnboardingOutroStart = buttonOnboardingOutroStart;
    this.layoutOnboardingOutroContent = layoutOnboardingOutroContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingOutroText2 = textViewOnboardingOutroText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it.
   */
  @NonNull
  public static FragmentOnboardingOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root itself comes back for bind, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. With both button_onboarding_outro_start and
   * text_view_onboarding_outro_text2 missing, the start button is reported.
   */
  @NonNull
  public static FragmentOnboardingOutroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.appbar_onboarding_outro;
      ConstraintLayout appbarOnboardingOutro = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingOutro == null) {
        break missingId;
      }

      id = R.id.button_onboarding_outro_start;
      Button buttonOnboardingOutroStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingOutroStart == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_outro_content;
      ConstraintLayout layoutOnboardingOutroContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingOutroContent == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_outro_text2;
      TextView textViewOnboardingOutroText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingOutroText2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five views are found.
      return new FragmentOnboardingOutroBinding((ConstraintLayout) rootView, appbarOnboardingOutro,
          buttonOnboardingOutroStart, layoutOnboardingOutroContent, textViewAppbarLabel,
          textViewOnboardingOutroText2);
    }
    // The resource name comes from rootView's resources and is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
