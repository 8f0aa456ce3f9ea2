/*
 * Gives callers typed references to the six child views of the ui_playable_slider layout. inflate
 * adds the layout's views straight into a required parent and passes that parent to bind, so the
 * parent itself becomes the root. bind can also be called alone on a view that already holds these
 * children. bind finds each child in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.slider.NonLinearSlider;

public final class UiPlayableSliderBinding implements ViewBinding {
  /**
   * The view the lookups searched under; after inflate this is the caller's parent, not a view
   * made from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NonLinearSlider playableSlider;

  @NonNull
  public final Button playableSliderActionButton;

  @NonNull
  public final TextView playableSliderBottomTextView;

  @NonNull
  public final ConstraintLayout playableSliderContainer;

  @NonNull
  public final TextView playableSliderTextView;

  @NonNull
  public final TextView playableSliderTopTextView;

  public UiPlayableSliderBinding(@NonNull View rootView, @NonNull NonLinearSlider playableSlider,
      @NonNull Button playableSliderActionButton,
      @NonNull TextView playableSliderBottomTextView,
      @NonNull ConstraintLayout playableSliderContainer, @NonNull TextView playableSliderTextView,
      @NonNull TextView playableSliderTopTextView) {
    this.rootView = rootView;
    this.playableSlider = playableSlider;
    this.playableSliderActionButton = playableSliderActionButton;
    this.playableSliderBottomTextView = playableSliderBottomTextView;
    this.playableSliderContainer = playableSliderContainer;
    this.playableSliderTextView = playableSliderTextView;
    this.playableSliderTopTextView = playableSliderTopTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlayableSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the new views to it and returns the parent, so
    // the result is ignored and parent is bound directly; any earlier children of parent are
    // searched too.
    inflater.inflate(R.layout.ui_playable_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static UiPlayableSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so id holds the failed one at a break: if the slider
    // and button are found but the bottom text view is not, the third step breaks and the message
    // names playable_slider_bottom_text_view.
    missingId: {
      id = R.id.playable_slider;
      NonLinearSlider playableSlider = ViewBindings.findChildViewById(rootView, id);
      if (playableSlider == null) {
        break missingId;
      }

      id = R.id.playable_slider_action_button;
      Button playableSliderActionButton = ViewBindings.findChildViewById(rootView, id);
      if (playableSliderActionButton == null) {
        break missingId;
      }

      id = R.id.playable_slider_bottom_text_view;
      TextView playableSliderBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (playableSliderBottomTextView == null) {
        break missingId;
      }

      id = R.id.playable_slider_container;
      ConstraintLayout playableSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (playableSliderContainer == null) {
        break missingId;
      }

      id = R.id.playable_slider_text_view;
      TextView playableSliderTextView = ViewBindings.findChildViewById(rootView, id);
      if (playableSliderTextView == null) {
        break missingId;
      }

      id = R.id.playable_slider_top_text_view;
      TextView playableSliderTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (playableSliderTopTextView == null) {
        break missingId;
      }

      return new UiPlayableSliderBinding(rootView, playableSlider, playableSliderActionButton,
          playableSliderBottomTextView, playableSliderContainer, playableSliderTextView,
          playableSliderTopTextView);
    }
    // Reached only through a break; turns the numeric id back into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
