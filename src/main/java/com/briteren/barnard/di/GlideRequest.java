/*
 * Wraps Glide's RequestBuilder so every option and load call hands back a GlideRequest, letting
 * callers chain options and loads without dropping to the parent type. Each method calls the
 * RequestBuilder method of the same name and casts the result. The one exception is dontAnimate_2,
 * which calls dontAnimate. No method keeps state of its own; all options live in the parent. Each
 * cast holds only while the parent returns this builder or a clone of it, since a clone keeps the
 * GlideRequest runtime class.
 */
package com.briteren.barnard.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Extension of {@link RequestBuilder} whose option methods return {@code GlideRequest} for chaining.
 *
 * <p>See the methods in {@link RequestBuilder} and {@link com.bumptech.glide.request.BaseRequestOptions} for details
 * on the original APIs.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Takes the Glide instance, the owning RequestManager, the class results are transcoded to,
     * and a Context, and passes all four to RequestBuilder unchanged.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide rejects a multiplier outside 0 to 1 with an IllegalArgumentException; 0.5 on a 200
        // by 100 target loads the image at 100 by 50.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The Drawable form accepts null, as its annotation allows; the int form below takes a
        // drawable resource id instead.
        return (GlideRequest) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        // Like placeholder, the error image comes in a nullable Drawable form and a resource-id
        // form.
        return (GlideRequest) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are the pixel size to load at, in place of the size taken from the
        // target.
        return (GlideRequest) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest) super.signature(signature);
    }

    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        // The type parameter Y ties the value to the option's own type, so a mismatched option and
        // value pair fails at compile time.
        return (GlideRequest) super.set(option, y);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
        return (GlideRequest) super.decode(decodeClass);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * This is not an override, so calling dontAnimate on a GlideRequest runs the parent method
     * directly and returns the parent's declared type; only this name keeps the GlideRequest type.
     */
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate_2() {
        return (GlideRequest) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest) super.lock();
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Copies into this builder the options explicitly set on the given object; those values
        // take the place of any already set here.
        return (GlideRequest) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds the listener to those already registered rather than replacing them; null is
        // allowed by the annotation.
        return (GlideRequest) super.addListener(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model Glide has a loader for; the typed overloads below let the compiler
        // pick the Drawable, String, Uri or Integer form directly.
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer model) {
        // Glide treats an Integer model as an Android resource id.
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder, so options changed on the copy leave this one as it was; the
        // copy's runtime class stays GlideRequest, which the cast depends on.
        return (GlideRequest) super.clone();
    }
}
