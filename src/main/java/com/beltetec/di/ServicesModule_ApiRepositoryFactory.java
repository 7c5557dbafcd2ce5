/*
 * Wraps ServicesModule.apiRepository as a Provider: each get() fetches an OkHttpClient from the
 * given provider and passes it to the module method. The result passes a null check, so a null
 * from the module throws NullPointerException with the fixed message instead of being returned.
 */
package com.beltetec.di;

import com.beltetec.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ApiRepositoryFactory implements Factory<ApiRepository> {
  private final ServicesModule module;

  /**
   * Fetched again on every get(). Whether the client is shared depends on this provider, which
   * DaggerAppComponent caches with DoubleCheck.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ApiRepositoryFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public ApiRepository get() {
    return provideInstance(module, okHttpProvider);
  }

  public static ApiRepository provideInstance(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return proxyApiRepository(module, okHttpProvider.get());
  }

  public static ServicesModule_ApiRepositoryFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ApiRepositoryFactory(module, okHttpProvider);
  }

  public static ApiRepository proxyApiRepository(ServicesModule instance, OkHttpClient okHttp) {
    return Preconditions.checkNotNull(instance.apiRepository(okHttp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
