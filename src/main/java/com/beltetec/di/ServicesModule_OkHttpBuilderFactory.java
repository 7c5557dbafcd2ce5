/*
 * Builds the OkHttpClient by calling ServicesModule.okHttpBuilder with an AutorizationInterceptor
 * and an HttpLoggingInterceptor taken from two providers. The factory stores only the module and
 * the providers, so each get() fetches both interceptors and calls the module method again. A null
 * client from the module becomes a NullPointerException rather than being passed on.
 */
package com.beltetec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ServicesModule_OkHttpBuilderFactory implements Factory<OkHttpClient> {
  private final ServicesModule module;

  private final Provider<AutorizationInterceptor> netModuleProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ServicesModule_OkHttpBuilderFactory(ServicesModule module,
      Provider<AutorizationInterceptor> netModuleProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.netModuleProvider = netModuleProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, netModuleProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ServicesModule module,
      Provider<AutorizationInterceptor> netModuleProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Java evaluates arguments left to right, so the net interceptor is fetched before the logging
    // one, and both before the module method runs. With the DoubleCheck-wrapped providers used by
    // DaggerAppComponent, each interceptor is created on the first call only.
    return proxyOkHttpBuilder(module, netModuleProvider.get(), loggingInterceptorProvider.get());
  }

  public static ServicesModule_OkHttpBuilderFactory create(ServicesModule module,
      Provider<AutorizationInterceptor> netModuleProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ServicesModule_OkHttpBuilderFactory(module, netModuleProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyOkHttpBuilder(ServicesModule instance,
      AutorizationInterceptor netModule, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(instance.okHttpBuilder(netModule, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
