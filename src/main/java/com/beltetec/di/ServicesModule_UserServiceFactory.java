/*
 * Builds a UserService on demand by taking an ApiRepository and a LocalRepository from their
 * providers and passing both to the module's userService method. The instance method get calls the
 * static provideInstance, which resolves the two providers. That method then calls
 * proxyUserService, which makes the module call and checks the result for null.
 */
package com.beltetec.di;

import com.beltetec.repository.ApiRepository;
import com.beltetec.repository.LocalRepository;
import com.beltetec.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_UserServiceFactory implements Factory<UserService> {
  private final ServicesModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ServicesModule_UserServiceFactory(ServicesModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public UserService get() {
    // Nothing is cached here, so each call asks both providers again and calls the module again.
    return provideInstance(module, apiRepositoryProvider, localRepositoryProvider);
  }

  public static UserService provideInstance(ServicesModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // The API repository is resolved before the local one. Both are resolved before the module
    // method runs.
    return proxyUserService(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ServicesModule_UserServiceFactory create(ServicesModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Only stores the module and the two providers; nothing is resolved until get is called.
    return new ServicesModule_UserServiceFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  public static UserService proxyUserService(ServicesModule instance,
      ApiRepository apiRepository, LocalRepository localRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.userService(apiRepository, localRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
