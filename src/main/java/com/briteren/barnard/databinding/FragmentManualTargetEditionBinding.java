/*
 * Builds and holds typed references to the views of the fragment_manual_target_edition layout, so
 * callers reach each view through a final field instead of their own lookups. inflate creates the
 * view tree from that layout and passes its root to bind. bind finds every required child by id,
 * in a fixed order, and only when all of them are present calls the constructor, which stores
 * them; getRoot then hands back the root to be shown. A missing view stops bind with a
 * NullPointerException naming the first absent id, so a binding object never exists with a gap.
 * All fields are final and set once, so one binding always refers to the views of the single tree
 * it was built from.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.ExpendableBlock;

/**
 * A ViewBinding for one layout: forty child views plus the root, each exposed as a public final
 * field whose type matches the class bind expects for that id.
 */
public final class FragmentManualTargetEditionBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns; bind fills it by casting the view
   * it was given, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, separate from rootView itself; any view of the
   * tree is reached through these fields only after bind has found it.
   */
  @NonNull
  public final ConstraintLayout appbarObservatories;

  /**
   * The eight Buttons from here down are each looked up separately by bind; nothing in this class
   * ties them together as a group or tracks which one is selected.
   */
  @NonNull
  public final Button buttonManualTargetAction;

  /**
   * First of the three pointing algorithm buttons (Auto, Direct, Indirect); any grouping or
   * exclusive choice among them has to be done by the code that uses the binding.
   */
  @NonNull
  public final Button buttonManualTargetPointingAlgorithmAuto;

  @NonNull
  public final Button buttonManualTargetPointingAlgorithmDirect;

  @NonNull
  public final Button buttonManualTargetPointingAlgorithmIndirect;

  /**
   * First of the four target type buttons (Cluster, Galaxy, Nebula, Star), stored here like the
   * others, with no state of their own.
   */
  @NonNull
  public final Button buttonManualTargetTypeCluster;

  @NonNull
  public final Button buttonManualTargetTypeGalaxy;

  @NonNull
  public final Button buttonManualTargetTypeNebula;

  @NonNull
  public final Button buttonManualTargetTypeStar;

  /**
   * An ImageButton rather than a Button, so bind looks it up with that type and a view of another
   * class under this id would fail the cast.
   */
  @NonNull
  public final ImageButton buttonObservatoriesGoBack;

  /**
   * With the DeMinutes and DeSecondes fields, one of three separate EditTexts for a declination
   * value; the binding holds only the views, so any parsing, range check or joining of the three
   * parts lives in the code that reads them.
   */
  @NonNull
  public final EditText editTextManualTargetDeDegres;

  @NonNull
  public final EditText editTextManualTargetDeMinutes;

  @NonNull
  public final EditText editTextManualTargetDeSecondes;

  @NonNull
  public final EditText editTextManualTargetExposure;

  /**
   * Gain and exposure are plain EditTexts here; any numeric limit has to come from the layout or
   * from the caller, since this class reads no text.
   */
  @NonNull
  public final EditText editTextManualTargetGain;

  @NonNull
  public final EditText editTextManualTargetName;

  /**
   * RaHours, RaMinutes and RaSecondes are three independent EditTexts; combining them into one
   * right ascension is left to the code that reads them.
   */
  @NonNull
  public final EditText editTextManualTargetRaHours;

  @NonNull
  public final EditText editTextManualTargetRaMinutes;

  @NonNull
  public final EditText editTextManualTargetRaSecondes;

  /**
   * First of seven ExpendableBlock fields, a project component from ui.component; bind finds it by
   * id like any view, and its expand behaviour is not used or changed here.
   */
  @NonNull
  public final ExpendableBlock expendableManualTargetDeclination;

  @NonNull
  public final ExpendableBlock expendableManualTargetExposure;

  @NonNull
  public final ExpendableBlock expendableManualTargetGain;

  @NonNull
  public final ExpendableBlock expendableManualTargetName;

  @NonNull
  public final ExpendableBlock expendableManualTargetPointingAlgorithm;

  @NonNull
  public final ExpendableBlock expendableManualTargetRightAscension;

  @NonNull
  public final ExpendableBlock expendableManualTargetType;

  /**
   * The two HorizontalScrollViews are stored as found; the buttons they may contain are still
   * reached through their own fields, not through these views.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollManualTargetPointingAlgorithmValue;

  @NonNull
  public final HorizontalScrollView horizontalScrollManualTargetTypeValue;

  /**
   * The TextInputLayout and editTextManualTargetName are two distinct views with two ids, so each
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutManualTargetName;

  /**
   * The eight LinearLayouts from here down are containers looked up by their own ids; having them
   * as fields lets callers show, hide or style a whole row at once.
   */
  @NonNull
  public final LinearLayout layoutManualTargetDeDegres;

  @NonNull
  public final LinearLayout layoutManualTargetDeMinutes;

  @NonNull
  public final LinearLayout layoutManualTargetDeSecondes;

  @NonNull
  public final LinearLayout layoutManualTargetExposure;

  @NonNull
  public final LinearLayout layoutManualTargetGain;

  @NonNull
  public final LinearLayout layoutManualTargetRaHours;

  @NonNull
  public final LinearLayout layoutManualTargetRaMinutes;

  @NonNull
  public final LinearLayout layoutManualTargetRaSecondes;

  /**
   * A SwitchCompat kept apart from the DeDegres, DeMinutes and DeSecondes fields; this class does
   * not apply its state to any of those values.
   */
  @NonNull
  public final SwitchCompat switchManualTargetDeclinationSign;

  @NonNull
  public final TextView textViewAppbarLabel;

  /**
   * Last field, matching the last lookup in bind; the ids are searched in the same order as these
   * fields, so the first missing one in that order is the one reported.
   */
  @NonNull
  public final TextView textViewManualTargetDeDegresSign;

  public FragmentManualTargetEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarObservatories, @NonNull Button buttonManualTargetAction,
      @NonNull Button buttonManualTargetPointingAlgorithmAuto,
      @NonNull Button buttonManualTargetPointingAlgorithmDirect,
      @NonNull Button buttonManualTargetPointingAlgorithmIndirect,
      @NonNull Button buttonManualTargetTypeCluster, @NonNull Button buttonManualTargetTypeGalaxy,
      @NonNull Button buttonManualTargetTypeNebula, @NonNull Button buttonManualTargetTypeStar,
      @NonNull ImageButton buttonObservatoriesGoBack,
      @NonNull EditText editTextManualTargetDeDegres,
      @NonNull EditText editTextManualTargetDeMinutes,
      @NonNull EditText editTextManualTargetDeSecondes,
      @NonNull EditText editTextManualTargetExposure, @NonNull EditText editTextManualTargetGain,
      @NonNull EditText editTextManualTargetName, @NonNull EditText editTextManualTargetRaHours,
      @NonNull EditText editTextManualTargetRaMinutes,
      @NonNull EditText editTextManualTargetRaSecondes,
      @NonNull ExpendableBlock expendableManualTargetDeclination,
      @NonNull ExpendableBlock expendableManualTargetExposure,
      @NonNull ExpendableBlock expendableManualTargetGain,
      @NonNull ExpendableBlock expendableManualTargetName,
      @NonNull ExpendableBlock expendableManualTargetPointingAlgorithm,
      @NonNull ExpendableBlock expendableManualTargetRightAscension,
      @NonNull ExpendableBlock expendableManualTargetType,
      @NonNull HorizontalScrollView horizontalScrollManualTargetPointingAlgorithmValue,
      @NonNull HorizontalScrollView horizontalScrollManualTargetTypeValue,
      @NonNull TextInputLayout inputLayoutManualTargetName,
      @NonNull LinearLayout layoutManualTargetDeDegres,
      @NonNull LinearLayout layoutManualTargetDeMinutes,
      @NonNull LinearLayout layoutManualTargetDeSecondes,
      @NonNull LinearLayout layoutManualTargetExposure,
      @NonNull LinearLayout layoutManualTargetGain, @NonNull LinearLayout layoutManualTargetRaHours,
      @NonNull LinearLayout layoutManualTargetRaMinutes,
      @NonNull LinearLayout layoutManualTargetRaSecondes,
      @NonNull SwitchCompat switchManualTargetDeclinationSign,
      @NonNull TextView textViewAppbarLabel, @NonNull TextView textViewManualTargetDeDegresSign) {
    this.rootView = rootView;
    this.appbarObservatories = appbarObservatories;
    this.buttonManualTargetAction = buttonManualTargetAction;
    this.buttonManualTargetPointingAlgorithmAuto = buttonManualTargetPointingAlgorithmAuto;
    this.buttonManualTargetPointingAlgorithmDirect = buttonManualTargetPointingAlgorithmDirect;
    this.buttonManualTargetPointingAlgorithmIndirect = buttonManualTargetPointingAlgorithmIndirect;
    this.buttonManualTargetTypeCluster = buttonManualTargetTypeCluster;
    this.buttonManualTargetTypeGalaxy = buttonManualTargetTypeGalaxy;
    this.buttonManualTargetTypeNebula = buttonManualTargetTypeNebula;
    this.buttonManualTargetTypeStar = buttonManualTargetTypeStar;
    this.buttonObservatoriesGoBack = buttonObservatoriesGoBack;
    this.editTextManualTargetDeDegres = editTextManualTargetDeDegres;
    this.editTextManualTargetDeMinutes = editTextManualTargetDeMinutes;
    this.editTextManualTargetDeSecondes = editTextManualTargetDeSecondes;
    this.editTextManualTargetExposure = editTextManualTargetExposure;
    this.editTextManualTargetGain = editTextManualTargetGain;
    this.editTextManualTargetName = editTextManualTargetName;
    this.editTextManualTargetRaHours = editTextManualTargetRaHours;
    this.editTextManualTargetRaMinutes = editTextManualTargetRaMinutes;
    this.editTextManualTargetRaSecondes = editTextManualTargetRaSecondes;
    this.expendableManualTargetDeclination = expendableManualTargetDeclination;
    this.expendableManualTargetExposure = expendableManualTargetExposure;
    this.expendableManualTargetGain = expendableManualTargetGain;
    this.expendableManualTargetName = expendableManualTargetName;
    this.expendableManualTargetPointingAlgorithm = expendableManualTargetPointingAlgorithm;
    this.expendableManualTargetRightAscension = expendableManualTargetRightAscension;
    this.expendableManualTargetType = expendableManualTargetType;
    this.horizontalScrollManualTargetPointingAlgorithmValue = horizontalScrollManualTargetPointingAlgorithmValue;
    this.horizontalScrollManualTargetTypeValue = horizontalScrollManualTargetTypeValue;
    this.inputLayoutManualTargetName = inputLayoutManualTargetName;
    this.layoutManualTargetDeDegres = layoutManualTargetDeDegres;
    this.layoutManualTargetDeMinutes = layoutManualTargetDeMinutes;
    this.layoutManualTargetDeSecondes = layoutManualTargetDeSecondes;
    this.layoutManualTargetExposure = layoutManualTargetExposure;
    this.layoutManualTargetGain = layoutManualTargetGain;
    this.layoutManualTargetRaHours = layoutManualTargetRaHours;
    this.layoutManualTargetRaMinutes = layoutManualTargetRaMinutes;
    this.layoutManualTargetRaSecondes = layoutManualTargetRaSecondes;
    this.switchManualTargetDeclinationSign = switchManualTargetDeclinationSign;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewManualTargetDeDegresSign = textViewManualTargetDeDegresSign;
  }

  /**
   * Required by ViewBinding; returns the same root on every call, the view bind received, which is
   * also the view inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it;
   * with false, parent may be null and only affects how the root's layout parameters are built.
   */
  @NonNull
  public static FragmentManualTargetEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent rather
    // than the new view, and bind needs the inflated root to cast and search.
    View root = inflater.inflate(R.layout.fragment_manual_target_edition, parent, false);
    // Attaching after inflation, not during it, keeps root as the value passed to bind, whichever
    // choice the caller made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after the root may already have been added to parent, so
    // on failure the caller's parent can still hold the partly used view.
    return bind(root);
  }

  /**
   * Works on an already inflated tree, so it serves both inflate and code that inflated the layout
   * by other means; it never creates views.
   */
  @NonNull
  public static FragmentManualTargetEditionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search
    // and its id is reported in the exception below.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out of it, and the only way
    // to leave it normally is the return at its end, so code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it still holds the id that
      // failed; the assignment must stay ahead of the call for the error message to name the right
      // view.
      id = R.id.appbar_observatories;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this id but a different class throws ClassCastException here rather than returning
      // null.
      ConstraintLayout appbarObservatories = ViewBindings.findChildViewById(rootView, id);
      if (appbarObservatories == null) {
        // Example: if appbar_observatories is absent, id stays R.id.appbar_observatories, none of
        // the later thirty-nine lookups run, and the exception names that id.
        break missingId;
      }

      id = R.id.button_manual_target_action;
      Button buttonManualTargetAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetAction == null) {
        break missingId;
      }

      id = R.id.button_manual_target_pointing_algorithm_auto;
      Button buttonManualTargetPointingAlgorithmAuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetPointingAlgorithmAuto == null) {
        break missingId;
      }

      id = R.id.button_manual_target_pointing_algorithm_direct;
      Button buttonManualTargetPointingAlgorithmDirect = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetPointingAlgorithmDirect == null) {
        break missingId;
      }

      id = R.id.button_manual_target_pointing_algorithm_indirect;
      Button buttonManualTargetPointingAlgorithmIndirect = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetPointingAlgorithmIndirect == null) {
        break missingId;
      }

      id = R.id.button_manual_target_type_cluster;
      Button buttonManualTargetTypeCluster = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetTypeCluster == null) {
        break missingId;
      }

      id = R.id.button_manual_target_type_galaxy;
      Button buttonManualTargetTypeGalaxy = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetTypeGalaxy == null) {
        break missingId;
      }

      id = R.id.button_manual_target_type_nebula;
      Button buttonManualTargetTypeNebula = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetTypeNebula == null) {
        break missingId;
      }

      id = R.id.button_manual_target_type_star;
      Button buttonManualTargetTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualTargetTypeStar == null) {
        break missingId;
      }

      // Same pattern continues; each step adds one more required id, and adding a view to the
      // binding means adding a field, a constructor parameter and a step like these in matching
      // order.
      id = R.id.button_observatories_go_back;
      ImageButton buttonObservatoriesGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonObservatoriesGoBack == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_de_degres;
      EditText editTextManualTargetDeDegres = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetDeDegres == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_de_minutes;
      EditText editTextManualTargetDeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetDeMinutes == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_de_secondes;
      EditText editTextManualTargetDeSecondes = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetDeSecondes == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_exposure;
      EditText editTextManualTargetExposure = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetExposure == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_gain;
      EditText editTextManualTargetGain = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetGain == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_name;
      EditText editTextManualTargetName = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetName == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_ra_hours;
      EditText editTextManualTargetRaHours = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetRaHours == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_ra_minutes;
      EditText editTextManualTargetRaMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetRaMinutes == null) {
        break missingId;
      }

      id = R.id.edit_text_manual_target_ra_secondes;
      EditText editTextManualTargetRaSecondes = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualTargetRaSecondes == null) {
        break missingId;
      }

      // ExpendableBlock lookups work as for the framework views; only the class of the found view
      // differs, and it must be an ExpendableBlock for the cast to pass.
      id = R.id.expendable_manual_target_declination;
      ExpendableBlock expendableManualTargetDeclination = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetDeclination == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_exposure;
      ExpendableBlock expendableManualTargetExposure = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetExposure == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_gain;
      ExpendableBlock expendableManualTargetGain = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetGain == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_name;
      ExpendableBlock expendableManualTargetName = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetName == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_pointing_algorithm;
      ExpendableBlock expendableManualTargetPointingAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetPointingAlgorithm == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_right_ascension;
      ExpendableBlock expendableManualTargetRightAscension = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetRightAscension == null) {
        break missingId;
      }

      id = R.id.expendable_manual_target_type;
      ExpendableBlock expendableManualTargetType = ViewBindings.findChildViewById(rootView, id);
      if (expendableManualTargetType == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_manual_target_pointing_algorithm_value;
      HorizontalScrollView horizontalScrollManualTargetPointingAlgorithmValue = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollManualTargetPointingAlgorithmValue == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_manual_target_type_value;
      HorizontalScrollView horizontalScrollManualTargetTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollManualTargetTypeValue == null) {
        break missingId;
      }

      id = R.id.input_layout_manual_target_name;
      TextInputLayout inputLayoutManualTargetName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutManualTargetName == null) {
        break missingId;
      }

      // Containers are required as strictly as inputs: a layout that drops one of these
      // LinearLayouts fails bind even if every EditText inside is present.
      id = R.id.layout_manual_target_de_degres;
      LinearLayout layoutManualTargetDeDegres = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetDeDegres == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_de_minutes;
      LinearLayout layoutManualTargetDeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetDeMinutes == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_de_secondes;
      LinearLayout layoutManualTargetDeSecondes = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetDeSecondes == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_exposure;
      LinearLayout layoutManualTargetExposure = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetExposure == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_gain;
      LinearLayout layoutManualTargetGain = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetGain == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_ra_hours;
      LinearLayout layoutManualTargetRaHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetRaHours == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_ra_minutes;
      LinearLayout layoutManualTargetRaMinutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetRaMinutes == null) {
        break missingId;
      }

      id = R.id.layout_manual_target_ra_secondes;
      LinearLayout layoutManualTargetRaSecondes = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualTargetRaSecondes == null) {
        break missingId;
      }

      // A view of plain Switch class under this id would not pass the cast to SwitchCompat, so the
      // layout must use this class for bind to work.
      id = R.id.switch_manual_target_declination_sign;
      SwitchCompat switchManualTargetDeclinationSign = ViewBindings.findChildViewById(rootView, id);
      if (switchManualTargetDeclinationSign == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      TextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      // Final lookup; once it succeeds, every local below is non-null, which is what lets the
      // constructor call pass them without further checks.
      id = R.id.text_view_manual_target_de_degres_sign;
      TextView textViewManualTargetDeDegresSign = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTargetDeDegresSign == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all forty lookups have already succeeded.
      return new FragmentManualTargetEditionBinding((ConstraintLayout) rootView,
          appbarObservatories, buttonManualTargetAction, buttonManualTargetPointingAlgorithmAuto,
          buttonManualTargetPointingAlgorithmDirect, buttonManualTargetPointingAlgorithmIndirect,
          buttonManualTargetTypeCluster, buttonManualTargetTypeGalaxy,
          buttonManualTargetTypeNebula, buttonManualTargetTypeStar, buttonObservatoriesGoBack,
          editTextManualTargetDeDegres, editTextManualTargetDeMinutes, editTextManualTargetDeSecondes,
          editTextManualTargetExposure, editTextManualTargetGain, editTextManualTargetName,
          editTextManualTargetRaHours, editTextManualTargetRaMinutes,
          editTextManualTargetRaSecondes, expendableManualTargetDeclination,
          expendableManualTargetExposure, expendableManualTargetGain, expendableManualTargetName,
          expendableManualTargetPointingAlgorithm, expendableManualTargetRightAscension,
          expendableManualTargetType, horizontalScrollManualTargetPointingAlgorithmValue,
          horizontalScrollManualTargetTypeValue, inputLayoutManualTargetName,
          layoutManualTargetDeDegres, layoutManualTargetDeMinutes, layoutManualTargetDeSecondes,
          layoutManualTargetExposure, layoutManualTargetGain, layoutManualTargetRaHours,
          layoutManualTargetRaMinutes, layoutManualTargetRaSecondes,
          switchManualTargetDeclinationSign, textViewAppbarLabel, textViewManualTargetDeDegresSign);
    }
    // Only reached through a break, so id holds the id of the first view that was not found.
    // getResourceName gives the full name, such as
    // "com.briteren.barnard:id/button_manual_target_action", which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned as null, so callers of bind and inflate never
    // hold a binding with a missing view; it is unchecked and goes up to whoever inflated the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
