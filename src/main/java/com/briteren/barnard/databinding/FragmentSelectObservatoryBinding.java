/*
 * Binds the fragment_select_observatory layout. inflate creates the tree from the layout resource
 * and hands the root to bind. bind finds a footer, a RecyclerView, the app's CustomToolbar and a
 * validate button by id, then wraps them with the root. Every field is final and required, so a
 * returned binding never holds null. A missing view makes bind throw with the name of the first
 * absent id.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.toolbar.CustomToolbar;

public final class FragmentSelectObservatoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout selectObservatoryFooter;

  @NonNull
  public final RecyclerView selectObservatoryRecycler;

  /**
   * Typed as the app's CustomToolbar, so bind requires the view under select_observatory_toolbar
   * to be that class or a subclass.
   */
  @NonNull
  public final CustomToolbar selectObservatoryToolbar;

  @NonNull
  public final Button selectObservatoryValidateButton;

  /**
   * Assigns the five views as given, with no checks; bind is the path that ensures none is null.
   */
  public FragmentSelectObservatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout selectObservatoryFooter,
      @NonNull RecyclerView selectObservatoryRecycler,
      @NonNull CustomToolbar selectObservatoryToolbar,
      @NonNull Button selectObservatoryValidateButton) {
    this.rootView = rootView;
    this.selectObservatoryFooter = selectObservatoryFooter;
    this.selectObservatoryRecycler = selectObservatoryRecycler;
    this.selectObservatoryToolbar = selectObservatoryToolbar;
    this.selectObservatoryValidateButton = selectObservatoryValidateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectObservatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_select_observatory, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectObservatoryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // The footer is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.select_observatory_footer;
      FrameLayout selectObservatoryFooter = ViewBindings.findChildViewById(rootView, id);
      if (selectObservatoryFooter == null) {
        break missingId;
      }

      id = R.id.select_observatory_recycler;
      RecyclerView selectObservatoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectObservatoryRecycler == null) {
        break missingId;
      }

      id = R.id.select_observatory_toolbar;
      CustomToolbar selectObservatoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectObservatoryToolbar == null) {
        break missingId;
      }

      id = R.id.select_observatory_validate_button;
      Button selectObservatoryValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectObservatoryValidateButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the root is cast to ConstraintLayout here
      // and throws ClassCastException if it is another type.
      return new FragmentSelectObservatoryBinding((ConstraintLayout) rootView,
          selectObservatoryFooter, selectObservatoryRecycler, selectObservatoryToolbar,
          selectObservatoryValidateButton);
    }
    // id still holds the failed lookup; for a missing validate button, the message ends with the
    // full name of select_observatory_validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
