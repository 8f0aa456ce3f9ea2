/*
 * Base class that SingularityApplication extends. The component manager holds only a supplier, so
 * the singleton component is built the first time generatedComponent is called, which onCreate
 * triggers through hiltInternalInject. The application itself is passed in as the context module,
 * so any binding of the application context resolves to this instance.
 */
package com.briteren.barnard;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SingularityApplication: builds the singleton component (DaggerSingularityApplication_HiltComponents_SingletonC)
 * on first use and injects the application before its onCreate runs.
 */
public abstract class Hilt_SingularityApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSingularityApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SingularityApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so subclass code that runs after its own
    // super.onCreate call sees filled fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes a later call, such as a subclass calling this early and then onCreate calling
    // it again, inject nothing a second time.
    if (!injected) {
      injected = true;
      ((SingularityApplication_GeneratedInjector) generatedComponent()).injectSingularityApplication(UnsafeCasts.<SingularityApplication>unsafeCast(this));
    }
  }
}
