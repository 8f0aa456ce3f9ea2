/*
 * Gives typed access to the views of the profile editing layout: an avatar image, two buttons, a
 * toolbar and four text inputs, each wrapped in its own TextInputLayout. inflate inflates the
 * layout and passes the root to bind. bind finds all twelve required views in order and throws at
 * the first that is missing. The fields are final and never null once bind returns.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentSetttingEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView although its name calls it a button, so the layout element must be
   * an image view of that class; the binding attaches no click behavior.
   */
  @NonNull
  public final ShapeableImageView buttonEditProfileAvatar;

  @NonNull
  public final Button buttonEditProfilePasswordReset;

  @NonNull
  public final Button buttonEditProfileSave;

  /**
   * The lookup requires the app's CustomToolbar class, or a subclass of it, at this id.
   */
  @NonNull
  public final CustomToolbar editProfileToolbar;

  /**
   * Each EditText field has a matching TextInputLayout field below. Note the spelling differs
   * between them, as in Firstname here against FirstName on the layout field, so the names do not
   * line up exactly.
   */
  @NonNull
  public final EditText inputEditProfileEmail;

  @NonNull
  public final EditText inputEditProfileFirstname;

  @NonNull
  public final EditText inputEditProfileLastname;

  @NonNull
  public final EditText inputEditProfileUsername;

  @NonNull
  public final TextInputLayout inputLayoutEditProfileEmail;

  @NonNull
  public final TextInputLayout inputLayoutEditProfileFirstName;

  @NonNull
  public final TextInputLayout inputLayoutEditProfileLastName;

  @NonNull
  public final TextInputLayout inputLayoutEditProfileUsername;

  /**
   * Assigns the views without checks; only bind guarantees that none of them is null.
   */
  public FragmentSetttingEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView buttonEditProfileAvatar,
      @NonNull Button buttonEditProfilePasswordReset, @NonNull Button buttonEditProfileSave,
      @NonNull CustomToolbar editProfileToolbar, @NonNull EditText inputEditProfileEmail,
      @NonNull EditText inputEditProfileFirstname, @NonNull EditText inputEditProfileLastname,
      @NonNull EditText inputEditProfileUsername,
      @NonNull TextInputLayout inputLayoutEditProfileEmail,
      @NonNull TextInputLayout inputLayoutEditProfileFirstName,
      @NonNull TextInputLayout inputLayoutEditProfileLastName,
      @NonNull TextInputLayout inputLayoutEditProfileUsername) {
    this.rootView = rootView;
    this.buttonEditProfileAvatar = buttonEditProfileAvatar;
    this.buttonEditProfilePasswordReset = buttonEditProfilePasswordReset;
    this.buttonEditProfileSave = buttonEditProfileSave;
    this.editProfileToolbar = editProfileToolbar;
    this.inputEditProfileEmail = inputEditProfileEmail;
    this.inputEditProfileFirstname = inputEditProfileFirstname;
    this.inputEditProfileLastname = inputEditProfileLastname;
    this.inputEditProfileUsername = inputEditProfileUsername;
    this.inputLayoutEditProfileEmail = inputLayoutEditProfileEmail;
    this.inputLayoutEditProfileFirstName = inputLayoutEditProfileFirstName;
    this.inputLayoutEditProfileLastName = inputLayoutEditProfileLastName;
    this.inputLayoutEditProfileUsername = inputLayoutEditProfileUsername;
  }

  /**
   * Returns the ConstraintLayout that all twelve views were found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the root is then added with a
   * direct addView call.
   */
  @NonNull
  public static FragmentSetttingEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, while parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_settting_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's type comes from the local variable, so a view of the wrong class throws
   * ClassCastException, while an absent one leaves the block and is reported by name.
   */
  @NonNull
  public static FragmentSetttingEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.button_edit_profile_avatar;
      // The order is alphabetical by field, so if both the avatar and the save button are missing,
      // only button_edit_profile_avatar is named in the exception.
      ShapeableImageView buttonEditProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfileAvatar == null) {
        break missingId;
      }

      id = R.id.button_edit_profile_password_reset;
      Button buttonEditProfilePasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfilePasswordReset == null) {
        break missingId;
      }

      id = R.id.button_edit_profile_save;
      Button buttonEditProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfileSave == null) {
        break missingId;
      }

      id = R.id.edit_profile_toolbar;
      CustomToolbar editProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileToolbar == null) {
        break missingId;
      }

      id = R.id.input_edit_profile_email;
      EditText inputEditProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileEmail == null) {
        break missingId;
      }

      id = R.id.input_edit_profile_firstname;
      EditText inputEditProfileFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileFirstname == null) {
        break missingId;
      }

      id = R.id.input_edit_profile_lastname;
      EditText inputEditProfileLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileLastname == null) {
        break missingId;
      }

      id = R.id.input_edit_profile_username;
      EditText inputEditProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileUsername == null) {
        break missingId;
      }

      id = R.id.input_layout_edit_profile_email;
      TextInputLayout inputLayoutEditProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEditProfileEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_edit_profile_first_name;
      TextInputLayout inputLayoutEditProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEditProfileFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_edit_profile_last_name;
      TextInputLayout inputLayoutEditProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEditProfileLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_edit_profile_username;
      TextInputLayout inputLayoutEditProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEditProfileUsername == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentSetttingEditProfileBinding((ConstraintLayout) rootView,
          buttonEditProfileAvatar, buttonEditProfilePasswordReset, buttonEditProfileSave,
          editProfileToolbar, inputEditProfileEmail, inputEditProfileFirstname,
          inputEditProfileLastname, inputEditProfileUsername, inputLayoutEditProfileEmail,
          inputLayoutEditProfileFirstName, inputLayoutEditProfileLastName,
          inputLayoutEditProfileUsername);
    }
    // The resource name, rather than the raw integer id, makes the message point at the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
