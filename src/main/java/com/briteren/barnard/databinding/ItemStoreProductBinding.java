/*
 * Holds direct references to the button, two text views and ImageGlide image of a store product
 * card whose root is a CardView. The inflate method builds the card from its layout resource and,
 * on request, adds it to a parent before binding. The bind method alone works on a view inflated
 * elsewhere; it finds the four children by id in order and throws, naming the first one missing.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteren.barnard.R;
import com.briteren.barnard.ui.images.ImageGlide;

public final class ItemStoreProductBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button itemStoreProductButton;

  @NonNull
  public final TextView itemStoreProductDescribe;

  @NonNull
  public final ImageGlide itemStoreProductImage;

  @NonNull
  public final TextView itemStoreProductName;

  public ItemStoreProductBinding(@NonNull CardView rootView, @NonNull Button itemStoreProductButton,
      @NonNull TextView itemStoreProductDescribe, @NonNull ImageGlide itemStoreProductImage,
      @NonNull TextView itemStoreProductName) {
    this.rootView = rootView;
    this.itemStoreProductButton = itemStoreProductButton;
    this.itemStoreProductDescribe = itemStoreProductDescribe;
    this.itemStoreProductImage = itemStoreProductImage;
    this.itemStoreProductName = itemStoreProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters for the
    // root, while the attach decision is left to the flag below; parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_store_product, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.item_store_product_button;
      Button itemStoreProductButton = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductButton == null) {
        break missingId;
      }

      id = R.id.item_store_product_describe;
      TextView itemStoreProductDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductDescribe == null) {
        break missingId;
      }

      id = R.id.item_store_product_image;
      ImageGlide itemStoreProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductImage == null) {
        break missingId;
      }

      id = R.id.item_store_product_name;
      TextView itemStoreProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreProductName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found; a different root type
      // fails there with a ClassCastException.
      return new ItemStoreProductBinding((CardView) rootView, itemStoreProductButton,
          itemStoreProductDescribe, itemStoreProductImage, itemStoreProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
