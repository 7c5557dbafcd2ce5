/*
 * Creates TranslationViewModelImpl instances, each built with the UserService obtained from the
 * held provider. get calls the static provideInstance, and create wraps a provider in a new
 * factory. newTranslationViewModelImpl skips the provider and uses a UserService passed in.
 */
package com.beltetec.viewModels;

import com.beltetec.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationViewModelImpl_Factory implements Factory<TranslationViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public TranslationViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TranslationViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  public static TranslationViewModelImpl provideInstance(
      Provider<UserService> userServiceProvider) {
    // No instance is kept, so two calls return two distinct view models.
    return new TranslationViewModelImpl(userServiceProvider.get());
  }

  public static TranslationViewModelImpl_Factory create(
      Provider<UserService> userServiceProvider) {
    return new TranslationViewModelImpl_Factory(userServiceProvider);
  }

  public static TranslationViewModelImpl newTranslationViewModelImpl(UserService userService) {
    return new TranslationViewModelImpl(userService);
  }
}
