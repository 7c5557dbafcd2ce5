/*
 * Creates MainViewModelImpl instances, each built with the UserService taken from the held
 * provider. get calls the static provideInstance, and create wraps a provider in a new factory.
 * newMainViewModelImpl builds one directly from a UserService already at hand.
 */
package com.beltetec.viewModels;

import com.beltetec.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelImpl_Factory implements Factory<MainViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public MainViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MainViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  public static MainViewModelImpl provideInstance(
      Provider<UserService> userServiceProvider) {
    // Every call resolves the provider and constructs a fresh view model.
    return new MainViewModelImpl(userServiceProvider.get());
  }

  public static MainViewModelImpl_Factory create(
      Provider<UserService> userServiceProvider) {
    return new MainViewModelImpl_Factory(userServiceProvider);
  }

  public static MainViewModelImpl newMainViewModelImpl(UserService userService) {
    return new MainViewModelImpl(userService);
  }
}
