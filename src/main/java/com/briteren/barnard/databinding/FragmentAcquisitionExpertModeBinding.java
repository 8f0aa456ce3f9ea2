/*
 * Gives typed, final references to the views of the fragment_acquisition_expert_mode layout, so
 * callers never search by ID themselves. Control enters through inflate, which inflates the
 * layout, optionally adds it to a parent and hands the root to bind; bind can also be called
 * directly on a root that already exists. bind resolves 45 IDs one after another, stops at the
 * first one that is absent and throws, and otherwise passes the root and every found view to the
 * constructor. The instance keeps no state beyond these fields, each assigned once, and getRoot
 * returns the root that bind received.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

/**
 * View binding for the expert mode acquisition fragment layout.
 * Holds a direct reference to every view with an ID
 * declared in the fragment_acquisition_expert_mode layout file.
 */
@SuppressWarnings("ALL")
public final class FragmentAcquisitionExpertModeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a layout whose top
   * element is another class fails with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.appbar_acquisition, the first ID that bind checks. If it is absent, the
   * error names this ID even when later ones are also absent.
   */
  @NonNull
  public final ConstraintLayout appbarAcquisition;

  @NonNull
  public final Button buttonAcquisitionAbort;

  @NonNull
  public final Button buttonAcquisitionAction;

  @NonNull
  public final Button buttonAcquisitionFlipBoth;

  @NonNull
  public final Button buttonAcquisitionFlipFlip;

  @NonNull
  public final Button buttonAcquisitionFlipNoFlip;

  /**
   * Typed ImageButton, which is not a subclass of Button, so the element with ID
   * button_acquisition_go_back must be an ImageButton or one of its subclasses; a Button there
   * fails the typed assignment in bind.
   */
  @NonNull
  public final ImageButton buttonAcquisitionGoBack;

  /**
   * Declared as plain View, so the lookup for R.id.divider_acquisition accepts any view class the
   * layout uses for it; every other field demands a narrower type.
   */
  @NonNull
  public final View dividerAcquisition;

  @NonNull
  public final EditText editTextAcquisitionExposure;

  @NonNull
  public final EditText editTextAcquisitionFolderName;

  @NonNull
  public final EditText editTextAcquisitionGain;

  @NonNull
  public final EditText editTextAcquisitionImagesNumber;

  @NonNull
  public final HorizontalScrollView horizontalScrollAcquisitionFlipValue;

  @NonNull
  public final ImageView imageViewAcquisitionFinished;

  @NonNull
  public final ImageView imageViewNoUsb;

  @NonNull
  public final ImageView imageViewUsb;

  /**
   * Typed ScrollView, so the element with ID layout_acquisition_before_start must be a ScrollView
   * or a subclass, unlike the other layout_ fields, which are LinearLayout or ConstraintLayout.
   */
  @NonNull
  public final ScrollView layoutAcquisitionBeforeStart;

  @NonNull
  public final LinearLayout layoutAcquisitionExposure;

  @NonNull
  public final ConstraintLayout layoutAcquisitionFinished;

  @NonNull
  public final LinearLayout layoutAcquisitionGain;

  @NonNull
  public final LinearLayout layoutAcquisitionImagesNumber;

  @NonNull
  public final ConstraintLayout layoutAcquisitionInProgress;

  @NonNull
  public final ConstraintLayout layoutAcquisitionUsbConnected;

  @NonNull
  public final ConstraintLayout layoutAcquisitionUsbNotConnected;

  /**
   * Material CircularProgressIndicator, so the layout element must be that class or a subclass; a
   * plain ProgressBar with the same ID would fail the typed assignment in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressAcquisitionOperationInProgress;

  @NonNull
  public final LinearProgressIndicator progressAcquisitionUsbStorage;

  @NonNull
  public final TextView textViewAcquisitionExplanation;

  @NonNull
  public final TextView textViewAcquisitionExposureExplanation;

  @NonNull
  public final TextView textViewAcquisitionExposureTitle;

  @NonNull
  public final TextView textViewAcquisitionFinished;

  @NonNull
  public final TextView textViewAcquisitionFinishedExplanation;

  @NonNull
  public final TextView textViewAcquisitionFlipExplanation;

  @NonNull
  public final TextView textViewAcquisitionFlipTitle;

  @NonNull
  public final TextView textViewAcquisitionFolderExplanation;

  @NonNull
  public final TextView textViewAcquisitionFolderTitle;

  @NonNull
  public final TextView textViewAcquisitionGainExplanation;

  @NonNull
  public final TextView textViewAcquisitionGainTitle;

  @NonNull
  public final TextView textViewAcquisitionImagesNumberExplanation;

  @NonNull
  public final TextView textViewAcquisitionImagesNumberSizeEstimation;

  @NonNull
  public final TextView textViewAcquisitionImagesNumberTitle;

  @NonNull
  public final TextView textViewAcquisitionImagesProgress;

  @NonNull
  public final TextView textViewAcquisitionTimeRemaining;

  @NonNull
  public final TextView textViewAcquisitionUsbStorage;

  /**
   * The only field typed MaterialTextView rather than TextView; a plain TextView under
   * R.id.text_view_appbar_label would fail the typed assignment in bind.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewStorageType;

  public FragmentAcquisitionExpertModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarAcquisition, @NonNull Button buttonAcquisitionAbort,
      @NonNull Button buttonAcquisitionAction, @NonNull Button buttonAcquisitionFlipBoth,
      @NonNull Button buttonAcquisitionFlipFlip, @NonNull Button buttonAcquisitionFlipNoFlip,
      @NonNull ImageButton buttonAcquisitionGoBack, @NonNull View dividerAcquisition,
      @NonNull EditText editTextAcquisitionExposure,
      @NonNull EditText editTextAcquisitionFolderName, @NonNull EditText editTextAcquisitionGain,
      @NonNull EditText editTextAcquisitionImagesNumber,
      @NonNull HorizontalScrollView horizontalScrollAcquisitionFlipValue,
      @NonNull ImageView imageViewAcquisitionFinished, @NonNull ImageView imageViewNoUsb,
      @NonNull ImageView imageViewUsb, @NonNull ScrollView layoutAcquisitionBeforeStart,
      @NonNull LinearLayout layoutAcquisitionExposure,
      @NonNull ConstraintLayout layoutAcquisitionFinished,
      @NonNull LinearLayout layoutAcquisitionGain,
      @NonNull LinearLayout layoutAcquisitionImagesNumber,
      @NonNull ConstraintLayout layoutAcquisitionInProgress,
      @NonNull ConstraintLayout layoutAcquisitionUsbConnected,
      @NonNull ConstraintLayout layoutAcquisitionUsbNotConnected,
      @NonNull CircularProgressIndicator progressAcquisitionOperationInProgress,
      @NonNull LinearProgressIndicator progressAcquisitionUsbStorage,
      @NonNull TextView textViewAcquisitionExplanation,
      @NonNull TextView textViewAcquisitionExposureExplanation,
      @NonNull TextView textViewAcquisitionExposureTitle,
      @NonNull TextView textViewAcquisitionFinished,
      @NonNull TextView textViewAcquisitionFinishedExplanation,
      @NonNull TextView textViewAcquisitionFlipExplanation,
      @NonNull TextView textViewAcquisitionFlipTitle,
      @NonNull TextView textViewAcquisitionFolderExplanation,
      @NonNull TextView textViewAcquisitionFolderTitle,
      @NonNull TextView textViewAcquisitionGainExplanation,
      @NonNull TextView textViewAcquisitionGainTitle,
      @NonNull TextView textViewAcquisitionImagesNumberExplanation,
      @NonNull TextView textViewAcquisitionImagesNumberSizeEstimation,
      @NonNull TextView textViewAcquisitionImagesNumberTitle,
      @NonNull TextView textViewAcquisitionImagesProgress,
      @NonNull TextView textViewAcquisitionTimeRemaining,
      @NonNull TextView textViewAcquisitionUsbStorage,
      @NonNull MaterialTextView textViewAppbarLabel, @NonNull TextView textViewStorageType) {
    // Only field assignments follow and no view is touched, so constructing the binding does not
    // change the view hierarchy.
    this.rootView = rootView;
    this.appbarAcquisition = appbarAcquisition;
    this.buttonAcquisitionAbort = buttonAcquisitionAbort;
    this.buttonAcquisitionAction = buttonAcquisitionAction;
    this.buttonAcquisitionFlipBoth = buttonAcquisitionFlipBoth;
    this.buttonAcquisitionFlipFlip = buttonAcquisitionFlipFlip;
    this.buttonAcquisitionFlipNoFlip = buttonAcquisitionFlipNoFlip;
    this.buttonAcquisitionGoBack = buttonAcquisitionGoBack;
    this.dividerAcquisition = dividerAcquisition;
    this.editTextAcquisitionExposure = editTextAcquisitionExposure;
    this.editTextAcquisitionFolderName = editTextAcquisitionFolderName;
    this.editTextAcquisitionGain = editTextAcquisitionGain;
    this.editTextAcquisitionImagesNumber = editTextAcquisitionImagesNumber;
    this.horizontalScrollAcquisitionFlipValue = horizontalScrollAcquisitionFlipValue;
    this.imageViewAcquisitionFinished = imageViewAcquisitionFinished;
    this.imageViewNoUsb = imageViewNoUsb;
    this.imageViewUsb = imageViewUsb;
    this.layoutAcquisitionBeforeStart = layoutAcquisitionBeforeStart;
    this.layoutAcquisitionExposure = layoutAcquisitionExposure;
    this.layoutAcquisitionFinished = layoutAcquisitionFinished;
    this.layoutAcquisitionGain = layoutAcquisitionGain;
    this.layoutAcquisitionImagesNumber = layoutAcquisitionImagesNumber;
    this.layoutAcquisitionInProgress = layoutAcquisitionInProgress;
    this.layoutAcquisitionUsbConnected = layoutAcquisitionUsbConnected;
    this.layoutAcquisitionUsbNotConnected = layoutAcquisitionUsbNotConnected;
    this.progressAcquisitionOperationInProgress = progressAcquisitionOperationInProgress;
    this.progressAcquisitionUsbStorage = progressAcquisitionUsbStorage;
    this.textViewAcquisitionExplanation = textViewAcquisitionExplanation;
    this.textViewAcquisitionExposureExplanation = textViewAcquisitionExposureExplanation;
    this.textViewAcquisitionExposureTitle = textViewAcquisitionExposureTitle;
    this.textViewAcquisitionFinished = textViewAcquisitionFinished;
    this.textViewAcquisitionFinishedExplanation = textViewAcquisitionFinishedExplanation;
    this.textViewAcquisitionFlipExplanation = textViewAcquisitionFlipExplanation;
    this.textViewAcquisitionFlipTitle = textViewAcquisitionFlipTitle;
    this.textViewAcquisitionFolderExplanation = textViewAcquisitionFolderExplanation;
    this.textViewAcquisitionFolderTitle = textViewAcquisitionFolderTitle;
    this.textViewAcquisitionGainExplanation = textViewAcquisitionGainExplanation;
    this.textViewAcquisitionGainTitle = textViewAcquisitionGainTitle;
    this.textViewAcquisitionImagesNumberExplanation = textViewAcquisitionImagesNumberExplanation;
    this.textViewAcquisitionImagesNumberSizeEstimation = textViewAcquisitionImagesNumberSizeEstimation;
    this.textViewAcquisitionImagesNumberTitle = textViewAcquisitionImagesNumberTitle;
    this.textViewAcquisitionImagesProgress = textViewAcquisitionImagesProgress;
    this.textViewAcquisitionTimeRemaining = textViewAcquisitionTimeRemaining;
    this.textViewAcquisitionUsbStorage = textViewAcquisitionUsbStorage;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewStorageType = textViewStorageType;
  }

  /**
   * Implements ViewBinding, so code that holds only the interface can still reach the root; the
   * return type narrows View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field set in the constructor, which bind fills with the same root view it was
    // given.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentAcquisitionExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from the
    // parent while returning the inflated root itself, not the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_acquisition_expert_mode, parent, false);
    // The root is attached here by hand, so the view given to bind is the layout root whichever
    // way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, the NullPointerException from bind comes out here, after
    // any attach step has already added the root to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, for example a root created elsewhere.
   * On success every field is non-null; on failure no binding is built and the exception
   * propagates.
   */
  @NonNull
  public static FragmentAcquisitionExpertModeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error code after it. The
    // return inside the block is the only normal exit, so reaching the code after the block means
    // id holds the ID that was not found.
    missingId: {
      // id is reassigned before each lookup and never after it, so its value at any break is the
      // ID of the lookup that has just returned null.
      id = R.id.appbar_acquisition;
      // The generic lookup takes its type from this local, so a view with the right ID but an
      // unrelated class fails at this assignment with ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout appbarAcquisition = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the remaining 44 lookups, and the views found earlier are dropped with
      // their locals.
      if (appbarAcquisition == null) {
        break missingId;
      }

      id = R.id.button_acquisition_abort;
      Button buttonAcquisitionAbort = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionAbort == null) {
        break missingId;
      }

      id = R.id.button_acquisition_action;
      Button buttonAcquisitionAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionAction == null) {
        break missingId;
      }

      id = R.id.button_acquisition_flip_both;
      Button buttonAcquisitionFlipBoth = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionFlipBoth == null) {
        break missingId;
      }

      id = R.id.button_acquisition_flip_flip;
      Button buttonAcquisitionFlipFlip = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionFlipFlip == null) {
        break missingId;
      }

      id = R.id.button_acquisition_flip_no_flip;
      Button buttonAcquisitionFlipNoFlip = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionFlipNoFlip == null) {
        break missingId;
      }

      id = R.id.button_acquisition_go_back;
      ImageButton buttonAcquisitionGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcquisitionGoBack == null) {
        break missingId;
      }

      // Any view class passes this lookup, because the local is typed View.
      id = R.id.divider_acquisition;
      View dividerAcquisition = ViewBindings.findChildViewById(rootView, id);
      if (dividerAcquisition == null) {
        break missingId;
      }

      id = R.id.edit_text_acquisition_exposure;
      EditText editTextAcquisitionExposure = ViewBindings.findChildViewById(rootView, id);
      if (editTextAcquisitionExposure == null) {
        break missingId;
      }

      id = R.id.edit_text_acquisition_folder_name;
      EditText editTextAcquisitionFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAcquisitionFolderName == null) {
        break missingId;
      }

      id = R.id.edit_text_acquisition_gain;
      EditText editTextAcquisitionGain = ViewBindings.findChildViewById(rootView, id);
      if (editTextAcquisitionGain == null) {
        break missingId;
      }

      // Worked case: if only edit_text_acquisition_images_number were absent, the first 11 lookups
      // succeed, this one returns null, and id still equals
      // R.id.edit_text_acquisition_images_number when control reaches the error code.
      id = R.id.edit_text_acquisition_images_number;
      EditText editTextAcquisitionImagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAcquisitionImagesNumber == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_acquisition_flip_value;
      HorizontalScrollView horizontalScrollAcquisitionFlipValue = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollAcquisitionFlipValue == null) {
        break missingId;
      }

      id = R.id.image_view_acquisition_finished;
      ImageView imageViewAcquisitionFinished = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAcquisitionFinished == null) {
        break missingId;
      }

      id = R.id.image_view_no_usb;
      ImageView imageViewNoUsb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoUsb == null) {
        break missingId;
      }

      id = R.id.image_view_usb;
      ImageView imageViewUsb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUsb == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_before_start;
      ScrollView layoutAcquisitionBeforeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionBeforeStart == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_exposure;
      LinearLayout layoutAcquisitionExposure = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionExposure == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_finished;
      ConstraintLayout layoutAcquisitionFinished = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionFinished == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_gain;
      LinearLayout layoutAcquisitionGain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionGain == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_images_number;
      LinearLayout layoutAcquisitionImagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionImagesNumber == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_in_progress;
      ConstraintLayout layoutAcquisitionInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionInProgress == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_usb_connected;
      ConstraintLayout layoutAcquisitionUsbConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionUsbConnected == null) {
        break missingId;
      }

      id = R.id.layout_acquisition_usb_not_connected;
      ConstraintLayout layoutAcquisitionUsbNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcquisitionUsbNotConnected == null) {
        break missingId;
      }

      // The two progress lookups expect the Material indicator classes, so replacing either
      // element in the layout with a framework ProgressBar breaks binding at these assignments.
      id = R.id.progress_acquisition_operation_in_progress;
      CircularProgressIndicator progressAcquisitionOperationInProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressAcquisitionOperationInProgress == null) {
        break missingId;
      }

      id = R.id.progress_acquisition_usb_storage;
      LinearProgressIndicator progressAcquisitionUsbStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressAcquisitionUsbStorage == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_explanation;
      TextView textViewAcquisitionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_exposure_explanation;
      TextView textViewAcquisitionExposureExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionExposureExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_exposure_title;
      TextView textViewAcquisitionExposureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionExposureTitle == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_finished;
      TextView textViewAcquisitionFinished = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFinished == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_finished_explanation;
      TextView textViewAcquisitionFinishedExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFinishedExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_flip_explanation;
      TextView textViewAcquisitionFlipExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFlipExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_flip_title;
      TextView textViewAcquisitionFlipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFlipTitle == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_folder_explanation;
      TextView textViewAcquisitionFolderExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFolderExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_folder_title;
      TextView textViewAcquisitionFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionFolderTitle == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_gain_explanation;
      TextView textViewAcquisitionGainExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionGainExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_gain_title;
      TextView textViewAcquisitionGainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionGainTitle == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_images_number_explanation;
      TextView textViewAcquisitionImagesNumberExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionImagesNumberExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_images_number_size_estimation;
      TextView textViewAcquisitionImagesNumberSizeEstimation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionImagesNumberSizeEstimation == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_images_number_title;
      TextView textViewAcquisitionImagesNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionImagesNumberTitle == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_images_progress;
      TextView textViewAcquisitionImagesProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionImagesProgress == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_time_remaining;
      TextView textViewAcquisitionTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionTimeRemaining == null) {
        break missingId;
      }

      id = R.id.text_view_acquisition_usb_storage;
      TextView textViewAcquisitionUsbStorage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcquisitionUsbStorage == null) {
        break missingId;
      }

      // Expects MaterialTextView; the lookups that expect TextView also accept a MaterialTextView,
      // because it is a TextView subclass, but this one does not accept a plain TextView.
      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      // The last of the 45 lookups; if it succeeds, every local is non-null and the return below
      // is reached.
      id = R.id.text_view_storage_type;
      TextView textViewStorageType = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorageType == null) {
        break missingId;
      }

      // The cast applies to the view that was passed in, not to a found child, so a root of
      // another class throws ClassCastException here even after all 45 lookups succeed. Argument
      // order must match the constructor's parameter list exactly.
      return new FragmentAcquisitionExpertModeBinding((ConstraintLayout) rootView, appbarAcquisition,
          buttonAcquisitionAbort, buttonAcquisitionAction, buttonAcquisitionFlipBoth,
          buttonAcquisitionFlipFlip, buttonAcquisitionFlipNoFlip, buttonAcquisitionGoBack,
          dividerAcquisition, editTextAcquisitionExposure, editTextAcquisitionFolderName,
          editTextAcquisitionGain, editTextAcquisitionImagesNumber,
          horizontalScrollAcquisitionFlipValue, imageViewAcquisitionFinished, imageViewNoUsb,
          imageViewUsb, layoutAcquisitionBeforeStart, layoutAcquisitionExposure,
          layoutAcquisitionFinished, layoutAcquisitionGain, layoutAcquisitionImagesNumber,
          layoutAcquisitionInProgress, layoutAcquisitionUsbConnected, layoutAcquisitionUsbNotConnected,
          progressAcquisitionOperationInProgress, progressAcquisitionUsbStorage,
          textViewAcquisitionExplanation, textViewAcquisitionExposureExplanation,
          textViewAcquisitionExposureTitle, textViewAcquisitionFinished,
          textViewAcquisitionFinishedExplanation, textViewAcquisitionFlipExplanation,
          textViewAcquisitionFlipTitle, textViewAcquisitionFolderExplanation,
          textViewAcquisitionFolderTitle, textViewAcquisitionGainExplanation,
          textViewAcquisitionGainTitle, textViewAcquisitionImagesNumberExplanation,
          textViewAcquisitionImagesNumberSizeEstimation, textViewAcquisitionImagesNumberTitle,
          textViewAcquisitionImagesProgress, textViewAcquisitionTimeRemaining,
          textViewAcquisitionUsbStorage, textViewAppbarLabel, textViewStorageType);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry,
    // for example one ending in id/edit_text_acquisition_gain, so the message names the layout
    // element instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout lacking
    // one of these views. The message reports one ID only, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
