/*
 * Produces the HttpLoggingInterceptor by calling ServicesModule.loggingModule on each get(),
 * turning a null result into a NullPointerException.
 */
package com.beltetec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ServicesModule_LoggingModuleFactory implements Factory<HttpLoggingInterceptor> {
  private final ServicesModule module;

  public ServicesModule_LoggingModuleFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(ServicesModule module) {
    return proxyLoggingModule(module);
  }

  /**
   * The factory keeps no result, so each get() calls the module again. DaggerAppComponent wraps it
   * in DoubleCheck to make it run once.
   */
  public static ServicesModule_LoggingModuleFactory create(ServicesModule module) {
    return new ServicesModule_LoggingModuleFactory(module);
  }

  public static HttpLoggingInterceptor proxyLoggingModule(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.loggingModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
