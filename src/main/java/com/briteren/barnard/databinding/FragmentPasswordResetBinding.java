/*
 * Binds the views of the fragment_password_reset layout to typed final fields. Callers then reach
 * the email field, the TextInputLayout, the send button and the text and logo views without their
 * own lookups. inflate builds the view tree from the layout and hands its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves every required child by id and
 * either returns a fully populated instance or throws, so a returned binding never holds a null
 * field. getRoot returns the ConstraintLayout that bind was given.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.briteren.barnard.R;

/**
 * Instances are immutable holders: the root and all six child views are fixed at construction, and
 * the ViewBinding contract is met through getRoot.
 */
public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPasswordResetSendEmail;

  @NonNull
  public final ImageView imageViewResetPasswordLogo;

  @NonNull
  public final TextInputLayout inputLayoutPasswordResetEmail;

  /**
   * The EditText has its own id, separate from inputLayoutPasswordResetEmail, so bind requires
   * both to be present in the layout.
   */
  @NonNull
  public final EditText inputPasswordResetEmail;

  @NonNull
  public final TextView textViewResetPasswordExplanation;

  @NonNull
  public final TextView textViewResetPasswordTitle;

  public FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPasswordResetSendEmail, @NonNull ImageView imageViewResetPasswordLogo,
      @NonNull TextInputLayout inputLayoutPasswordResetEmail,
      @NonNull EditText inputPasswordResetEmail,
      @NonNull TextView textViewResetPasswordExplanation,
      @NonNull TextView textViewResetPasswordTitle) {
    this.rootView = rootView;
    this.buttonPasswordResetSendEmail = buttonPasswordResetSendEmail;
    this.imageViewResetPasswordLogo = imageViewResetPasswordLogo;
    this.inputLayoutPasswordResetEmail = inputLayoutPasswordResetEmail;
    this.inputPasswordResetEmail = inputPasswordResetEmail;
    this.textViewResetPasswordExplanation = textViewResetPasswordExplanation;
    this.textViewResetPasswordTitle = textViewResetPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, which is what
    // bind needs, while a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    // A true flag needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.button_password_reset_send_email;
      Button buttonPasswordResetSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordResetSendEmail == null) {
        break missingId;
      }

      id = R.id.image_view_reset_password_logo;
      ImageView imageViewResetPasswordLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResetPasswordLogo == null) {
        break missingId;
      }

      id = R.id.input_layout_password_reset_email;
      TextInputLayout inputLayoutPasswordResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPasswordResetEmail == null) {
        break missingId;
      }

      id = R.id.input_password_reset_email;
      EditText inputPasswordResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordResetEmail == null) {
        break missingId;
      }

      id = R.id.text_view_reset_password_explanation;
      TextView textViewResetPasswordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetPasswordExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_reset_password_title;
      TextView textViewResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new FragmentPasswordResetBinding((ConstraintLayout) rootView,
          buttonPasswordResetSendEmail, imageViewResetPasswordLogo, inputLayoutPasswordResetEmail,
          inputPasswordResetEmail, textViewResetPasswordExplanation, textViewResetPasswordTitle);
    }
    // The name has the form package:type/entry, e.g.
    // com.briteren.barnard:id/input_password_reset_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, with both the send
    // button and the title absent, the message names button_password_reset_send_email, because the
    // title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
