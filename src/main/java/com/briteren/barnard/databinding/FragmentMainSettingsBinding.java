/*
 * Binds the views of a settings layout into final fields: two Buttons, a SwitchMaterial, a
 * CustomToolbar, and several ConstraintLayout, ImageView and TextView children. inflate builds the
 * tree from the layout resource, then bind looks up nineteen children by id in a fixed order. It
 * either returns a complete binding or throws a NullPointerException naming the first absent id.
 * Nothing is shared between instances; each bind call creates a fresh object tied to the tree
 * passed in.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentMainSettingsBinding implements ViewBinding {
  /**
   * The only field not found by id: it is the view passed to bind, cast to ConstraintLayout, and
   * it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSettingsDebug;

  @NonNull
  public final Button buttonSettingsLogout;

  @NonNull
  public final ImageView imageViewSettingsAbout;

  @NonNull
  public final ImageView imageViewSettingsEdit;

  @NonNull
  public final ImageView imageViewSettingsHelp;

  @NonNull
  public final ImageView imageViewSettingsSettings;

  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutEditProfil;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutNightMode;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ConstraintLayout layoutSuggest;

  @NonNull
  public final CustomToolbar mainSettingsToolbar;

  @NonNull
  public final SwitchMaterial switchSettingsNightMode;

  @NonNull
  public final TextView textViewSettingsAbout;

  @NonNull
  public final TextView textViewSettingsEdit;

  @NonNull
  public final TextView textViewSettingsHelp;

  @NonNull
  public final TextView textViewSettingsSettings;

  @NonNull
  public final TextView textViewSettingsSuggest;

  /**
   * Takes the root plus nineteen children, all marked non-null. bind supplies them only after
   * every lookup has succeeded; direct callers must pass views of the matching classes themselves.
   */
  public FragmentMainSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSettingsDebug, @NonNull Button buttonSettingsLogout,
      @NonNull ImageView imageViewSettingsAbout, @NonNull ImageView imageViewSettingsEdit,
      @NonNull ImageView imageViewSettingsHelp, @NonNull ImageView imageViewSettingsSettings,
      @NonNull ConstraintLayout layoutAbout, @NonNull ConstraintLayout layoutEditProfil,
      @NonNull ConstraintLayout layoutHelp, @NonNull ConstraintLayout layoutNightMode,
      @NonNull ConstraintLayout layoutSettings, @NonNull ConstraintLayout layoutSuggest,
      @NonNull CustomToolbar mainSettingsToolbar,
      @NonNull SwitchMaterial switchSettingsNightMode, @NonNull TextView textViewSettingsAbout,
      @NonNull TextView textViewSettingsEdit, @NonNull TextView textViewSettingsHelp,
      @NonNull TextView textViewSettingsSettings, @NonNull TextView textViewSettingsSuggest) {
    this.rootView = rootView;
    this.buttonSettingsDebug = buttonSettingsDebug;
    this.buttonSettingsLogout = buttonSettingsLogout;
    this.imageViewSettingsAbout = imageViewSettingsAbout;
    this.imageViewSettingsEdit = imageViewSettingsEdit;
    this.imageViewSettingsHelp = imageViewSettingsHelp;
    this.imageViewSettingsSettings = imageViewSettingsSettings;
    this.layoutAbout = layoutAbout;
    this.layoutEditProfil = layoutEditProfil;
    this.layoutHelp = layoutHelp;
    this.layoutNightMode = layoutNightMode;
    this.layoutSettings = layoutSettings;
    this.layoutSuggest = layoutSuggest;
    this.mainSettingsToolbar = mainSettingsToolbar;
    this.switchSettingsNightMode = switchSettingsNightMode;
    this.textViewSettingsAbout = textViewSettingsAbout;
    this.textViewSettingsEdit = textViewSettingsEdit;
    this.textViewSettingsHelp = textViewSettingsHelp;
    this.textViewSettingsSettings = textViewSettingsSettings;
    this.textViewSettingsSuggest = textViewSettingsSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; addView below does that, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, starting with button_settings_debug. When several views are
    // missing, only the first in this sequence is reported.
    missingId: {
      // id is assigned before each lookup so that a break leaves it on the failed id. For example,
      // if only layout_night_mode were absent, the nine lookups before it would succeed and the
      // message would name that id.
      id = R.id.button_settings_debug;
      // findChildViewById returns null for an id it cannot find under rootView, which takes the
      // break. A view of the wrong class is not null, so it throws ClassCastException at this
      // assignment instead.
      Button buttonSettingsDebug = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsDebug == null) {
        break missingId;
      }

      id = R.id.button_settings_logout;
      Button buttonSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsLogout == null) {
        break missingId;
      }

      id = R.id.image_view_settings_about;
      ImageView imageViewSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsAbout == null) {
        break missingId;
      }

      id = R.id.image_view_settings_edit;
      ImageView imageViewSettingsEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsEdit == null) {
        break missingId;
      }

      id = R.id.image_view_settings_help;
      ImageView imageViewSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsHelp == null) {
        break missingId;
      }

      id = R.id.image_view_settings_settings;
      ImageView imageViewSettingsSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsSettings == null) {
        break missingId;
      }

      id = R.id.layout_about;
      ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_edit_profil;
      ConstraintLayout layoutEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfil == null) {
        break missingId;
      }

      id = R.id.layout_help;
      ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_night_mode;
      ConstraintLayout layoutNightMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightMode == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_suggest;
      ConstraintLayout layoutSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggest == null) {
        break missingId;
      }

      id = R.id.main_settings_toolbar;
      CustomToolbar mainSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.switch_settings_night_mode;
      SwitchMaterial switchSettingsNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsNightMode == null) {
        break missingId;
      }

      id = R.id.text_view_settings_about;
      TextView textViewSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAbout == null) {
        break missingId;
      }

      id = R.id.text_view_settings_edit;
      TextView textViewSettingsEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsEdit == null) {
        break missingId;
      }

      id = R.id.text_view_settings_help;
      TextView textViewSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsHelp == null) {
        break missingId;
      }

      id = R.id.text_view_settings_settings;
      TextView textViewSettingsSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsSettings == null) {
        break missingId;
      }

      id = R.id.text_view_settings_suggest;
      TextView textViewSettingsSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsSuggest == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeded. A root that is not a ConstraintLayout
      // therefore still reports a missing child first, if one is absent.
      return new FragmentMainSettingsBinding((ConstraintLayout) rootView, buttonSettingsDebug,
          buttonSettingsLogout, imageViewSettingsAbout, imageViewSettingsEdit, imageViewSettingsHelp,
          imageViewSettingsSettings, layoutAbout, layoutEditProfil, layoutHelp, layoutNightMode,
          layoutSettings, layoutSuggest, mainSettingsToolbar, switchSettingsNightMode,
          textViewSettingsAbout, textViewSettingsEdit, textViewSettingsHelp, textViewSettingsSettings,
          textViewSettingsSuggest);
    }
    // The resource name of the failed id becomes the exception message. The lookup order above
    // decides which name appears when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
