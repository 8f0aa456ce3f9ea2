/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root and fifteen
 * required children. inflate builds the tree from the layout resource and passes it to bind;
 * callers that already have a tree call bind directly. bind fetches the children by id, one at a
 * time, in field order. It returns an instance only when every child is present, and otherwise
 * throws a NullPointerException that names the first id it could not find. Once built, an instance
 * holds fixed references and no other state.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;

public final class FragmentObjectCard1stPageBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fifteen child fields follow: one CardView, three ImageViews and eleven TextViews. bind fills
   * each one from the id whose name is the field name in snake case, and none of them may be null.
   */
  @NonNull
  public final CardView cardObjectCardConstellation;

  @NonNull
  public final ImageView imageViewObjectCardBackground;

  @NonNull
  public final ImageView imageViewObjectCardConstellation;

  @NonNull
  public final ImageView imageViewObjectCardGoToNextPage;

  @NonNull
  public final TextView textViewObjectCardAltitude;

  @NonNull
  public final TextView textViewObjectCardAltitudeValue;

  @NonNull
  public final TextView textViewObjectCardAzimuth;

  @NonNull
  public final TextView textViewObjectCardAzimuthValue;

  @NonNull
  public final TextView textViewObjectCardConstellation;

  @NonNull
  public final TextView textViewObjectCardConstellationValue;

  @NonNull
  public final TextView textViewObjectCardTime;

  @NonNull
  public final TextView textViewObjectCardTimeValue;

  /**
   * These three ids are spelled with textview_ rather than text_view_, so a search for the
   * text_view_ spelling will not find them.
   */
  @NonNull
  public final TextView textviewObjectCardObjectId;

  @NonNull
  public final TextView textviewObjectCardObjectName;

  @NonNull
  public final TextView textviewObjectCardObjectType;

  /**
   * Assigns the sixteen references as given, without checking them. An instance built here instead
   * of through bind carries no guarantee that the views belong to one tree.
   */
  public FragmentObjectCard1stPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardObjectCardConstellation,
      @NonNull ImageView imageViewObjectCardBackground,
      @NonNull ImageView imageViewObjectCardConstellation,
      @NonNull ImageView imageViewObjectCardGoToNextPage,
      @NonNull TextView textViewObjectCardAltitude,
      @NonNull TextView textViewObjectCardAltitudeValue,
      @NonNull TextView textViewObjectCardAzimuth,
      @NonNull TextView textViewObjectCardAzimuthValue,
      @NonNull TextView textViewObjectCardConstellation,
      @NonNull TextView textViewObjectCardConstellationValue,
      @NonNull TextView textViewObjectCardTime,
      @NonNull TextView textViewObjectCardTimeValue,
      @NonNull TextView textviewObjectCardObjectId,
      @NonNull TextView textviewObjectCardObjectName,
      @NonNull TextView textviewObjectCardObjectType) {
    this.rootView = rootView;
    this.cardObjectCardConstellation = cardObjectCardConstellation;
    this.imageViewObjectCardBackground = imageViewObjectCardBackground;
    this.imageViewObjectCardConstellation = imageViewObjectCardConstellation;
    this.imageViewObjectCardGoToNextPage = imageViewObjectCardGoToNextPage;
    this.textViewObjectCardAltitude = textViewObjectCardAltitude;
    this.textViewObjectCardAltitudeValue = textViewObjectCardAltitudeValue;
    this.textViewObjectCardAzimuth = textViewObjectCardAzimuth;
    this.textViewObjectCardAzimuthValue = textViewObjectCardAzimuthValue;
    this.textViewObjectCardConstellation = textViewObjectCardConstellation;
    this.textViewObjectCardConstellationValue = textViewObjectCardConstellationValue;
    this.textViewObjectCardTime = textViewObjectCardTime;
    this.textViewObjectCardTimeValue = textViewObjectCardTimeValue;
    this.textviewObjectCardObjectId = textviewObjectCardObjectId;
    this.textviewObjectCardObjectName = textviewObjectCardObjectName;
    this.textviewObjectCardObjectType = textviewObjectCardObjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectCard1stPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. The addView below does the attaching, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_object_card_1st_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectCard1stPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break, id holds exactly the view that failed. If all
    // fifteen checks pass, the return inside the block means the throw after it never runs.
    missingId: {
      id = R.id.card_object_card_constellation;
      // findChildViewById returns the view typed as the local variable. A view with the right id
      // but the wrong class fails with ClassCastException here rather than with the missing-id
      // message.
      CardView cardObjectCardConstellation = ViewBindings.findChildViewById(rootView, id);
      if (cardObjectCardConstellation == null) {
        break missingId;
      }

      id = R.id.image_view_object_card_background;
      ImageView imageViewObjectCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewObjectCardBackground == null) {
        break missingId;
      }

      id = R.id.image_view_object_card_constellation;
      ImageView imageViewObjectCardConstellation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewObjectCardConstellation == null) {
        break missingId;
      }

      id = R.id.image_view_object_card_go_to_next_page;
      ImageView imageViewObjectCardGoToNextPage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewObjectCardGoToNextPage == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_altitude;
      TextView textViewObjectCardAltitude = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardAltitude == null) {
        break missingId;
      }

      // For example, if this is the first absent view, the card, image and altitude lookups above
      // have already passed. id then holds the altitude value id, and that is the name the message
      // reports.
      id = R.id.text_view_object_card_altitude_value;
      TextView textViewObjectCardAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardAltitudeValue == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_azimuth;
      TextView textViewObjectCardAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardAzimuth == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_azimuth_value;
      TextView textViewObjectCardAzimuthValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardAzimuthValue == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_constellation;
      TextView textViewObjectCardConstellation = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardConstellation == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_constellation_value;
      TextView textViewObjectCardConstellationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardConstellationValue == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_time;
      TextView textViewObjectCardTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardTime == null) {
        break missingId;
      }

      id = R.id.text_view_object_card_time_value;
      TextView textViewObjectCardTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectCardTimeValue == null) {
        break missingId;
      }

      // Only the id spelling changes from here on; the null check and break work the same way as
      // above.
      id = R.id.textview_object_card_object_id;
      TextView textviewObjectCardObjectId = ViewBindings.findChildViewById(rootView, id);
      if (textviewObjectCardObjectId == null) {
        break missingId;
      }

      id = R.id.textview_object_card_object_name;
      TextView textviewObjectCardObjectName = ViewBindings.findChildViewById(rootView, id);
      if (textviewObjectCardObjectName == null) {
        break missingId;
      }

      id = R.id.textview_object_card_object_type;
      TextView textviewObjectCardObjectType = ViewBindings.findChildViewById(rootView, id);
      if (textviewObjectCardObjectType == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded. The cast then requires the root itself to
      // be a ConstraintLayout.
      return new FragmentObjectCard1stPageBinding((ConstraintLayout) rootView,
          cardObjectCardConstellation, imageViewObjectCardBackground, imageViewObjectCardConstellation,
          imageViewObjectCardGoToNextPage, textViewObjectCardAltitude, textViewObjectCardAltitudeValue,
          textViewObjectCardAzimuth, textViewObjectCardAzimuthValue, textViewObjectCardConstellation,
          textViewObjectCardConstellationValue, textViewObjectCardTime, textViewObjectCardTimeValue,
          textviewObjectCardObjectId, textviewObjectCardObjectName, textviewObjectCardObjectType);
    }
    // The int id is turned into its package:type/entry resource name, so the exception text names
    // the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
