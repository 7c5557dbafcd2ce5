/*
 * Supplies Resources from ServicesModule.resources() on each get(), failing with
 * NullPointerException if the module returns null.
 */
package com.beltetec.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ResourcesFactory implements Factory<Resources> {
  private final ServicesModule module;

  public ServicesModule_ResourcesFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(ServicesModule module) {
    return proxyResources(module);
  }

  public static ServicesModule_ResourcesFactory create(ServicesModule module) {
    return new ServicesModule_ResourcesFactory(module);
  }

  /**
   * DaggerAppComponent wraps this factory in DoubleCheck, so within that component the module
   * method runs at most once.
   */
  public static Resources proxyResources(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.resources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
