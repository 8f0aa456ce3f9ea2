/*
 * Binds the fragment_password_reset_sent layout to typed final fields: two buttons, a logo, and
 * the title and explanation text. inflate builds the tree and passes its root to bind. bind finds
 * each of the five child views by id in a fixed order and returns an instance only if all are
 * present. The logo is looked up under image_view_reset_password_logo, the same id the password
 * reset binding uses for its logo.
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

import com.briteren.barnard.R;

public final class FragmentPasswordResetSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPasswordResetContactSupport;

  @NonNull
  public final Button buttonPasswordResetEmailSentOk;

  @NonNull
  public final ImageView imageViewResetPasswordLogo;

  @NonNull
  public final TextView textViewResetPasswordSentExplanation;

  @NonNull
  public final TextView textViewResetPasswordSentTitle;

  /**
   * Public, so a binding can be built from views obtained some other way; unlike bind, it stores
   * the references without checking them.
   */
  public FragmentPasswordResetSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPasswordResetContactSupport,
      @NonNull Button buttonPasswordResetEmailSentOk,
      @NonNull ImageView imageViewResetPasswordLogo,
      @NonNull TextView textViewResetPasswordSentExplanation,
      @NonNull TextView textViewResetPasswordSentTitle) {
    this.rootView = rootView;
    this.buttonPasswordResetContactSupport = buttonPasswordResetContactSupport;
    this.buttonPasswordResetEmailSentOk = buttonPasswordResetEmailSentOk;
    this.imageViewResetPasswordLogo = imageViewResetPasswordLogo;
    this.textViewResetPasswordSentExplanation = textViewResetPasswordSentExplanation;
    this.textViewResetPasswordSentTitle = textViewResetPasswordSentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root instead of parent; attaching,
    // when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_password_reset_sent, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetSentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left
    // early.
    int id;
    missingId: {
      id = R.id.button_password_reset_contact_support;
      Button buttonPasswordResetContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordResetContactSupport == null) {
        break missingId;
      }

      id = R.id.button_password_reset_email_sent_ok;
      Button buttonPasswordResetEmailSentOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordResetEmailSentOk == null) {
        break missingId;
      }

      id = R.id.image_view_reset_password_logo;
      ImageView imageViewResetPasswordLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResetPasswordLogo == null) {
        break missingId;
      }

      id = R.id.text_view_reset_password_sent_explanation;
      TextView textViewResetPasswordSentExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetPasswordSentExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_reset_password_sent_title;
      TextView textViewResetPasswordSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetPasswordSentTitle == null) {
        break missingId;
      }

      // All five lookups passed; rootView must also be a ConstraintLayout or this cast fails.
      return new FragmentPasswordResetSentBinding((ConstraintLayout) rootView,
          buttonPasswordResetContactSupport, buttonPasswordResetEmailSentOk,
          imageViewResetPasswordLogo, textViewResetPasswordSentExplanation,
          textViewResetPasswordSentTitle);
    }
    // Once a break occurs, the views after it are not checked, so a layout missing several of them
    // names only the first in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
