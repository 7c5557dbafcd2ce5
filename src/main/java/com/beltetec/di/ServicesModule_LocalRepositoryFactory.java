/*
 * Feeds a Gson from the given provider into ServicesModule.localRepository on each get(). The
 * result is returned after a null check that throws NullPointerException with a fixed message.
 */
package com.beltetec.di;

import com.google.gson.Gson;
import com.beltetec.repository.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_LocalRepositoryFactory implements Factory<LocalRepository> {
  private final ServicesModule module;

  /**
   * Queried once per get(), before the module method runs. A provider that returned a new Gson
   * each time would give each repository its own Gson.
   */
  private final Provider<Gson> gsonProvider;

  public ServicesModule_LocalRepositoryFactory(ServicesModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalRepository get() {
    return provideInstance(module, gsonProvider);
  }

  public static LocalRepository provideInstance(ServicesModule module,
      Provider<Gson> gsonProvider) {
    return proxyLocalRepository(module, gsonProvider.get());
  }

  public static ServicesModule_LocalRepositoryFactory create(ServicesModule module,
      Provider<Gson> gsonProvider) {
    return new ServicesModule_LocalRepositoryFactory(module, gsonProvider);
  }

  /**
   * Static entry point for callers that already hold a Gson.
   */
  public static LocalRepository proxyLocalRepository(ServicesModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.localRepository(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
