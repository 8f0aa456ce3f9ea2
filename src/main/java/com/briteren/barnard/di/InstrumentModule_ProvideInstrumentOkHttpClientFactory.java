/*
 * Supplies the OkHttpClient binding, built by InstrumentModule around a HostSelectionInterceptor.
 * get resolves the interceptor provider on each call and passes the result to the static method,
 * which rejects a null client.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.core.network.interceptor.HostSelectionInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class InstrumentModule_ProvideInstrumentOkHttpClientFactory implements Provider<OkHttpClient> {
  private final InstrumentModule module;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public InstrumentModule_ProvideInstrumentOkHttpClientFactory(InstrumentModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstrumentOkHttpClient(module, hostSelectionInterceptorProvider.get());
  }

  /**
   * Being static, this lets callers that already hold the module and an interceptor build the
   * client without creating this factory.
   */
  public static OkHttpClient provideInstrumentOkHttpClient(InstrumentModule instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentOkHttpClient(hostSelectionInterceptor));
  }
}
