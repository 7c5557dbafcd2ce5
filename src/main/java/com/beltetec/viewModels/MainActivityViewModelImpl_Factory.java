/*
 * Creates MainActivityViewModelImpl instances, each built with the Resources object obtained from
 * the held provider. get calls the static provideInstance. create wraps a provider in a new
 * factory, and newMainActivityViewModelImpl builds one directly from a Resources value.
 */
package com.beltetec.viewModels;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModelImpl_Factory implements Factory<MainActivityViewModelImpl> {
  private final Provider<Resources> resourcesProvider;

  public MainActivityViewModelImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainActivityViewModelImpl get() {
    return provideInstance(resourcesProvider);
  }

  public static MainActivityViewModelImpl provideInstance(Provider<Resources> resourcesProvider) {
    // A new view model is made on every call, and the provider is asked again each time.
    return new MainActivityViewModelImpl(resourcesProvider.get());
  }

  public static MainActivityViewModelImpl_Factory create(
      Provider<Resources> resourcesProvider) {
    return new MainActivityViewModelImpl_Factory(resourcesProvider);
  }

  public static MainActivityViewModelImpl newMainActivityViewModelImpl(Resources resources) {
    return new MainActivityViewModelImpl(resources);
  }
}
