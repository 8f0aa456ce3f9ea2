/*
 * Holds direct references to the about-settings layout's views: a CustomToolbar and six text views
 * under a ConstraintLayout root. inflate builds R.layout.fragment_settings_about and passes its
 * root to bind. bind finds each child by id in a fixed order, then either returns a holder with
 * all eight references or throws for the first id it cannot find. Callers read the views from the
 * public final fields and use getRoot as the content view.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

/**
 * bind creates an instance only after every lookup has returned a view, so every field of a holder
 * obtained that way is non-null.
 */
public final class FragmentSettingsAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView settingAboutConfidentiality;

  @NonNull
  public final TextView settingAboutEula;

  @NonNull
  public final TextView settingAboutLicence;

  @NonNull
  public final CustomToolbar settingAboutToolbar;

  @NonNull
  public final TextView settingAboutVersion;

  @NonNull
  public final TextView settingAboutVersionValue;

  @NonNull
  public final TextView settingAboutWebsite;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * not from here.
   */
  public FragmentSettingsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingAboutConfidentiality, @NonNull TextView settingAboutEula,
      @NonNull TextView settingAboutLicence, @NonNull CustomToolbar settingAboutToolbar,
      @NonNull TextView settingAboutVersion, @NonNull TextView settingAboutVersionValue,
      @NonNull TextView settingAboutWebsite) {
    this.rootView = rootView;
    this.settingAboutConfidentiality = settingAboutConfidentiality;
    this.settingAboutEula = settingAboutEula;
    this.settingAboutLicence = settingAboutLicence;
    this.settingAboutToolbar = settingAboutToolbar;
    this.settingAboutVersion = settingAboutVersion;
    this.settingAboutVersionValue = settingAboutVersionValue;
    this.settingAboutWebsite = settingAboutWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while the call
    // still returns the layout's own root instead of the parent, which bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check jumps past the constructor call with id still set to the lookup that
    // failed, so only the first missing view in this order is reported; if both setting_about_eula
    // and setting_about_website are absent, the message names eula.
    missingId: {
      id = R.id.setting_about_confidentiality;
      TextView settingAboutConfidentiality = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutConfidentiality == null) {
        break missingId;
      }

      id = R.id.setting_about_eula;
      TextView settingAboutEula = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutEula == null) {
        break missingId;
      }

      id = R.id.setting_about_licence;
      TextView settingAboutLicence = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutLicence == null) {
        break missingId;
      }

      id = R.id.setting_about_toolbar;
      CustomToolbar settingAboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutToolbar == null) {
        break missingId;
      }

      id = R.id.setting_about_version;
      TextView settingAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutVersion == null) {
        break missingId;
      }

      id = R.id.setting_about_version_value;
      TextView settingAboutVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutVersionValue == null) {
        break missingId;
      }

      id = R.id.setting_about_website;
      TextView settingAboutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutWebsite == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSettingsAboutBinding((ConstraintLayout) rootView,
          settingAboutConfidentiality, settingAboutEula, settingAboutLicence, settingAboutToolbar,
          settingAboutVersion, settingAboutVersionValue, settingAboutWebsite);
    }
    // getResourceName gives the full name, for example "com.briteren.barnard:id/setting_about_eula".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
