package com.briteren.barnard.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The app's entry point to Glide, in the form of the generated API: {@code GlideApp.with(owner)}
 * gives {@link GlideRequests} whose requests are {@link GlideRequest}s.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * Requests started from the result are paused, resumed and cleared with the fragment's
     * lifecycle, as with {@link Glide#with(Fragment)}; the fragment must be attached.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return new GlideRequests(Glide.get(fragment.requireContext()), Glide.with(fragment), fragment.requireContext());
    }
}
