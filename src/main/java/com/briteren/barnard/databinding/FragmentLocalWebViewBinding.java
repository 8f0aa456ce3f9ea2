/*
 * Gives typed access to a layout whose root view is itself a WebView. inflate builds the view tree
 * from the layout resource and passes its root to bind, which rejects null and casts the root.
 */
package com.briteren.barnard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteren.barnard.R;

public final class FragmentLocalWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webViewLocal;

  public FragmentLocalWebViewBinding(@NonNull WebView rootView, @NonNull WebView webViewLocal) {
    this.rootView = rootView;
    this.webViewLocal = webViewLocal;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters; attaching
    // happens in the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the web view, so rootView and webViewLocal end up referring to the same object,
    // and a root of any other class throws ClassCastException here.
    WebView webViewLocal = (WebView) rootView;

    return new FragmentLocalWebViewBinding((WebView) rootView, webViewLocal);
  }
}
