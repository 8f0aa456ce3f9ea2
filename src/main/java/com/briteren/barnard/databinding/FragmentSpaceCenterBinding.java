/*
 * Gives typed access to the views of the space center fragment layout, so callers reach each view
 * through a final field instead of repeated id lookups. Callers get an instance from inflate,
 * which builds the view tree and hands it to bind, or call bind directly on a tree they already
 * hold. bind looks up 52 child views by id in one fixed order. It builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id it could
 * not find. getRoot returns the top ConstraintLayout that all lookups searched beneath. The only
 * state is the set of view references, held for as long as the binding is kept.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.briteren.barnard.R;
import com.briteren.barnard.ui.component.widget.InstrumentWidget;

/**
 * Each instance belongs to one inflated view tree and keeps all 53 referenced views reachable for
 * as long as the instance itself is kept. Implementing ViewBinding lets generic code call getRoot
 * without knowing this layout.
 */
public final class FragmentSpaceCenterBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. bind casts the view it receives to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException. That cast comes only
   * after every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * There are five MaterialCardView fields, each paired by suffix with an ImageView and a TextView
   * field below (EclipseMode, MultiNuit, Plan or PlanObservation, Random or RandomObservation,
   * SunMode). bind requires all fifteen of these views, so dropping any one from the layout makes
   * every bind throw.
   */
  @NonNull
  public final MaterialCardView cardSpaceCenterEclipseMode;

  @NonNull
  public final MaterialCardView cardSpaceCenterMultiNuit;

  @NonNull
  public final MaterialCardView cardSpaceCenterPlanObservation;

  @NonNull
  public final MaterialCardView cardSpaceCenterRandomObservation;

  @NonNull
  public final MaterialCardView cardSpaceCenterSunMode;

  @NonNull
  public final ImageView imageViewSpaceCenterEclipseMode;

  @NonNull
  public final ImageView imageViewSpaceCenterMultiNuit;

  @NonNull
  public final ImageView imageViewSpaceCenterPlan;

  @NonNull
  public final ImageView imageViewSpaceCenterRandom;

  @NonNull
  public final ImageView imageViewSpaceCenterSunMode;

  @NonNull
  public final HorizontalScrollView layoutSpaceCenterObservationType;

  /**
   * This and the other three RecyclerView fields show no items until the calling code attaches an
   * adapter and a layout manager. The binding only locates them.
   */
  @NonNull
  public final RecyclerView recycleViewSpaceCenterArticles;

  @NonNull
  public final RecyclerView recycleViewSpaceCenterEclipseArticles;

  @NonNull
  public final RecyclerView recycleViewSpaceCenterEphemeris;

  @NonNull
  public final NestedScrollView scrollViewSpaceCenter;

  @NonNull
  public final TextView spaceCenterArticlesLabel;

  /**
   * This and the other two ComposeView fields draw nothing until the calling code gives them
   * content with setContent.
   */
  @NonNull
  public final ComposeView spaceCenterBlogShopComposeView;

  @NonNull
  public final TextView spaceCenterCommunityLabel;

  @NonNull
  public final RecyclerView spaceCenterCommunityRecycleView;

  /**
   * This ConstraintLayout, like spaceCenterEclipseWidget, is found by id like the other children.
   * Only rootView is obtained by a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout spaceCenterEclipseArticlesContainer;

  @NonNull
  public final TextView spaceCenterEclipseArticlesLabel;

  @NonNull
  public final ImageView spaceCenterEclipseBackground;

  /**
   * The C1 to C4 groups are not uniform. C1 and C4 each have an extra MaximumTimeText field that
   * C2 and C3 lack, so code that loops over the four groups must handle those two fields
   * separately.
   */
  @NonNull
  public final ImageView spaceCenterEclipseC1Image;

  @NonNull
  public final TextView spaceCenterEclipseC1Label;

  @NonNull
  public final TextView spaceCenterEclipseC1MaximumTimeText;

  @NonNull
  public final TextView spaceCenterEclipseC1TimeText;

  @NonNull
  public final ImageView spaceCenterEclipseC2Image;

  @NonNull
  public final TextView spaceCenterEclipseC2Label;

  @NonNull
  public final TextView spaceCenterEclipseC2TimeText;

  @NonNull
  public final ImageView spaceCenterEclipseC3Image;

  @NonNull
  public final TextView spaceCenterEclipseC3Label;

  @NonNull
  public final TextView spaceCenterEclipseC3TimeText;

  @NonNull
  public final ImageView spaceCenterEclipseC4Image;

  @NonNull
  public final TextView spaceCenterEclipseC4Label;

  @NonNull
  public final TextView spaceCenterEclipseC4MaximumTimeText;

  @NonNull
  public final TextView spaceCenterEclipseC4TimeText;

  @NonNull
  public final LinearLayout spaceCenterEclipseContactsContainer;

  @NonNull
  public final LinearLayout spaceCenterEclipseContactsMaximumContainer;

  @NonNull
  public final LinearLayout spaceCenterEclipseMaximumContainer;

  @NonNull
  public final TextView spaceCenterEclipseMaximumTimeText;

  /**
   * The layout id behind this field, and behind the two RemainingTime fields after it, begins with
   * spaceCenter_ rather than space_center_. A search of the layout for space_center_eclipse_
   * therefore misses these three views.
   */
  @NonNull
  public final TextView spaceCenterEclipsePhasesAvailabilityText;

  @NonNull
  public final TextView spaceCenterEclipseRemainingTimeText;

  @NonNull
  public final TextView spaceCenterEclipseRemainingTimeTitle;

  @NonNull
  public final ConstraintLayout spaceCenterEclipseWidget;

  @NonNull
  public final ComposeView spaceCenterHeaderContainer;

  @NonNull
  public final TextView textViewSpaceCenterEclipseMode;

  @NonNull
  public final TextView textViewSpaceCenterMultiNuit;

  @NonNull
  public final TextView textViewSpaceCenterPlan;

  @NonNull
  public final TextView textViewSpaceCenterRandom;

  @NonNull
  public final TextView textViewSpaceCenterSunMode;

  /**
   * The layout element with this id must be an InstrumentWidget or a subclass of it. Any other
   * class makes bind throw ClassCastException at this lookup instead of reaching its null check.
   */
  @NonNull
  public final InstrumentWidget widgetSpaceCenterCompanion;

  @NonNull
  public final ComposeView widgetSpaceCenterContextSelector;

  /**
   * Stores each argument without checking it. bind is the path that ensures every view is
   * non-null, so any other caller must itself honour the NonNull annotations. There are 22
   * TextView parameters and several other repeated types, so swapping two arguments still compiles
   * and silently binds the wrong view. The argument list in bind must follow this parameter order
   * exactly.
   */
  public FragmentSpaceCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSpaceCenterEclipseMode,
      @NonNull MaterialCardView cardSpaceCenterMultiNuit,
      @NonNull MaterialCardView cardSpaceCenterPlanObservation,
      @NonNull MaterialCardView cardSpaceCenterRandomObservation,
      @NonNull MaterialCardView cardSpaceCenterSunMode,
      @NonNull ImageView imageViewSpaceCenterEclipseMode,
      @NonNull ImageView imageViewSpaceCenterMultiNuit, @NonNull ImageView imageViewSpaceCenterPlan,
      @NonNull ImageView imageViewSpaceCenterRandom,
      @NonNull ImageView imageViewSpaceCenterSunMode,
      @NonNull HorizontalScrollView layoutSpaceCenterObservationType,
      @NonNull RecyclerView recycleViewSpaceCenterArticles,
      @NonNull RecyclerView recycleViewSpaceCenterEclipseArticles,
      @NonNull RecyclerView recycleViewSpaceCenterEphemeris,
      @NonNull NestedScrollView scrollViewSpaceCenter, @NonNull TextView spaceCenterArticlesLabel,
      @NonNull ComposeView spaceCenterBlogShopComposeView,
      @NonNull TextView spaceCenterCommunityLabel,
      @NonNull RecyclerView spaceCenterCommunityRecycleView,
      @NonNull ConstraintLayout spaceCenterEclipseArticlesContainer,
      @NonNull TextView spaceCenterEclipseArticlesLabel,
      @NonNull ImageView spaceCenterEclipseBackground,
      @NonNull ImageView spaceCenterEclipseC1Image, @NonNull TextView spaceCenterEclipseC1Label,
      @NonNull TextView spaceCenterEclipseC1MaximumTimeText,
      @NonNull TextView spaceCenterEclipseC1TimeText, @NonNull ImageView spaceCenterEclipseC2Image,
      @NonNull TextView spaceCenterEclipseC2Label, @NonNull TextView spaceCenterEclipseC2TimeText,
      @NonNull ImageView spaceCenterEclipseC3Image, @NonNull TextView spaceCenterEclipseC3Label,
      @NonNull TextView spaceCenterEclipseC3TimeText, @NonNull ImageView spaceCenterEclipseC4Image,
      @NonNull TextView spaceCenterEclipseC4Label,
      @NonNull TextView spaceCenterEclipseC4MaximumTimeText,
      @NonNull TextView spaceCenterEclipseC4TimeText,
      @NonNull LinearLayout spaceCenterEclipseContactsContainer,
      @NonNull LinearLayout spaceCenterEclipseContactsMaximumContainer,
      @NonNull LinearLayout spaceCenterEclipseMaximumContainer,
      @NonNull TextView spaceCenterEclipseMaximumTimeText,
      @NonNull TextView spaceCenterEclipsePhasesAvailabilityText,
      @NonNull TextView spaceCenterEclipseRemainingTimeText,
      @NonNull TextView spaceCenterEclipseRemainingTimeTitle,
      @NonNull ConstraintLayout spaceCenterEclipseWidget,
      @NonNull ComposeView spaceCenterHeaderContainer,
      @NonNull TextView textViewSpaceCenterEclipseMode,
      @NonNull TextView textViewSpaceCenterMultiNuit, @NonNull TextView textViewSpaceCenterPlan,
      @NonNull TextView textViewSpaceCenterRandom, @NonNull TextView textViewSpaceCenterSunMode,
      @NonNull InstrumentWidget widgetSpaceCenterCompanion,
      @NonNull ComposeView widgetSpaceCenterContextSelector) {
    // Each field is final and written exactly once here. The only rule is that every parameter
    // lands in the field of the same name; the order of these assignments has no effect.
    this.rootView = rootView;
    this.cardSpaceCenterEclipseMode = cardSpaceCenterEclipseMode;
    this.cardSpaceCenterMultiNuit = cardSpaceCenterMultiNuit;
    this.cardSpaceCenterPlanObservation = cardSpaceCenterPlanObservation;
    this.cardSpaceCenterRandomObservation = cardSpaceCenterRandomObservation;
    this.cardSpaceCenterSunMode = cardSpaceCenterSunMode;
    this.imageViewSpaceCenterEclipseMode = imageViewSpaceCenterEclipseMode;
    this.imageViewSpaceCenterMultiNuit = imageViewSpaceCenterMultiNuit;
    this.imageViewSpaceCenterPlan = imageViewSpaceCenterPlan;
    this.imageViewSpaceCenterRandom = imageViewSpaceCenterRandom;
    this.imageViewSpaceCenterSunMode = imageViewSpaceCenterSunMode;
    this.layoutSpaceCenterObservationType = layoutSpaceCenterObservationType;
    this.recycleViewSpaceCenterArticles = recycleViewSpaceCenterArticles;
    this.recycleViewSpaceCenterEclipseArticles = recycleViewSpaceCenterEclipseArticles;
    this.recycleViewSpaceCenterEphemeris = recycleViewSpaceCenterEphemeris;
    this.scrollViewSpaceCenter = scrollViewSpaceCenter;
    this.spaceCenterArticlesLabel = spaceCenterArticlesLabel;
    this.spaceCenterBlogShopComposeView = spaceCenterBlogShopComposeView;
    this.spaceCenterCommunityLabel = spaceCenterCommunityLabel;
    this.spaceCenterCommunityRecycleView = spaceCenterCommunityRecycleView;
    this.spaceCenterEclipseArticlesContainer = spaceCenterEclipseArticlesContainer;
    this.spaceCenterEclipseArticlesLabel = spaceCenterEclipseArticlesLabel;
    this.spaceCenterEclipseBackground = spaceCenterEclipseBackground;
    this.spaceCenterEclipseC1Image = spaceCenterEclipseC1Image;
    this.spaceCenterEclipseC1Label = spaceCenterEclipseC1Label;
    this.spaceCenterEclipseC1MaximumTimeText = spaceCenterEclipseC1MaximumTimeText;
    this.spaceCenterEclipseC1TimeText = spaceCenterEclipseC1TimeText;
    this.spaceCenterEclipseC2Image = spaceCenterEclipseC2Image;
    this.spaceCenterEclipseC2Label = spaceCenterEclipseC2Label;
    this.spaceCenterEclipseC2TimeText = spaceCenterEclipseC2TimeText;
    this.spaceCenterEclipseC3Image = spaceCenterEclipseC3Image;
    this.spaceCenterEclipseC3Label = spaceCenterEclipseC3Label;
    this.spaceCenterEclipseC3TimeText = spaceCenterEclipseC3TimeText;
    this.spaceCenterEclipseC4Image = spaceCenterEclipseC4Image;
    this.spaceCenterEclipseC4Label = spaceCenterEclipseC4Label;
    this.spaceCenterEclipseC4MaximumTimeText = spaceCenterEclipseC4MaximumTimeText;
    this.spaceCenterEclipseC4TimeText = spaceCenterEclipseC4TimeText;
    this.spaceCenterEclipseContactsContainer = spaceCenterEclipseContactsContainer;
    this.spaceCenterEclipseContactsMaximumContainer = spaceCenterEclipseContactsMaximumContainer;
    this.spaceCenterEclipseMaximumContainer = spaceCenterEclipseMaximumContainer;
    this.spaceCenterEclipseMaximumTimeText = spaceCenterEclipseMaximumTimeText;
    this.spaceCenterEclipsePhasesAvailabilityText = spaceCenterEclipsePhasesAvailabilityText;
    this.spaceCenterEclipseRemainingTimeText = spaceCenterEclipseRemainingTimeText;
    this.spaceCenterEclipseRemainingTimeTitle = spaceCenterEclipseRemainingTimeTitle;
    this.spaceCenterEclipseWidget = spaceCenterEclipseWidget;
    this.spaceCenterHeaderContainer = spaceCenterHeaderContainer;
    this.textViewSpaceCenterEclipseMode = textViewSpaceCenterEclipseMode;
    this.textViewSpaceCenterMultiNuit = textViewSpaceCenterMultiNuit;
    this.textViewSpaceCenterPlan = textViewSpaceCenterPlan;
    this.textViewSpaceCenterRandom = textViewSpaceCenterRandom;
    this.textViewSpaceCenterSunMode = textViewSpaceCenterSunMode;
    this.widgetSpaceCenterCompanion = widgetSpaceCenterCompanion;
    this.widgetSpaceCenterContextSelector = widgetSpaceCenterContextSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received. Adding it to a parent or setting it as content
    // therefore places the whole inflated tree, with every view the fields point to.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentSpaceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the
    // inflater returns the layout's own top view rather than the parent. Passing parent still lets
    // the inflater build layout parameters suited to that parent's type.
    View root = inflater.inflate(R.layout.fragment_space_center, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value passed to bind. addView with a single
      // argument places the view after the parent's existing children.
      parent.addView(root);
    }
    // If bind throws, a view already added to parent above stays attached, because nothing on this
    // path removes it.
    return bind(root);
  }

  /**
   * rootView should be the top view of this layout. Each id is looked up among the views below
   * rootView, and rootView itself becomes the binding's root. Calling bind twice on one tree gives
   * two bindings that reference the same view objects, so state set through one is seen through
   * the other.
   */
  @NonNull
  public static FragmentSpaceCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's id.
    int id;
    // Each failed check breaks out of this labelled block, jumping past the return to the error
    // path after it. The return inside is reached only when all 52 lookups have found a view.
    missingId: {
      // Lookups run in field declaration order, which is alphabetical by field name, and that
      // order decides which id is reported when several views are missing. For example, if both
      // scroll_view_space_center and space_center_community_label are absent, the message names
      // only the scroll view, because its check comes first.
      id = R.id.card_space_center_eclipse_mode;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class throws ClassCastException here and never
      // reaches the null check below.
      MaterialCardView cardSpaceCenterEclipseMode = ViewBindings.findChildViewById(rootView, id);
      if (cardSpaceCenterEclipseMode == null) {
        break missingId;
      }

      id = R.id.card_space_center_multi_nuit;
      MaterialCardView cardSpaceCenterMultiNuit = ViewBindings.findChildViewById(rootView, id);
      if (cardSpaceCenterMultiNuit == null) {
        break missingId;
      }

      id = R.id.card_space_center_plan_observation;
      MaterialCardView cardSpaceCenterPlanObservation = ViewBindings.findChildViewById(rootView, id);
      if (cardSpaceCenterPlanObservation == null) {
        break missingId;
      }

      id = R.id.card_space_center_random_observation;
      MaterialCardView cardSpaceCenterRandomObservation = ViewBindings.findChildViewById(rootView, id);
      if (cardSpaceCenterRandomObservation == null) {
        break missingId;
      }

      id = R.id.card_space_center_sun_mode;
      MaterialCardView cardSpaceCenterSunMode = ViewBindings.findChildViewById(rootView, id);
      if (cardSpaceCenterSunMode == null) {
        break missingId;
      }

      id = R.id.image_view_space_center_eclipse_mode;
      ImageView imageViewSpaceCenterEclipseMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpaceCenterEclipseMode == null) {
        break missingId;
      }

      id = R.id.image_view_space_center_multi_nuit;
      ImageView imageViewSpaceCenterMultiNuit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpaceCenterMultiNuit == null) {
        break missingId;
      }

      id = R.id.image_view_space_center_plan;
      ImageView imageViewSpaceCenterPlan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpaceCenterPlan == null) {
        break missingId;
      }

      id = R.id.image_view_space_center_random;
      ImageView imageViewSpaceCenterRandom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpaceCenterRandom == null) {
        break missingId;
      }

      id = R.id.image_view_space_center_sun_mode;
      ImageView imageViewSpaceCenterSunMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpaceCenterSunMode == null) {
        break missingId;
      }

      id = R.id.layout_space_center_observation_type;
      HorizontalScrollView layoutSpaceCenterObservationType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpaceCenterObservationType == null) {
        break missingId;
      }

      id = R.id.recycle_view_space_center_articles;
      RecyclerView recycleViewSpaceCenterArticles = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSpaceCenterArticles == null) {
        break missingId;
      }

      id = R.id.recycle_view_space_center_eclipse_articles;
      RecyclerView recycleViewSpaceCenterEclipseArticles = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSpaceCenterEclipseArticles == null) {
        break missingId;
      }

      id = R.id.recycle_view_space_center_ephemeris;
      RecyclerView recycleViewSpaceCenterEphemeris = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSpaceCenterEphemeris == null) {
        break missingId;
      }

      id = R.id.scroll_view_space_center;
      NestedScrollView scrollViewSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSpaceCenter == null) {
        break missingId;
      }

      id = R.id.space_center_articles_label;
      TextView spaceCenterArticlesLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterArticlesLabel == null) {
        break missingId;
      }

      id = R.id.space_center_blog_shop_compose_view;
      ComposeView spaceCenterBlogShopComposeView = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterBlogShopComposeView == null) {
        break missingId;
      }

      id = R.id.space_center_community_label;
      TextView spaceCenterCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterCommunityLabel == null) {
        break missingId;
      }

      id = R.id.space_center_community_recycle_view;
      RecyclerView spaceCenterCommunityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterCommunityRecycleView == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_articles_container;
      ConstraintLayout spaceCenterEclipseArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseArticlesContainer == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_articles_label;
      TextView spaceCenterEclipseArticlesLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseArticlesLabel == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_background;
      ImageView spaceCenterEclipseBackground = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseBackground == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c1_image;
      ImageView spaceCenterEclipseC1Image = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC1Image == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c1_label;
      TextView spaceCenterEclipseC1Label = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC1Label == null) {
        break missingId;
      }

      // Only C1 and C4 have a maximum time text lookup. Adding one for C2 or C3 would need a new
      // field, constructor parameter and lookup, each placed at the matching position in all three
      // lists.
      id = R.id.space_center_eclipse_c1_maximum_time_text;
      TextView spaceCenterEclipseC1MaximumTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC1MaximumTimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c1_time_text;
      TextView spaceCenterEclipseC1TimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC1TimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c2_image;
      ImageView spaceCenterEclipseC2Image = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC2Image == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c2_label;
      TextView spaceCenterEclipseC2Label = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC2Label == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c2_time_text;
      TextView spaceCenterEclipseC2TimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC2TimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c3_image;
      ImageView spaceCenterEclipseC3Image = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC3Image == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c3_label;
      TextView spaceCenterEclipseC3Label = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC3Label == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c3_time_text;
      TextView spaceCenterEclipseC3TimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC3TimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c4_image;
      ImageView spaceCenterEclipseC4Image = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC4Image == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c4_label;
      TextView spaceCenterEclipseC4Label = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC4Label == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c4_maximum_time_text;
      TextView spaceCenterEclipseC4MaximumTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC4MaximumTimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_c4_time_text;
      TextView spaceCenterEclipseC4TimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseC4TimeText == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_contacts_container;
      LinearLayout spaceCenterEclipseContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseContactsContainer == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_contacts_maximum_container;
      LinearLayout spaceCenterEclipseContactsMaximumContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseContactsMaximumContainer == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_maximum_container;
      LinearLayout spaceCenterEclipseMaximumContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseMaximumContainer == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_maximum_time_text;
      TextView spaceCenterEclipseMaximumTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseMaximumTimeText == null) {
        break missingId;
      }

      // The lookup uses the exact resource name, with its spaceCenter_ prefix. Renaming the id in
      // the layout to match its neighbours means changing this line as well.
      id = R.id.spaceCenter_eclipse_phases_availability_text;
      TextView spaceCenterEclipsePhasesAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipsePhasesAvailabilityText == null) {
        break missingId;
      }

      id = R.id.spaceCenter_eclipse_remaining_time_text;
      TextView spaceCenterEclipseRemainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseRemainingTimeText == null) {
        break missingId;
      }

      id = R.id.spaceCenter_eclipse_remaining_time_title;
      TextView spaceCenterEclipseRemainingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseRemainingTimeTitle == null) {
        break missingId;
      }

      id = R.id.space_center_eclipse_widget;
      ConstraintLayout spaceCenterEclipseWidget = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterEclipseWidget == null) {
        break missingId;
      }

      id = R.id.space_center_header_container;
      ComposeView spaceCenterHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterHeaderContainer == null) {
        break missingId;
      }

      id = R.id.text_view_space_center_eclipse_mode;
      TextView textViewSpaceCenterEclipseMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpaceCenterEclipseMode == null) {
        break missingId;
      }

      id = R.id.text_view_space_center_multi_nuit;
      TextView textViewSpaceCenterMultiNuit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpaceCenterMultiNuit == null) {
        break missingId;
      }

      id = R.id.text_view_space_center_plan;
      TextView textViewSpaceCenterPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpaceCenterPlan == null) {
        break missingId;
      }

      id = R.id.text_view_space_center_random;
      TextView textViewSpaceCenterRandom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpaceCenterRandom == null) {
        break missingId;
      }

      id = R.id.text_view_space_center_sun_mode;
      TextView textViewSpaceCenterSunMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpaceCenterSunMode == null) {
        break missingId;
      }

      // The final two checks. A layout that lacks only the context selector still fails, because
      // the return is reached only after this check and the next one pass.
      id = R.id.widget_space_center_companion;
      InstrumentWidget widgetSpaceCenterCompanion = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpaceCenterCompanion == null) {
        break missingId;
      }

      id = R.id.widget_space_center_context_selector;
      ComposeView widgetSpaceCenterContextSelector = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpaceCenterContextSelector == null) {
        break missingId;
      }

      // The cast of rootView happens only at this point, after every lookup has passed. The
      // arguments follow the constructor's parameters one for one.
      return new FragmentSpaceCenterBinding((ConstraintLayout) rootView,
          cardSpaceCenterEclipseMode, cardSpaceCenterMultiNuit, cardSpaceCenterPlanObservation,
          cardSpaceCenterRandomObservation, cardSpaceCenterSunMode, imageViewSpaceCenterEclipseMode,
          imageViewSpaceCenterMultiNuit, imageViewSpaceCenterPlan, imageViewSpaceCenterRandom,
          imageViewSpaceCenterSunMode, layoutSpaceCenterObservationType,
          recycleViewSpaceCenterArticles, recycleViewSpaceCenterEclipseArticles,
          recycleViewSpaceCenterEphemeris, scrollViewSpaceCenter, spaceCenterArticlesLabel,
          spaceCenterBlogShopComposeView, spaceCenterCommunityLabel,
          spaceCenterCommunityRecycleView, spaceCenterEclipseArticlesContainer,
          spaceCenterEclipseArticlesLabel, spaceCenterEclipseBackground,
          spaceCenterEclipseC1Image, spaceCenterEclipseC1Label, spaceCenterEclipseC1MaximumTimeText,
          spaceCenterEclipseC1TimeText, spaceCenterEclipseC2Image, spaceCenterEclipseC2Label,
          spaceCenterEclipseC2TimeText, spaceCenterEclipseC3Image, spaceCenterEclipseC3Label,
          spaceCenterEclipseC3TimeText, spaceCenterEclipseC4Image, spaceCenterEclipseC4Label,
          spaceCenterEclipseC4MaximumTimeText, spaceCenterEclipseC4TimeText,
          spaceCenterEclipseContactsContainer, spaceCenterEclipseContactsMaximumContainer,
          spaceCenterEclipseMaximumContainer, spaceCenterEclipseMaximumTimeText,
          spaceCenterEclipsePhasesAvailabilityText, spaceCenterEclipseRemainingTimeText,
          spaceCenterEclipseRemainingTimeTitle, spaceCenterEclipseWidget,
          spaceCenterHeaderContainer, textViewSpaceCenterEclipseMode, textViewSpaceCenterMultiNuit,
          textViewSpaceCenterPlan, textViewSpaceCenterRandom, textViewSpaceCenterSunMode,
          widgetSpaceCenterCompanion, widgetSpaceCenterContextSelector);
    }
    // Reached only through a break, with id set to the value from the check that failed.
    // getResourceName gives the full name in package:type/entry form, so for the first check the
    // message ends with id/card_space_center_eclipse_mode. This String may share the label's name
    // missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception, never as a null result. inflate and other callers
    // therefore never receive a partly bound instance: the binding is built whole or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
