/*
 * Base RelativeLayout that injects its own dependencies while it is being constructed. Both
 * constructors call inject(). inject() gets the component from a ViewComponentManager that is
 * created lazily, casts the component to PlannedGraphView_GeneratedInjector, and passes this view
 * into it as a PlannedGraphView. The injected flag and the componentManager field are the state
 * that these calls share.
 */
package com.briteren.barnard.ui.graph.lifeobject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlannedGraphView extends RelativeLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_PlannedGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PlannedGraphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // The false argument goes straight to ViewComponentManager. A subclass can override this
    // method to supply a different manager.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on first use, so generatedComponent() works when inject() calls it
    // from the constructor. After that, the same manager is reused.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so repeated calls, for example from a subclass, inject at
    // most once.
    if (!injected) {
      injected = true;
      ((PlannedGraphView_GeneratedInjector) this.generatedComponent()).injectPlannedGraphView(UnsafeCasts.<PlannedGraphView>unsafeCast(this));
    }
  }
}
