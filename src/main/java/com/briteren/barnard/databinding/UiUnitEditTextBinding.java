/*
 * Gives callers typed references to the edit text and the sign and unit text views of the
 * ui_unit_edit_text layout. inflate adds the layout's views into a required parent and binds that
 * parent as the root, and bind alone works on any view already holding these children. bind looks
 * up the edit text, then the sign, then the unit, and throws naming the first id it cannot find.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class UiUnitEditTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText unitEditText;

  @NonNull
  public final TextView unitEditTextSign;

  @NonNull
  public final TextView unitEditTextUnit;

  public UiUnitEditTextBinding(@NonNull View rootView, @NonNull EditText unitEditText,
      @NonNull TextView unitEditTextSign, @NonNull TextView unitEditTextUnit) {
    this.rootView = rootView;
    this.unitEditText = unitEditText;
    this.unitEditTextSign = unitEditTextSign;
    this.unitEditTextUnit = unitEditTextUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUnitEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the parent is what lets bind use parent as the root; the return value is that
    // same parent and is dropped.
    inflater.inflate(R.layout.ui_unit_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static UiUnitEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.unit_edit_text;
      EditText unitEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitEditText == null) {
        break missingId;
      }

      id = R.id.unit_edit_text_sign;
      TextView unitEditTextSign = ViewBindings.findChildViewById(rootView, id);
      if (unitEditTextSign == null) {
        break missingId;
      }

      id = R.id.unit_edit_text_unit;
      TextView unitEditTextUnit = ViewBindings.findChildViewById(rootView, id);
      if (unitEditTextUnit == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null.
      return new UiUnitEditTextBinding(rootView, unitEditText, unitEditTextSign, unitEditTextUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
