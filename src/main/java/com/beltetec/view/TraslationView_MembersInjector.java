/*
 * Fills a TraslationView's viewModelFactory and bundle fields from two providers. injectMembers
 * resolves the factory provider first, then the Bundle provider. It passes each value to a static
 * setter that writes the field directly, and either setter can be called on its own with a ready
 * value.
 */
package com.beltetec.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraslationView_MembersInjector implements MembersInjector<TraslationView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Bundle> bundleProvider;

  public TraslationView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Bundle> bundleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bundleProvider = bundleProvider;
  }

  public static MembersInjector<TraslationView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Bundle> bundleProvider) {
    return new TraslationView_MembersInjector(viewModelFactoryProvider, bundleProvider);
  }

  @Override
  public void injectMembers(TraslationView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory is set, so a failing Bundle provider leaves the view with its factory
    // assigned but no bundle.
    injectBundle(instance, bundleProvider.get());
  }

  public static void injectViewModelFactory(TraslationView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBundle(TraslationView instance, Bundle bundle) {
    // The bundle is whatever the bound provider returns; it is stored without any check.
    instance.bundle = bundle;
  }
}
