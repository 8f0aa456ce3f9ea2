package com.briteren.barnard.di;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request manager handed out by {@link GlideApp}: each request it starts is a
 * {@link GlideRequest}, so option calls keep that type while chaining. The requests are tracked
 * by the wrapped {@link RequestManager}, which follows the lifecycle of the owner it was made for.
 */
public class GlideRequests {
    private final Glide glide;
    private final RequestManager requestManager;
    private final Context context;

    public GlideRequests(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.context = context;
    }

    /**
     * A new request whose result is decoded into resourceClass.
     */
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, requestManager, resourceClass, context);
    }

    /**
     * Like {@link RequestManager#asBitmap()}: the result is always decoded as a Bitmap, even for
     * an animated source, which then gives its first frame.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class).lock());
    }
}
