/*
 * Binds the registration layout, fragment_register, to typed fields. inflate builds the tree from
 * the layout resource and then calls bind. bind finds twenty-four required child views by id and
 * passes them, with the root, to the constructor. Text entry comes in pairs: a TextInputLayout and
 * an EditText for each of confirm password, email, first name, last name, password and username.
 * The two halves of each pair are looked up and stored separately. The fields are final and set
 * once, so a binding always points at the views it was built from. A missing id makes bind throw
 * instead of returning a partial object.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarAccountRegister;

  /**
   * Typed as the Material ShapeableImageView rather than a Button, so click handling on it goes
   * through the plain View listener methods.
   */
  @NonNull
  public final ShapeableImageView buttonRegisterAvatar;

  @NonNull
  public final ImageButton buttonRegisterGoBack;

  @NonNull
  public final Button buttonRegisterSignup;

  /**
   * Both check boxes are MaterialCheckBox, so their checked state is read and set through the
   * CompoundButton methods they inherit.
   */
  @NonNull
  public final MaterialCheckBox checkBoxRegisterConfidentiality;

  @NonNull
  public final MaterialCheckBox checkBoxRegisterTerms;

  /**
   * The six TextInputLayout fields are looked up under their own ids, separately from the six
   * EditText fields below; entered text is read from the EditText, since TextInputLayout is a
   * layout container, not an EditText.
   */
  @NonNull
  public final TextInputLayout inputLayoutRegisterConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutRegisterEmail;

  @NonNull
  public final TextInputLayout inputLayoutRegisterFirstName;

  @NonNull
  public final TextInputLayout inputLayoutRegisterLastName;

  @NonNull
  public final TextInputLayout inputLayoutRegisterPassword;

  @NonNull
  public final TextInputLayout inputLayoutRegisterUsername;

  /**
   * These names use Firstname and Lastname, while the layout fields use FirstName and LastName;
   * each name follows its own id, input_register_firstname versus
   * input_layout_register_first_name.
   */
  @NonNull
  public final EditText inputRegisterConfirmPassword;

  @NonNull
  public final EditText inputRegisterEmail;

  @NonNull
  public final EditText inputRegisterFirstname;

  @NonNull
  public final EditText inputRegisterLastname;

  @NonNull
  public final EditText inputRegisterPassword;

  @NonNull
  public final EditText inputRegisterUsername;

  @NonNull
  public final ConstraintLayout layoutRegisterContent;

  /**
   * The only label typed as MaterialTextView; the four labels below are plain TextView, so
   * Material-specific calls work only on this one without a cast.
   */
  @NonNull
  public final MaterialTextView textViewAppbarLabel;

  @NonNull
  public final TextView textViewCreateAccountExplanation;

  @NonNull
  public final TextView textViewRegisterAgreeTo;

  @NonNull
  public final TextView textViewRegisterConfidentiality;

  @NonNull
  public final TextView textViewRegisterTerms;

  public FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarAccountRegister,
      @NonNull ShapeableImageView buttonRegisterAvatar,
      @NonNull ImageButton buttonRegisterGoBack, @NonNull Button buttonRegisterSignup,
      @NonNull MaterialCheckBox checkBoxRegisterConfidentiality,
      @NonNull MaterialCheckBox checkBoxRegisterTerms,
      @NonNull TextInputLayout inputLayoutRegisterConfirmPassword,
      @NonNull TextInputLayout inputLayoutRegisterEmail,
      @NonNull TextInputLayout inputLayoutRegisterFirstName,
      @NonNull TextInputLayout inputLayoutRegisterLastName,
      @NonNull TextInputLayout inputLayoutRegisterPassword,
      @NonNull TextInputLayout inputLayoutRegisterUsername,
      @NonNull EditText inputRegisterConfirmPassword, @NonNull EditText inputRegisterEmail,
      @NonNull EditText inputRegisterFirstname, @NonNull EditText inputRegisterLastname,
      @NonNull EditText inputRegisterPassword, @NonNull EditText inputRegisterUsername,
      @NonNull ConstraintLayout layoutRegisterContent,
      @NonNull MaterialTextView textViewAppbarLabel,
      @NonNull TextView textViewCreateAccountExplanation,
      @NonNull TextView textViewRegisterAgreeTo,
      @NonNull TextView textViewRegisterConfidentiality,
      @NonNull TextView textViewRegisterTerms) {
    this.rootView = rootView;
    this.appbarAccountRegister = appbarAccountRegister;
    this.buttonRegisterAvatar = buttonRegisterAvatar;
    this.buttonRegisterGoBack = buttonRegisterGoBack;
    this.buttonRegisterSignup = buttonRegisterSignup;
    this.checkBoxRegisterConfidentiality = checkBoxRegisterConfidentiality;
    this.checkBoxRegisterTerms = checkBoxRegisterTerms;
    this.inputLayoutRegisterConfirmPassword = inputLayoutRegisterConfirmPassword;
    this.inputLayoutRegisterEmail = inputLayoutRegisterEmail;
    this.inputLayoutRegisterFirstName = inputLayoutRegisterFirstName;
    this.inputLayoutRegisterLastName = inputLayoutRegisterLastName;
    this.inputLayoutRegisterPassword = inputLayoutRegisterPassword;
    this.inputLayoutRegisterUsername = inputLayoutRegisterUsername;
    this.inputRegisterConfirmPassword = inputRegisterConfirmPassword;
    this.inputRegisterEmail = inputRegisterEmail;
    this.inputRegisterFirstname = inputRegisterFirstname;
    this.inputRegisterLastname = inputRegisterLastname;
    this.inputRegisterPassword = inputRegisterPassword;
    this.inputRegisterUsername = inputRegisterUsername;
    this.layoutRegisterContent = layoutRegisterContent;
    this.textViewAppbarLabel = textViewAppbarLabel;
    this.textViewCreateAccountExplanation = textViewCreateAccountExplanation;
    this.textViewRegisterAgreeTo = textViewRegisterAgreeTo;
    this.textViewRegisterConfidentiality = textViewRegisterConfidentiality;
    this.textViewRegisterTerms = textViewRegisterTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself; repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, while false defers attaching to the step
    // below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check; with false, a null parent is accepted.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // The appbar is looked up first, so a layout that lacks it reports appbar_account_register,
      // whatever else is also missing.
      id = R.id.appbar_account_register;
      // The generic lookup result is cast to ConstraintLayout on assignment; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout appbarAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (appbarAccountRegister == null) {
        break missingId;
      }

      id = R.id.button_register_avatar;
      ShapeableImageView buttonRegisterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterAvatar == null) {
        break missingId;
      }

      id = R.id.button_register_go_back;
      ImageButton buttonRegisterGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterGoBack == null) {
        break missingId;
      }

      id = R.id.button_register_signup;
      Button buttonRegisterSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterSignup == null) {
        break missingId;
      }

      id = R.id.check_box_register_confidentiality;
      MaterialCheckBox checkBoxRegisterConfidentiality = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRegisterConfidentiality == null) {
        break missingId;
      }

      id = R.id.check_box_register_terms;
      MaterialCheckBox checkBoxRegisterTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRegisterTerms == null) {
        break missingId;
      }

      id = R.id.input_layout_register_confirm_password;
      TextInputLayout inputLayoutRegisterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_register_email;
      TextInputLayout inputLayoutRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_register_first_name;
      TextInputLayout inputLayoutRegisterFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_register_last_name;
      TextInputLayout inputLayoutRegisterLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_register_password;
      TextInputLayout inputLayoutRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_register_username;
      TextInputLayout inputLayoutRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisterUsername == null) {
        break missingId;
      }

      // The six EditText lookups follow all six layouts, so if both input_layout_register_email
      // and input_register_email are absent, only the layout id is reported.
      id = R.id.input_register_confirm_password;
      EditText inputRegisterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_register_email;
      EditText inputRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterEmail == null) {
        break missingId;
      }

      id = R.id.input_register_firstname;
      EditText inputRegisterFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterFirstname == null) {
        break missingId;
      }

      id = R.id.input_register_lastname;
      EditText inputRegisterLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterLastname == null) {
        break missingId;
      }

      id = R.id.input_register_password;
      EditText inputRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterPassword == null) {
        break missingId;
      }

      id = R.id.input_register_username;
      EditText inputRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterUsername == null) {
        break missingId;
      }

      // The content container comes after every input, so its absence is reported only if all
      // eighteen earlier views were found.
      id = R.id.layout_register_content;
      ConstraintLayout layoutRegisterContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterContent == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_label;
      MaterialTextView textViewAppbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_create_account_explanation;
      TextView textViewCreateAccountExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateAccountExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_register_agree_to;
      TextView textViewRegisterAgreeTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterAgreeTo == null) {
        break missingId;
      }

      id = R.id.text_view_register_confidentiality;
      TextView textViewRegisterConfidentiality = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterConfidentiality == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every one of the twenty-four views is present.
      id = R.id.text_view_register_terms;
      TextView textViewRegisterTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterTerms == null) {
        break missingId;
      }

      // rootView is cast here, so even with every child found, a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, appbarAccountRegister,
          buttonRegisterAvatar, buttonRegisterGoBack, buttonRegisterSignup,
          checkBoxRegisterConfidentiality, checkBoxRegisterTerms,
          inputLayoutRegisterConfirmPassword, inputLayoutRegisterEmail,
          inputLayoutRegisterFirstName, inputLayoutRegisterLastName, inputLayoutRegisterPassword,
          inputLayoutRegisterUsername, inputRegisterConfirmPassword, inputRegisterEmail,
          inputRegisterFirstname, inputRegisterLastname, inputRegisterPassword,
          inputRegisterUsername, layoutRegisterContent, textViewAppbarLabel,
          textViewCreateAccountExplanation, textViewRegisterAgreeTo, textViewRegisterConfidentiality,
          textViewRegisterTerms);
    }
    // id holds the lookup that failed, for example R.id.check_box_register_terms, which
    // getResourceName turns into a name of the form package:id/check_box_register_terms.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that full name; the exception is thrown instead of
    // returning, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
