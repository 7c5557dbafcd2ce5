/*
 * Sets the viewModelFactory field of a MainView from a provider of ViewModelProvider.Factory.
 * injectMembers asks the provider for a factory on each call and hands it to the static setter.
 * That setter assigns the field directly and can be used alone.
 */
package com.beltetec.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MainView instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Whatever the provider yielded is stored as is; no null check is made.
    instance.viewModelFactory = viewModelFactory;
  }
}
