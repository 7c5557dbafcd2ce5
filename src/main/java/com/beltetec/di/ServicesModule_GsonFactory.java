/*
 * Turns ServicesModule.gson() into a Factory. get and provideInstance both end in proxyGson, which
 * calls the module and throws NullPointerException with the given message if the result is null.
 */
package com.beltetec.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls ServicesModule.gson() again. DaggerAppComponent caches it with DoubleCheck.
 */
public final class ServicesModule_GsonFactory implements Factory<Gson> {
  private final ServicesModule module;

  public ServicesModule_GsonFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ServicesModule module) {
    return proxyGson(module);
  }

  /**
   * Holds only the module; no Gson is kept here.
   */
  public static ServicesModule_GsonFactory create(ServicesModule module) {
    return new ServicesModule_GsonFactory(module);
  }

  public static Gson proxyGson(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
