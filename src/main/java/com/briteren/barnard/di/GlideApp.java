package com.briteren.barnard.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide: {@link Glide#with} with the app's request manager, {@link GlideRequests}.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /** The requests are tied to the fragment's lifecycle. */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }
}
