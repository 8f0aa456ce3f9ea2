/*
 * Holds direct references to the fourteen child views of a promotional store product card whose
 * root is a CardView. These are text views for name, description, type, percent, time, location,
 * delivery and a black-friday label, plus a button, an icon, an ImageGlide image, a nested
 * ConstraintLayout and two Groups. The inflate method builds the card from its layout resource and
 * optionally adds it to a parent before calling bind. The bind method looks up each child by id in
 * a fixed order and, once all are found, casts the root and passes everything to the constructor;
 * otherwise it throws with the name of the first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ImageGlide;

public final class ItemStoreProductPromotionalBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A ConstraintLayout Group: its visibility is applied to each view the layout lists under it, so
   * those views can be toggled with one call.
   */
  @NonNull
  public final Group itemStoreProductDeliveryGroup;

  @NonNull
  public final TextView itemStoreProductPromoBlackFriday;

  @NonNull
  public final Button itemStoreProductPromoButton;

  /**
   * Also a Group rather than a widget, found and required like the rest; which views it controls
   * is set in the layout, not here.
   */
  @NonNull
  public final Group itemStoreProductPromoClassic;

  @NonNull
  public final TextView itemStoreProductPromoDelivery;

  @NonNull
  public final TextView itemStoreProductPromoDescribe;

  /**
   * Despite its name this is a nested ConstraintLayout, not a Group, so it is a real container in
   * the hierarchy and is found like any other descendant of the root.
   */
  @NonNull
  public final ConstraintLayout itemStoreProductPromoGroup;

  @NonNull
  public final ImageView itemStoreProductPromoIcon;

  @NonNull
  public final ImageGlide itemStoreProductPromoImage;

  @NonNull
  public final TextView itemStoreProductPromoLocation;

  @NonNull
  public final TextView itemStoreProductPromoName;

  @NonNull
  public final TextView itemStoreProductPromoPercent;

  @NonNull
  public final TextView itemStoreProductPromoTime;

  @NonNull
  public final TextView itemStoreProductPromoType;

  /**
   * Stores every reference unchecked; bind is the path that confirms each one is present before
   * calling this.
   */
  public ItemStoreProductPromotionalBinding(@NonNull CardView rootView,
      @NonNull Group itemStoreProductDeliveryGroup,
      @NonNull TextView itemStoreProductPromoBlackFriday, @NonNull Button itemStoreProductPromoButton,
      @NonNull Group itemStoreProductPromoClassic, @NonNull TextView itemStoreProductPromoDelivery,
      @NonNull TextView itemStoreProductPromoDescribe,
      @NonNull ConstraintLayout itemStoreProductPromoGroup,
      @NonNull ImageView itemStoreProductPromoIcon, @NonNull ImageGlide itemStoreProductPromoImage,
      @NonNull TextView itemStoreProductPromoLocation, @NonNull TextView itemStoreProductPromoName,
      @NonNull TextView itemStoreProductPromoPercent, @NonNull TextView itemStoreProductPromoTime,
      @NonNull TextView itemStoreProductPromoType) {
    this.rootView = rootView;
    this.itemStoreProductDeliveryGroup = itemStoreProductDeliveryGroup;
    this.itemStoreProductPromoBlackFriday = itemStoreProductPromoBlackFriday;
    this.itemStoreProductPromoButton = itemStoreProductPromoButton;
    this.itemStoreProductPromoClassic = itemStoreProductPromoClassic;
    this.itemStoreProductPromoDelivery = itemStoreProductPromoDelivery;
    this.itemStoreProductPromoDescribe = itemStoreProductPromoDescribe;
    this.itemStoreProductPromoGroup = itemStoreProductPromoGroup;
    this.itemStoreProductPromoIcon = itemStoreProductPromoIcon;
    this.itemStoreProductPromoImage = itemStoreProductPromoImage;
    this.itemStoreProductPromoLocation = itemStoreProductPromoLocation;
    this.itemStoreProductPromoName = itemStoreProductPromoName;
    this.itemStoreProductPromoPercent = itemStoreProductPromoPercent;
    this.itemStoreProductPromoTime = itemStoreProductPromoTime;
    this.itemStoreProductPromoType = itemStoreProductPromoType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately below, so parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.item_store_product_promotional, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * The root must be a CardView with all fourteen ids somewhere below it; an id on the root itself
   * is not matched, because the search starts from its children.
   */
  @NonNull
  public static ItemStoreProductPromotionalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming that view, so only the
    // first missing one in the order below is reported.
    missingId: {
      id = R.id.item_store_product_delivery_group;
      Group itemStoreProductDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductDeliveryGroup == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_black_friday;
      TextView itemStoreProductPromoBlackFriday = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoBlackFriday == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_button;
      Button itemStoreProductPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoButton == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_classic;
      Group itemStoreProductPromoClassic = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoClassic == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_delivery;
      TextView itemStoreProductPromoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoDelivery == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_describe;
      TextView itemStoreProductPromoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoDescribe == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_group;
      // Assigned to a ConstraintLayout, so a view with this id declared as another type fails with
      // a ClassCastException here instead of the missing-view message.
      ConstraintLayout itemStoreProductPromoGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoGroup == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_icon;
      ImageView itemStoreProductPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoIcon == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_image;
      ImageGlide itemStoreProductPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoImage == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_location;
      TextView itemStoreProductPromoLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoLocation == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_name;
      TextView itemStoreProductPromoName = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoName == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_percent;
      TextView itemStoreProductPromoPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoPercent == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_time;
      TextView itemStoreProductPromoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoTime == null) {
        break missingId;
      }

      id = R.id.item_store_product_promo_type;
      TextView itemStoreProductPromoType = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductPromoType == null) {
        break missingId;
      }

      // The CardView cast happens only after all fourteen lookups succeed, so a root of another
      // type throws a ClassCastException, not the missing-view error.
      return new ItemStoreProductPromotionalBinding((CardView) rootView,
          itemStoreProductDeliveryGroup, itemStoreProductPromoBlackFriday,
          itemStoreProductPromoButton, itemStoreProductPromoClassic, itemStoreProductPromoDelivery,
          itemStoreProductPromoDescribe, itemStoreProductPromoGroup, itemStoreProductPromoIcon,
          itemStoreProductPromoImage, itemStoreProductPromoLocation, itemStoreProductPromoName,
          itemStoreProductPromoPercent, itemStoreProductPromoTime, itemStoreProductPromoType);
    }
    // The message carries the full resource name, such as
    // com.briteren.barnard:id/item_store_product_promo_type if the last lookup fails, which makes
    // the absent layout entry easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
