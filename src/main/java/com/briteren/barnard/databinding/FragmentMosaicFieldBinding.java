/*
 * Binds the fragment_mosaic_field layout, whose sixteen required views mix platform widgets, a
 * ComposeView, a SwitchMaterial and the app's own scope, footer, field-content and toolbar views.
 * inflate produces the view tree and forwards its root to bind. bind resolves each view by id in a
 * fixed order and constructs the binding only when every lookup succeeds. The first id found
 * missing is turned into its resource name and thrown as a NullPointerException, so a binding
 * returned by bind never holds a null field.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.mosaic.field.MosaicFieldContentView;
import com.briteren.barnard.ui.mosaic.footer.MosaicFooterView;
import com.briteren.barnard.ui.mosaic.scope.ClassicScopeView;
import com.briteren.barnard.ui.mosaic.scope.MosaicScopeView;
import com.briteren.barnard.ui.mosaic.scope.VisorView;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentMosaicFieldBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout because bind casts the view it receives, so the layout's top-level
   * element has to be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout advancedSettingsContainer;

  @NonNull
  public final ClassicScopeView classicFieldScopeView;

  @NonNull
  public final VisorView crossScopeView;

  @NonNull
  public final MosaicFooterView mosaicFieldFooter;

  @NonNull
  public final ComposeView mosaicFieldObservationTypeSelector;

  @NonNull
  public final LinearLayout mosaicFieldPmnButtons;

  @NonNull
  public final Button mosaicFieldResetButton;

  @NonNull
  public final Button mosaicFieldSaveButton;

  @NonNull
  public final MosaicScopeView mosaicFieldScopeView;

  @NonNull
  public final Button mosaicFieldStartButton;

  @NonNull
  public final CustomToolbar mosaicFieldToolbar;

  @NonNull
  public final MosaicFieldContentView mosaicFieldView;

  @NonNull
  public final SwitchMaterial switchAdvancedResumable;

  @NonNull
  public final TextView textViewAdvancedExplanation;

  @NonNull
  public final TextView textViewAdvancedNotEnoughSpace;

  @NonNull
  public final TextView textViewAdvancedReadMore;

  /**
   * Assigns the views without checking them; calling it directly skips the lookups in bind, so
   * only bind ensures the fields match this layout.
   */
  public FragmentMosaicFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout advancedSettingsContainer,
      @NonNull ClassicScopeView classicFieldScopeView, @NonNull VisorView crossScopeView,
      @NonNull MosaicFooterView mosaicFieldFooter,
      @NonNull ComposeView mosaicFieldObservationTypeSelector,
      @NonNull LinearLayout mosaicFieldPmnButtons, @NonNull Button mosaicFieldResetButton,
      @NonNull Button mosaicFieldSaveButton, @NonNull MosaicScopeView mosaicFieldScopeView,
      @NonNull Button mosaicFieldStartButton, @NonNull CustomToolbar mosaicFieldToolbar,
      @NonNull MosaicFieldContentView mosaicFieldView,
      @NonNull SwitchMaterial switchAdvancedResumable,
      @NonNull TextView textViewAdvancedExplanation,
      @NonNull TextView textViewAdvancedNotEnoughSpace,
      @NonNull TextView textViewAdvancedReadMore) {
    this.rootView = rootView;
    this.advancedSettingsContainer = advancedSettingsContainer;
    this.classicFieldScopeView = classicFieldScopeView;
    this.crossScopeView = crossScopeView;
    this.mosaicFieldFooter = mosaicFieldFooter;
    this.mosaicFieldObservationTypeSelector = mosaicFieldObservationTypeSelector;
    this.mosaicFieldPmnButtons = mosaicFieldPmnButtons;
    this.mosaicFieldResetButton = mosaicFieldResetButton;
    this.mosaicFieldSaveButton = mosaicFieldSaveButton;
    this.mosaicFieldScopeView = mosaicFieldScopeView;
    this.mosaicFieldStartButton = mosaicFieldStartButton;
    this.mosaicFieldToolbar = mosaicFieldToolbar;
    this.mosaicFieldView = mosaicFieldView;
    this.switchAdvancedResumable = switchAdvancedResumable;
    this.textViewAdvancedExplanation = textViewAdvancedExplanation;
    this.textViewAdvancedNotEnoughSpace = textViewAdvancedNotEnoughSpace;
    this.textViewAdvancedReadMore = textViewAdvancedReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosaicFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root rather than parent; with a
    // non-null parent, LayoutInflater still derives the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_mosaic_field, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent fails here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosaicFieldBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every null lookup breaks to the error path below with id left at the failing
    // resource, and a full pass returns from inside the block.
    missingId: {
      id = R.id.advanced_settings_container;
      LinearLayout advancedSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsContainer == null) {
        break missingId;
      }

      id = R.id.classic_field_scope_view;
      // If the view under this id exists but is not a ClassicScopeView, the inferred cast throws
      // ClassCastException at this assignment instead of breaking out.
      ClassicScopeView classicFieldScopeView = ViewBindings.findChildViewById(rootView, id);
      if (classicFieldScopeView == null) {
        break missingId;
      }

      id = R.id.cross_scope_view;
      VisorView crossScopeView = ViewBindings.findChildViewById(rootView, id);
      if (crossScopeView == null) {
        break missingId;
      }

      id = R.id.mosaic_field_footer;
      MosaicFooterView mosaicFieldFooter = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldFooter == null) {
        break missingId;
      }

      id = R.id.mosaic_field_observation_type_selector;
      // The ComposeView is found like any other view; this lookup only confirms it is in the tree
      // and sets no content on it.
      ComposeView mosaicFieldObservationTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldObservationTypeSelector == null) {
        break missingId;
      }

      id = R.id.mosaic_field_pmn_buttons;
      LinearLayout mosaicFieldPmnButtons = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldPmnButtons == null) {
        break missingId;
      }

      id = R.id.mosaic_field_reset_button;
      Button mosaicFieldResetButton = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldResetButton == null) {
        break missingId;
      }

      id = R.id.mosaic_field_save_button;
      Button mosaicFieldSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldSaveButton == null) {
        break missingId;
      }

      id = R.id.mosaic_field_scope_view;
      MosaicScopeView mosaicFieldScopeView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldScopeView == null) {
        break missingId;
      }

      id = R.id.mosaic_field_start_button;
      Button mosaicFieldStartButton = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldStartButton == null) {
        break missingId;
      }

      id = R.id.mosaic_field_toolbar;
      CustomToolbar mosaicFieldToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldToolbar == null) {
        break missingId;
      }

      id = R.id.mosaic_field_view;
      MosaicFieldContentView mosaicFieldView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicFieldView == null) {
        break missingId;
      }

      id = R.id.switch_advanced_resumable;
      SwitchMaterial switchAdvancedResumable = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancedResumable == null) {
        break missingId;
      }

      id = R.id.text_view_advanced_explanation;
      TextView textViewAdvancedExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvancedExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_advanced_not_enough_space;
      TextView textViewAdvancedNotEnoughSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvancedNotEnoughSpace == null) {
        break missingId;
      }

      id = R.id.text_view_advanced_read_more;
      TextView textViewAdvancedReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvancedReadMore == null) {
        break missingId;
      }

      // All sixteen views are present when this runs; the root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentMosaicFieldBinding((ConstraintLayout) rootView, advancedSettingsContainer,
          classicFieldScopeView, crossScopeView, mosaicFieldFooter,
          mosaicFieldObservationTypeSelector, mosaicFieldPmnButtons, mosaicFieldResetButton,
          mosaicFieldSaveButton, mosaicFieldScopeView, mosaicFieldStartButton, mosaicFieldToolbar,
          mosaicFieldView, switchAdvancedResumable, textViewAdvancedExplanation,
          textViewAdvancedNotEnoughSpace, textViewAdvancedReadMore);
    }
    // Example: if mosaic_field_save_button is absent while the views before it exist, id holds
    // R.id.mosaic_field_save_button here, the message ends with its resource name, and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name makes a mismatch between layout and binding visible at bind
    // time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
