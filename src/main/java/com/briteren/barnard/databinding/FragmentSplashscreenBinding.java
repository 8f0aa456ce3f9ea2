/*
 * Binds the splash layout's two buttons under a ConstraintLayout root. Callers either inflate the
 * layout through inflate or pass an existing root to bind, which finds both buttons or throws an
 * exception that names the first missing id.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentSplashscreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two buttons are looked up in the order login, then register, so a layout missing both
   * reports splash_button_login.
   */
  @NonNull
  public final Button splashButtonLogin;

  @NonNull
  public final Button splashButtonRegister;

  public FragmentSplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button splashButtonLogin, @NonNull Button splashButtonRegister) {
    this.rootView = rootView;
    this.splashButtonLogin = splashButtonLogin;
    this.splashButtonRegister = splashButtonRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; addView is then used
    // only when attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashscreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.splash_button_login;
      Button splashButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (splashButtonLogin == null) {
        break missingId;
      }

      id = R.id.splash_button_register;
      Button splashButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (splashButtonRegister == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout top element a requirement even though both buttons were
      // found.
      return new FragmentSplashscreenBinding((ConstraintLayout) rootView, splashButtonLogin,
          splashButtonRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
