/*
 * Fills the two injected fields of a MainActivity, the fragment injector and the view-model
 * factory, from their providers. injectMembers resolves each provider once per call and passes the
 * value to a static setter that writes the field directly. Either setter can also be called alone
 * with a value already at hand.
 */
package com.beltetec.view;

import androidx.fragment.app.Fragment;

import com.beltetec.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DaggerViewModelFactory> viewmodelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DaggerViewModelFactory> viewmodelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DaggerViewModelFactory> viewmodelFactoryProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, viewmodelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written in a fixed order, the fragment injector first. A provider that fails
    // stops injection before the later field is set.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
  }

  public static void injectFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The activity's fields must be visible from this class in the same package, because they are
    // assigned directly rather than through setters.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewmodelFactory(MainActivity instance,
      DaggerViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }
}
