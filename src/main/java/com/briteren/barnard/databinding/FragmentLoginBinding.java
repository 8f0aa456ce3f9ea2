/*
 * Holds typed, final references to every view the login layout requires. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by id
 * and returns a complete binding, or throws a NullPointerException naming the first child it could
 * not find. Each binding stays tied to the one tree it was built from.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object as container, so both fields name one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarAccountLogin;

  @NonNull
  public final ImageButton buttonLoginGoBack;

  @NonNull
  public final Button buttonLoginLogin;

  @NonNull
  public final Button buttonLoginPasswordReset;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout inputLayoutLoginEmail;

  @NonNull
  public final TextInputLayout inputLayoutLoginPassword;

  @NonNull
  public final EditText inputLoginEmail;

  @NonNull
  public final EditText inputLoginPassword;

  @NonNull
  public final ConstraintLayout layoutLoginContent;

  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewLoginNoAccount;

  @NonNull
  public final MaterialTextView textViewLoginWelcomeBack;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarAccountLogin, @NonNull ImageButton buttonLoginGoBack,
      @NonNull Button buttonLoginLogin, @NonNull Button buttonLoginPasswordReset,
      @NonNull ConstraintLayout container, @NonNull TextInputLayout inputLayoutLoginEmail,
      @NonNull TextInputLayout inputLayoutLoginPassword, @NonNull EditText inputLoginEmail,
      @NonNull EditText inputLoginPassword, @NonNull ConstraintLayout layoutLoginContent,
      @NonNull MaterialTextView textViewAppbarLabel, @NonNull TextView textViewLoginNoAccount,
      @NonNull MaterialTextView textViewLoginWelcomeBack) {
    this.rootView = rootView;
    this.appbarAccountLogin = appbarAccountLogin;
    this.buttonLoginGoBack = buttonLoginGoBack;
    this.buttonLoginLogin = buttonLoginLogin;
    this.buttonLoginPasswordReset = buttonLoginPasswordReset;
    this.container = container;
    this.inputLayoutLoginEmail = inputLayoutLoginEmail;
    this.inputLayoutLoginPassword = inputLayoutLoginPassword;
    this.inputLoginEmail = inputLoginEmail;
    this.inputLoginPassword = inputLoginPassword;
    this.layoutLoginContent = layoutLoginContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewLoginNoAccount = textViewLoginNoAccount;
    this.textViewLoginWelcomeBack = textViewLoginWelcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so it can build matching layout parameters. Passing false
    // keeps it from attaching the view, which the explicit addView below does instead. As a
    // result, attachToParent set to true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Only
    // reaching the return inside the block means every view was found.
    missingId: {
      // id is set before each lookup rather than after, so on a break it still holds the id that
      // failed. For example, if the password field is absent, id equals R.id.input_login_password
      // when control leaves the block.
      id = R.id.appbar_account_login;
      ConstraintLayout appbarAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (appbarAccountLogin == null) {
        break missingId;
      }

      id = R.id.button_login_go_back;
      ImageButton buttonLoginGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginGoBack == null) {
        break missingId;
      }

      id = R.id.button_login_login;
      Button buttonLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginLogin == null) {
        break missingId;
      }

      id = R.id.button_login_password_reset;
      Button buttonLoginPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginPasswordReset == null) {
        break missingId;
      }

      // container is not looked up; it is the root cast to ConstraintLayout, the same cast the
      // return makes. A root of another class therefore throws ClassCastException here, but only
      // after the first four lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_layout_login_email;
      TextInputLayout inputLayoutLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_login_password;
      TextInputLayout inputLayoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.input_login_email;
      EditText inputLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginEmail == null) {
        break missingId;
      }

      id = R.id.input_login_password;
      EditText inputLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginPassword == null) {
        break missingId;
      }

      id = R.id.layout_login_content;
      ConstraintLayout layoutLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginContent == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_login_no_account;
      TextView textViewLoginNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginNoAccount == null) {
        break missingId;
      }

      id = R.id.text_view_login_welcome_back;
      MaterialTextView textViewLoginWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginWelcomeBack == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (two Buttons, two TextInputLayouts, two EditTexts, two MaterialTextViews), so a swap would
      // still compile but bind the wrong views.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appbarAccountLogin,
          buttonLoginGoBack, buttonLoginLogin, buttonLoginPasswordReset, container,
          inputLayoutLoginEmail, inputLayoutLoginPassword, inputLoginEmail, inputLoginPassword,
          layoutLoginContent, textViewAppbarLabel, textViewLoginNoAccount, textViewLoginWelcomeBack);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
