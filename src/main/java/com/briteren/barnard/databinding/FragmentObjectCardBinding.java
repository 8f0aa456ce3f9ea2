/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root plus seven
 * required children, among them a ViewPager2, a MaterialTextView and an ImageButton. inflate
 * builds the tree and passes it to bind, which finds each child by id in declaration order. bind
 * returns an instance only when every lookup succeeds; otherwise it throws naming the first id
 * that was absent. Instances hold only these final references.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.briteren.barnard.R;

public final class FragmentObjectCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This ConstraintLayout comes from a child id, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout appbarObjectCard;

  /**
   * ImageButton extends ImageView, not Button, so this view cannot stand in for the three Button
   * fields below.
   */
  @NonNull
  public final ImageButton buttonObjectCardFavorite;

  @NonNull
  public final Button buttonObjectCardGoBack;

  @NonNull
  public final Button buttonObjectCardMosaic;

  @NonNull
  public final Button buttonObjectCardObserve;

  @NonNull
  public final MaterialTextView textViewAppbarObjectName;

  @NonNull
  public final ViewPager2 viewPagerObjectCard;

  /**
   * Stores the references unchecked. Building through bind is what guarantees that all of them are
   * present in one tree.
   */
  public FragmentObjectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarObjectCard,
      @NonNull ImageButton buttonObjectCardFavorite,
      @NonNull Button buttonObjectCardGoBack, @NonNull Button buttonObjectCardMosaic,
      @NonNull Button buttonObjectCardObserve,
      @NonNull MaterialTextView textViewAppbarObjectName, @NonNull ViewPager2 viewPagerObjectCard) {
    this.rootView = rootView;
    this.appbarObjectCard = appbarObjectCard;
    this.buttonObjectCardFavorite = buttonObjectCardFavorite;
    this.buttonObjectCardGoBack = buttonObjectCardGoBack;
    this.buttonObjectCardMosaic = buttonObjectCardMosaic;
    this.buttonObjectCardObserve = buttonObjectCardObserve;
    this.textViewAppbarObjectName = textViewAppbarObjectName;
    this.viewPagerObjectCard = viewPagerObjectCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent. If attachToParent is true,
    // parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_object_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves the failing id in place for the
    // message. A full pass returns inside the block.
    missingId: {
      id = R.id.appbar_object_card;
      ConstraintLayout appbarObjectCard = ViewBindings.findChildViewById(rootView, id);
      if (appbarObjectCard == null) {
        break missingId;
      }

      id = R.id.button_object_card_favorite;
      ImageButton buttonObjectCardFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonObjectCardFavorite == null) {
        break missingId;
      }

      id = R.id.button_object_card_go_back;
      Button buttonObjectCardGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonObjectCardGoBack == null) {
        break missingId;
      }

      id = R.id.button_object_card_mosaic;
      Button buttonObjectCardMosaic = ViewBindings.findChildViewById(rootView, id);
      if (buttonObjectCardMosaic == null) {
        break missingId;
      }

      id = R.id.button_object_card_observe;
      Button buttonObjectCardObserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonObjectCardObserve == null) {
        break missingId;
      }

      id = R.id.text_view_appbar_object_name;
      // A view found under this id must be a MaterialTextView, or the assignment throws
      // ClassCastException.
      MaterialTextView textViewAppbarObjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppbarObjectName == null) {
        break missingId;
      }

      id = R.id.view_pager_object_card;
      ViewPager2 viewPagerObjectCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerObjectCard == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, even after all seven children
      // were found.
      return new FragmentObjectCardBinding((ConstraintLayout) rootView, appbarObjectCard,
          buttonObjectCardFavorite, buttonObjectCardGoBack, buttonObjectCardMosaic,
          buttonObjectCardObserve, textViewAppbarObjectName, viewPagerObjectCard);
    }
    // For example, if only the view pager is absent, the six lookups above it pass, and the
    // message names view_pager_object_card in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
