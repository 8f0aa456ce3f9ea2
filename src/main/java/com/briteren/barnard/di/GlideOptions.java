/*
 * Narrows the return type of Glide's RequestOptions builder methods to GlideOptions, so a chain of
 * calls keeps this type from start to end. Each override passes its arguments to the superclass
 * unchanged and casts what comes back, with no logic or field of its own. The cast holds because
 * the superclass returns either this object or a clone of it, and a clone keeps the runtime class
 * GlideOptions.
 */
package com.briteren.barnard.di;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Since it adds no state, cloning through the superclass copies everything a GlideOptions holds.
 */
public final class GlideOptions extends RequestOptions {
  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#sizeMultiplier(float)
   */
  @Override
  public GlideOptions sizeMultiplier(float value) {
    // Builder methods that are not overridden here still return the superclass type, so a chain
    // that calls one of them loses the GlideOptions type from that point on.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#useAnimationPool(boolean)
   */
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
   */
  @Override
  public GlideOptions diskCacheStrategy(
      DiskCacheStrategy strategy) {
    // The strategy chooses which forms of a loaded resource are written to the disk cache.
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#priority(com.bumptech.glide.Priority)
   */
  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#placeholder(android.graphics.drawable.Drawable)
   */
  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#placeholder(int)
   */
  @Override
  public GlideOptions placeholder(int id) {
    // The int is an Android resource id for the placeholder drawable, as with error(int) below.
    return (GlideOptions) super.placeholder(id);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#error(android.graphics.drawable.Drawable)
   */
  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#error(int)
   */
  @Override
  public GlideOptions error(int id) {
    return (GlideOptions) super.error(id);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#theme(android.content.res.Resources.Theme)
   */
  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#skipMemoryCache(boolean)
   */
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#override(int, int)
   */
  @Override
  public GlideOptions override(int width, int height) {
    // Sets the width and height in pixels that the loaded image is sized for, in place of the size
    // of the target view.
    return (GlideOptions) super.override(width, height);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#signature(com.bumptech.glide.load.Key)
   */
  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions clone() {
    // Returns a separate copy, so later changes to the copy leave this instance as it was.
    return (GlideOptions) super.clone();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#set(com.bumptech.glide.load.Option, java.lang.Object)
   */
  @Override
  public <Y> GlideOptions set(Option<Y> option, Y y) {
    // Stores y as the value for option; a later call with the same option replaces the earlier
    // value.
    return (GlideOptions) super.set(option, y);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#decode(java.lang.Class)
   */
  @Override
  public GlideOptions decode(Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy)
   */
  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalCenterCrop()
   */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalFitCenter()
   */
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalCenterInside()
   */
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#transform(com.bumptech.glide.load.Transformation)
   */
  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#apply(com.bumptech.glide.request.BaseRequestOptions)
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    // Merges the settings of the given options into this one, and values set there take the place
    // of those already here.
    return (GlideOptions) super.apply(options);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#lock()
   */
  @Override
  public GlideOptions lock() {
    // After lock, any further change throws unless autoClone was called first, in which case the
    // change goes to a copy instead.
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions autoClone() {
    // Makes later changes to a locked instance produce modified clones rather than fail.
    return (GlideOptions) super.autoClone();
  }
}
