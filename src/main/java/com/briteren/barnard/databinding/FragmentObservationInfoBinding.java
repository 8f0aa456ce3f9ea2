/*
 * Binds one inflated view hierarchy, with a ConstraintLayout at its root, to typed fields for ten
 * of its child views so callers avoid repeated id lookups. The inflate method creates the
 * hierarchy, optionally adds it to a parent, and then passes it to bind. The bind method looks up
 * every child by id in a fixed order and constructs the binding only after all ten are found. If
 * any lookup fails, it throws a NullPointerException naming that id. Every field is final, so a
 * binding never changes after construction, and getRoot returns the same root each time.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentObservationInfoBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, which is the same object getRoot returns; bind produces it by
   * casting the view it was given, so a root of any other type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout observationInfoFactsDistanceContainer;

  @NonNull
  public final LinearLayout observationInfoFactsSizeContainer;

  @NonNull
  public final ImageView observationInfoImage;

  @NonNull
  public final Button observationInfoMoreButton;

  @NonNull
  public final Button observationInfoObjectButton;

  @NonNull
  public final TextView observationInfoTitle;

  @NonNull
  public final CustomToolbar observationInfoToolbar;

  @NonNull
  public final TextView observationInfoTrivia;

  @NonNull
  public final TextView observationInfoTriviaContent;

  @NonNull
  public final TextView observationInfoTriviaFactsTitle;

  /**
   * Stores the views exactly as passed and performs no lookup or check of its own, so code that
   * calls it directly, rather than through bind, must supply the right views itself.
   */
  public FragmentObservationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout observationInfoFactsDistanceContainer,
      @NonNull LinearLayout observationInfoFactsSizeContainer, @NonNull ImageView observationInfoImage,
      @NonNull Button observationInfoMoreButton, @NonNull Button observationInfoObjectButton,
      @NonNull TextView observationInfoTitle, @NonNull CustomToolbar observationInfoToolbar,
      @NonNull TextView observationInfoTrivia, @NonNull TextView observationInfoTriviaContent,
      @NonNull TextView observationInfoTriviaFactsTitle) {
    this.rootView = rootView;
    this.observationInfoFactsDistanceContainer = observationInfoFactsDistanceContainer;
    this.observationInfoFactsSizeContainer = observationInfoFactsSizeContainer;
    this.observationInfoImage = observationInfoImage;
    this.observationInfoMoreButton = observationInfoMoreButton;
    this.observationInfoObjectButton = observationInfoObjectButton;
    this.observationInfoTitle = observationInfoTitle;
    this.observationInfoToolbar = observationInfoToolbar;
    this.observationInfoTrivia = observationInfoTrivia;
    this.observationInfoTriviaContent = observationInfoTriviaContent;
    this.observationInfoTriviaFactsTitle = observationInfoTriviaFactsTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * addView on it without a null check.
   */
  @NonNull
  public static FragmentObservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout
    // parameters that suit the parent, but leaves attaching as a separate, explicit step.
    View root = inflater.inflate(R.layout.fragment_observation_info, parent, false);
    // Attaching here instead of inside the inflater means the inflater always returns the root of
    // the inflated layout, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as a fragment's existing view, and either returns a
   * complete binding or throws; it never returns one with missing fields.
   */
  @NonNull
  public static FragmentObservationInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that could not be
    // found.
    int id;
    // Each break leaves the block at the first missing view and skips construction, so when
    // several views are absent only the earliest one in this order is reported.
    missingId: {
      id = R.id.observation_info_facts_distance_container;
      LinearLayout observationInfoFactsDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoFactsDistanceContainer == null) {
        break missingId;
      }

      id = R.id.observation_info_facts_size_container;
      LinearLayout observationInfoFactsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoFactsSizeContainer == null) {
        break missingId;
      }

      id = R.id.observation_info_image;
      ImageView observationInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoImage == null) {
        break missingId;
      }

      id = R.id.observation_info_more_button;
      Button observationInfoMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoMoreButton == null) {
        break missingId;
      }

      id = R.id.observation_info_object_button;
      Button observationInfoObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoObjectButton == null) {
        break missingId;
      }

      id = R.id.observation_info_title;
      TextView observationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoTitle == null) {
        break missingId;
      }

      id = R.id.observation_info_toolbar;
      CustomToolbar observationInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoToolbar == null) {
        break missingId;
      }

      id = R.id.observation_info_trivia;
      TextView observationInfoTrivia = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoTrivia == null) {
        break missingId;
      }

      id = R.id.observation_info_trivia_content;
      TextView observationInfoTriviaContent = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoTriviaContent == null) {
        break missingId;
      }

      id = R.id.observation_info_trivia_facts_title;
      TextView observationInfoTriviaFactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationInfoTriviaFactsTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null values; the root cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentObservationInfoBinding((ConstraintLayout) rootView,
          observationInfoFactsDistanceContainer, observationInfoFactsSizeContainer,
          observationInfoImage, observationInfoMoreButton, observationInfoObjectButton,
          observationInfoTitle, observationInfoToolbar, observationInfoTrivia,
          observationInfoTriviaContent, observationInfoTriviaFactsTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the failure message
    // identifies the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
