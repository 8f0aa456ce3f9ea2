/*
 * Gives typed access to the sixteen named views of the companion onboarding layout and to its
 * root. inflate creates the tree and passes its root to bind, which searches for each view by
 * resource id in turn. The first id that yields nothing stops the search and raises a
 * NullPointerException carrying that id's resource name. When every view is present, bind hands
 * them all to the constructor, which only stores them. Image, progress and text views can all be
 * bound this way because each lookup takes its type from the field it fills.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentOnboardingCompanionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from the root, with its own id appbar_onboarding_companion. The
   * address and select-location layouts instead share the id appbar_onboarding_location_selection.
   */
  @NonNull
  public final ConstraintLayout appbarOnboardingCompanion;

  @NonNull
  public final Button buttonOnboardingCompanionNoCompanion;

  @NonNull
  public final Button buttonOnboardingCompanionOpenWifi;

  /**
   * The ImageView fields accept any ImageView subclass from the layout. A view of another type
   * under this id makes bind throw a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView imageViewOnboardingCompanionConnected;

  @NonNull
  public final ImageView imageViewOnboardingStellinaVideo;

  @NonNull
  public final ConstraintLayout layoutOnboardingCompanionConnected;

  @NonNull
  public final ConstraintLayout layoutOnboardingCompanionContent;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout must place that component, or a
   * subclass of it, under progress_onboarding_companion_progress.
   */
  @NonNull
  public final LinearProgressIndicator progressOnboardingCompanionProgress;

  /**
   * Shares the text_view_appbar_label id with the other onboarding bindings. Each binding resolves
   * that id only inside its own tree.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewOnboardingCompanionConnected;

  @NonNull
  public final TextView textViewOnboardingCompanionConnectedExplanation;

  @NonNull
  public final TextView textViewOnboardingCompanionConntectToWifi;

  @NonNull
  public final TextView textViewOnboardingCompanionSkip;

  @NonNull
  public final TextView textViewOnboardingCompanionStart;

  @NonNull
  public final TextView textViewOnboardingCompanionStartInstruction;

  @NonNull
  public final TextView textViewOnboardingCompanionStep;

  /**
   * Stores the seventeen references in argument order. Many arguments have the same type, so
   * swapping two TextView arguments would still compile but point fields at the wrong views.
   */
  public FragmentOnboardingCompanionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarOnboardingCompanion,
      @NonNull Button buttonOnboardingCompanionNoCompanion,
      @NonNull Button buttonOnboardingCompanionOpenWifi,
      @NonNull ImageView imageViewOnboardingCompanionConnected,
      @NonNull ImageView imageViewOnboardingStellinaVideo,
      @NonNull ConstraintLayout layoutOnboardingCompanionConnected,
      @NonNull ConstraintLayout layoutOnboardingCompanionContent,
      @NonNull LinearProgressIndicator progressOnboardingCompanionProgress,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewOnboardingCompanionConnected,
      @NonNull TextView textViewOnboardingCompanionConnectedExplanation,
      @NonNull TextView textViewOnboardingCompanionConntectToWifi,
      @NonNull TextView textViewOnboardingCompanionSkip,
      @NonNull TextView textViewOnboardingCompanionStart,
      @NonNull TextView textViewOnboardingCompanionStartInstruction,
      @NonNull TextView textViewOnboardingCompanionStep) {
    this.rootView = rootView;
    this.appbarOnboardingCompanion = appbarOnboardingCompanion;
    this.buttonOnboardingCompanionNoCompanion = buttonOnboardingCompanionNoCompanion;
    this.buttonOnboardingCompanionOpenWifi = buttonOnboardingCompanionOpenWifi;
    this.imageViewOnboardingCompanionConnected = imageViewOnboardingCompanionConnected;
    this.imageViewOnboardingStellinaVideo = imageViewOnboardingStellinaVideo;
    this.layoutOnboardingCompanionConnected = layoutOnboardingCompanionConnected;
    this.layoutOnboardingCompanionContent = layoutOnboardingCompanionContent;
    this.progressOnboardingCompanionProgress = progressOnboardingCompanionProgress;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewOnboardingCompanionConnected = textViewOnboardingCompanionConnected;
    this.textViewOnboardingCompanionConnectedExplanation = textViewOnboardingCompanionConnectedExplanation;
    this.textViewOnboardingCompanionConntectToWifi = textViewOnboardingCompanionConntectToWifi;
    this.textViewOnboardingCompanionSkip = textViewOnboardingCompanionSkip;
    this.textViewOnboardingCompanionStart = textViewOnboardingCompanionStart;
    this.textViewOnboardingCompanionStartInstruction = textViewOnboardingCompanionStartInstruction;
    this.textViewOnboardingCompanionStep = textViewOnboardingCompanionStep;
  }

  /**
   * Returns the outermost ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentOnboardingCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. This keeps bind's search
    // rooted in this layout even when parent is supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the sixteen views in a fixed order and returns a binding only if all of them are
   * found. Otherwise the error names the first view that is absent.
   */
  @NonNull
  public static FragmentOnboardingCompanionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The labeled block gives all sixteen checks one shared exit, so the error handling after it
    // is written only once.
    missingId: {
      id = R.id.appbar_onboarding_companion;
      ConstraintLayout appbarOnboardingCompanion = ViewBindings.findChildViewById(rootView, id);
      if (appbarOnboardingCompanion == null) {
        break missingId;
      }

      id = R.id.button_onboarding_companion_no_companion;
      Button buttonOnboardingCompanionNoCompanion = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingCompanionNoCompanion == null) {
        break missingId;
      }

      id = R.id.button_onboarding_companion_open_wifi;
      Button buttonOnboardingCompanionOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingCompanionOpenWifi == null) {
        break missingId;
      }

      id = R.id.image_view_onboarding_companion_connected;
      ImageView imageViewOnboardingCompanionConnected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboardingCompanionConnected == null) {
        break missingId;
      }

      id = R.id.image_view_onboarding_stellina_video;
      ImageView imageViewOnboardingStellinaVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboardingStellinaVideo == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_companion_connected;
      ConstraintLayout layoutOnboardingCompanionConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingCompanionConnected == null) {
        break missingId;
      }

      id = R.id.layout_onboarding_companion_content;
      ConstraintLayout layoutOnboardingCompanionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingCompanionContent == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearProgressIndicator happens on this
      // assignment. A view of the wrong type here throws a ClassCastException before the null
      // check runs.
      id = R.id.progress_onboarding_companion_progress;
      LinearProgressIndicator progressOnboardingCompanionProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressOnboardingCompanionProgress == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_connected;
      TextView textViewOnboardingCompanionConnected = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionConnected == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_connected_explanation;
      TextView textViewOnboardingCompanionConnectedExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionConnectedExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_conntect_to_wifi;
      TextView textViewOnboardingCompanionConntectToWifi = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionConntectToWifi == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_skip;
      TextView textViewOnboardingCompanionSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionSkip == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_start;
      TextView textViewOnboardingCompanionStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionStart == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_companion_start_instruction;
      TextView textViewOnboardingCompanionStartInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionStartInstruction == null) {
        break missingId;
      }

      // This is the last check: if only the step text is missing, fifteen lookups succeed before
      // the block is left here.
      id = R.id.text_view_onboarding_companion_step;
      TextView textViewOnboardingCompanionStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompanionStep == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded. A root that is not a
      // ConstraintLayout fails at this cast with a ClassCastException instead of the missing-view
      // exception.
      return new FragmentOnboardingCompanionBinding((ConstraintLayout) rootView,
          appbarOnboardingCompanion, buttonOnboardingCompanionNoCompanion,
          buttonOnboardingCompanionOpenWifi, imageViewOnboardingCompanionConnected,
          imageViewOnboardingStellinaVideo, layoutOnboardingCompanionConnected,
          layoutOnboardingCompanionContent, progressOnboardingCompanionProgress,
          textViewAppbarLabel, textViewOnboardingCompanionConnected,
          textViewOnboardingCompanionConnectedExplanation, textViewOnboardingCompanionConntectToWifi,
          textViewOnboardingCompanionSkip, textViewOnboardingCompanionStart,
          textViewOnboardingCompanionStartInstruction, textViewOnboardingCompanionStep);
    }
    // getResourceName gives the package:type/entry form, for example one ending in
    // id/progress_onboarding_companion_progress when the progress indicator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id. After adding that view to the layout,
    // binding again may report the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
