/*
 * Holds direct references to the views of the onboarding prelude layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or calls bind on a root it already has. bind finds every required view beneath
 * that root and passes them to the constructor, or throws if one is absent. The result never
 * changes: every field is final and set once, and getRoot returns the same ConstraintLayout that
 * bind was given.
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

/**
 * A view binding object that contains references to all top-level views in "fragment_onboarding_prelude.xml".
 *
 * @implNote You can initialize this class through
 * {@link FragmentOnboardingPreludeBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * or by
 * {@link FragmentOnboardingPreludeBinding#bind(View)}.
 */
public final class FragmentOnboardingPreludeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is the view passed to bind, cast to ConstraintLayout, so a
   * root of any other class fails in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarOnboardingPrelude;

  @NonNull
  public final Button buttonOnboardingPreludeBegin;

  @NonNull
  public final ConstraintLayout layoutOnboardingPreludeContent;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingPreludeText1;

  /**
   * Stores each argument as given and does no lookups or null checks of its own, unlike bind.
   */
  public FragmentOnboardingPreludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingPrelude,
      @NonNull Button buttonOnboardingPreludeBegin,
      @NonNull ConstraintLayout layoutOnboardingPreludeContent,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingPreludeText1) {
    this.rootView = rootView;
    this.appbarOnboardingPrelude = appbarOnboardingPrelude;
    this.buttonOnboardingPreludeBegin = buttonOnboardingPreludeBegin;
    this.layoutOnboardingPreludeContent = layoutOnboardingPreludeContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingPreludeText1 = textViewOnboardingPreludeText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced to false, so parent only supplies layout parameters, then adds
   * the root itself when asked; passing true with a null parent fails at addView. Either way the
   * new root goes through bind, so a missing view throws here too.
   */
  @NonNull
  public static FragmentOnboardingPreludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_prelude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPreludeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // The checks run in the order written, and the first absent view stops the search. If the
    // appbar is found but the begin button is not, id still holds
    // R.id.button_onboarding_prelude_begin when the break fires.
    missingId: {
      id = R.id.appbar_onboarding_prelude;
      ConstraintLayout appbarOnboardingPrelude = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingPrelude == null) {
        break missingId;
      }

      id = R.id.button_onboarding_prelude_begin;
      Button buttonOnboardingPreludeBegin = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingPreludeBegin == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_prelude_content;
      ConstraintLayout layoutOnboardingPreludeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingPreludeContent == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_prelude_text1;
      TextView textViewOnboardingPreludeText1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingPreludeText1 == null) {
        break missingId;
      }

      return new FragmentOnboardingPreludeBinding((ConstraintLayout) rootView,
          appbarOnboardingPrelude, buttonOnboardingPreludeBegin, layoutOnboardingPreludeContent,
          textViewAppbarLabel, textViewOnboardingPreludeText1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
