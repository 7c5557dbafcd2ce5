/*
 * Produces the AutorizationInterceptor by calling ServicesModule.netModule on every get(). The
 * module must not return null, or Preconditions throws NullPointerException.
 */
package com.beltetec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_NetModuleFactory implements Factory<AutorizationInterceptor> {
  private final ServicesModule module;

  public ServicesModule_NetModuleFactory(ServicesModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls. DaggerAppComponent adds caching by wrapping this factory in
   * DoubleCheck.
   */
  @Override
  public AutorizationInterceptor get() {
    return provideInstance(module);
  }

  public static AutorizationInterceptor provideInstance(ServicesModule module) {
    return proxyNetModule(module);
  }

  public static ServicesModule_NetModuleFactory create(ServicesModule module) {
    return new ServicesModule_NetModuleFactory(module);
  }

  public static AutorizationInterceptor proxyNetModule(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.netModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
