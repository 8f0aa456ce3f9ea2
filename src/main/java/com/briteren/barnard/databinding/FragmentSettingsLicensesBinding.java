/*
 * Holds direct references to the license-settings layout's CustomToolbar and three text views
 * under a ConstraintLayout root. inflate builds R.layout.fragment_settings_licenses and passes its
 * root to bind, which finds the four views by id in a fixed order and either returns a complete
 * holder or throws for the first one missing.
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

public final class FragmentSettingsLicensesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView settingLicenseApp;

  @NonNull
  public final TextView settingLicenseStellina;

  @NonNull
  public final CustomToolbar settingLicenseToolbar;

  @NonNull
  public final TextView settingLicenseVespera;

  public FragmentSettingsLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingLicenseApp, @NonNull TextView settingLicenseStellina,
      @NonNull CustomToolbar settingLicenseToolbar, @NonNull TextView settingLicenseVespera) {
    this.rootView = rootView;
    this.settingLicenseApp = settingLicenseApp;
    this.settingLicenseStellina = settingLicenseStellina;
    this.settingLicenseToolbar = settingLicenseToolbar;
    this.settingLicenseVespera = settingLicenseVespera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns the layout's own root with parameters from
    // parent; attaching happens afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLicensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out before the constructor call, so no holder is ever built with a
    // null field.
    missingId: {
      id = R.id.setting_license_app;
      TextView settingLicenseApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLicenseApp == null) {
        break missingId;
      }

      id = R.id.setting_license_stellina;
      TextView settingLicenseStellina = ViewBindings.findChildViewById(rootView, id);
      if (settingLicenseStellina == null) {
        break missingId;
      }

      id = R.id.setting_license_toolbar;
      CustomToolbar settingLicenseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingLicenseToolbar == null) {
        break missingId;
      }

      id = R.id.setting_license_vespera;
      TextView settingLicenseVespera = ViewBindings.findChildViewById(rootView, id);
      if (settingLicenseVespera == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentSettingsLicensesBinding((ConstraintLayout) rootView, settingLicenseApp,
          settingLicenseStellina, settingLicenseToolbar, settingLicenseVespera);
    }
    // id still holds the lookup that failed because each check exits right after id is assigned;
    // for example, a missing setting_license_toolbar stops the search before
    // setting_license_vespera is tried, and only the toolbar id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
