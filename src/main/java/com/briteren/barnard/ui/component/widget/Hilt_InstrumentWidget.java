/*
 * Lets Hilt inject InstrumentWidget's fields from the constructor. The constructor calls inject,
 * which casts the view component to InstrumentWidget_GeneratedInjector and passes this view to it.
 */
package com.briteren.barnard.ui.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of InstrumentWidget: its fields are injected by the view component of the activity it is shown in,
 * before InstrumentWidget's own constructor body runs.
 */
public abstract class Hilt_InstrumentWidget extends MaterialCardView implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager() on first use.
   */
  public ViewComponentManager componentManager;

  /**
   * Guards inject so that the injector runs at most once per view.
   */
  public boolean injected = false;

  public Hilt_InstrumentWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((InstrumentWidget_GeneratedInjector) this.generatedComponent()).injectInstrumentWidget(UnsafeCasts.<InstrumentWidget>unsafeCast(this));
    }
  }
}
