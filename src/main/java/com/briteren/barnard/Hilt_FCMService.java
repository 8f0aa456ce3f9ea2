/*
 * Gives FCMService its dependency component and fills its fields once. onCreate calls inject,
 * which gets the component through componentManager and passes the service to that component's
 * injector. The manager is built on the first request and then reused, with a lock so only one is
 * ever made.
 */
package com.briteren.barnard;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FCMService; creates its component on first use and injects fields in onCreate, before
 * any message or token reaches the service.
 */
public abstract class Hilt_FCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a manager another thread has
   * fully built.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check under the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call to inject made during injection does
      // nothing.
      injected = true;
      ((FCMService_GeneratedInjector) generatedComponent()).injectFCMService((FCMService) UnsafeCasts.unsafeCast(this));
    }
  }
}
