/*
 * Supplies a Bundle by calling ServicesModule.bundle on each get() and rejects a null result with
 * NullPointerException. No caching happens here, so sharing one Bundle relies on the caller
 * wrapping this factory.
 */
package com.beltetec.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_BundleFactory implements Factory<Bundle> {
  private final ServicesModule module;

  public ServicesModule_BundleFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideInstance(module);
  }

  public static Bundle provideInstance(ServicesModule module) {
    return proxyBundle(module);
  }

  public static ServicesModule_BundleFactory create(ServicesModule module) {
    return new ServicesModule_BundleFactory(module);
  }

  public static Bundle proxyBundle(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.bundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
