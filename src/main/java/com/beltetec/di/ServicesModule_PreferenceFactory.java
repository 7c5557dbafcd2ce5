/*
 * Hands out the SharedPreferences from ServicesModule.preference() on each get(). A null return is
 * rejected by Preconditions.checkNotNull with a NullPointerException.
 */
package com.beltetec.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_PreferenceFactory implements Factory<SharedPreferences> {
  private final ServicesModule module;

  public ServicesModule_PreferenceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ServicesModule module) {
    return proxyPreference(module);
  }

  public static ServicesModule_PreferenceFactory create(ServicesModule module) {
    return new ServicesModule_PreferenceFactory(module);
  }

  /**
   * Both get() and provideInstance end here, so this is the one place the module method is called.
   */
  public static SharedPreferences proxyPreference(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.preference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
