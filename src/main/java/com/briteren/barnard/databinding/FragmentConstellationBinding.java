/*
 * Gives typed access to the constellation screen: a CoordinatorLayout root holding a
 * ConstellationView, a back button, a name label, a ViewPager2, a ConstraintLayout and a bottom
 * sheet container. inflate builds the tree and passes it to bind, which resolves each child by ID.
 * The bottom sheet container is not kept as a raw view but wrapped in its own
 * SheetConstellationInfoBinding, so its children are reached through that nested binding. Any
 * missing ID makes bind throw instead of returning a partial binding.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.ConstellationView;

public final class FragmentConstellationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; its root is the bottomsheet_container child found inside
   * this layout.
   */
  @NonNull
  public final SheetConstellationInfoBinding bottomsheetContainer;

  @NonNull
  public final ImageButton buttonConstellationGoBack;

  @NonNull
  public final ConstellationView fragViewConstellation;

  @NonNull
  public final ConstraintLayout layoutConstellation;

  @NonNull
  public final MaterialTextView textViewConstellationName;

  @NonNull
  public final ViewPager2 viewPagerObjectInConstellation;

  public FragmentConstellationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SheetConstellationInfoBinding bottomsheetContainer,
      @NonNull ImageButton buttonConstellationGoBack,
      @NonNull ConstellationView fragViewConstellation,
      @NonNull ConstraintLayout layoutConstellation,
      @NonNull MaterialTextView textViewConstellationName,
      @NonNull ViewPager2 viewPagerObjectInConstellation) {
    this.rootView = rootView;
    this.bottomsheetContainer = bottomsheetContainer;
    this.buttonConstellationGoBack = buttonConstellationGoBack;
    this.fragViewConstellation = fragViewConstellation;
    this.layoutConstellation = layoutConstellation;
    this.textViewConstellationName = textViewConstellationName;
    this.viewPagerObjectInConstellation = viewPagerObjectInConstellation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomsheet_container;
      View bottomsheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetContainer == null) {
        break missingId;
      }
      // Binding the nested sheet happens before the remaining lookups. So an exception from that
      // bind surfaces here even if later IDs are also missing.
      SheetConstellationInfoBinding binding_bottomsheetContainer = SheetConstellationInfoBinding.bind(bottomsheetContainer);

      id = R.id.button_constellation_go_back;
      ImageButton buttonConstellationGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonConstellationGoBack == null) {
        break missingId;
      }

      id = R.id.frag_view_constellation;
      ConstellationView fragViewConstellation = ViewBindings.findChildViewById(rootView, id);
      if (fragViewConstellation == null) {
        break missingId;
      }

      id = R.id.layout_constellation;
      ConstraintLayout layoutConstellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstellation == null) {
        break missingId;
      }

      id = R.id.text_view_constellation_name;
      MaterialTextView textViewConstellationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConstellationName == null) {
        break missingId;
      }

      id = R.id.view_pager_object_in_constellation;
      ViewPager2 viewPagerObjectInConstellation = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerObjectInConstellation == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException; the nested
      // sheet binding is already built by this point.
      return new FragmentConstellationBinding((CoordinatorLayout) rootView,
          binding_bottomsheetContainer, buttonConstellationGoBack, fragViewConstellation,
          layoutConstellation, textViewConstellationName, viewPagerObjectInConstellation);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, for
    // example bottomsheet_container when the sheet is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
