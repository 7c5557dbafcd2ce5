/*
 * Builds the application's object graph with Dagger's runtime helpers. A caller sets a
 * ServicesModule on the Builder and calls build; inject(App) then hands the App dispatching
 * injectors for activities, services and broadcast receivers. MainActivity is the only activity
 * with a factory, and its subcomponent supplies a fragment injector for MainView and
 * TraslationView along with the view-model factory. initialize creates each provider once per
 * component, and the inner components read those same outer fields. As a result, anything wrapped
 * in DoubleCheck is shared by every activity and fragment that one component injects.
 */
package com.beltetec.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.beltetec.App;
import com.beltetec.App_MembersInjector;
import com.beltetec.repository.ApiRepository;
import com.beltetec.repository.LocalRepository;
import com.beltetec.services.UserService;
import com.beltetec.view.MainActivity;
import com.beltetec.view.MainActivity_MembersInjector;
import com.beltetec.view.MainView;
import com.beltetec.view.MainView_MembersInjector;
import com.beltetec.view.TraslationView;
import com.beltetec.view.TraslationView_MembersInjector;
import com.beltetec.viewModels.MainActivityViewModelImpl;
import com.beltetec.viewModels.MainActivityViewModelImpl_Factory;
import com.beltetec.viewModels.MainViewModelImpl;
import com.beltetec.viewModels.MainViewModelImpl_Factory;
import com.beltetec.viewModels.TranslationViewModelImpl;
import com.beltetec.viewModels.TranslationViewModelImpl_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Read by the activity injector map. Each get() yields a new MainActivitySubcomponentBuilder, so
  // seeds from separate activities never mix.
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  // Looked up through the fragment map under the MainView key. Each get() returns a fresh builder.
  private Provider<MainComponent.Builder> mainComponentBuilderProvider;

  // Looked up through the fragment map under the TraslationView key. Each get() returns a fresh
  // builder.
  private Provider<TranslationComponent.Builder> translationComponentBuilderProvider;

  private Provider<Resources> resourcesProvider;

  // Held as the concrete factory type and not wrapped in DoubleCheck, so no caching is added here.
  // It enters the view-model map through a raw cast.
  private MainActivityViewModelImpl_Factory mainActivityViewModelImplProvider;

  private Provider<AutorizationInterceptor> netModuleProvider;

  private Provider<HttpLoggingInterceptor> loggingModuleProvider;

  private Provider<OkHttpClient> okHttpBuilderProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<UserService> userServiceProvider;

  private MainViewModelImpl_Factory mainViewModelImplProvider;

  private TranslationViewModelImpl_Factory translationViewModelImplProvider;

  private Provider<Bundle> bundleProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  // Maps each view-model class to the provider that creates it. DaggerViewModelFactory receives
  // this map when it is first built.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  // initialize runs inside the constructor, so every provider field is set before build returns
  // the component.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Only MainActivity has an entry, so the activity injector has a factory for no other activity
  // class. The raw cast lets the subcomponent builder provider fill the map's value type, which
  // the generic types alone would not accept.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider));
  }

  // A new DispatchingAndroidInjector is built on each call from the single-entry map. The second,
  // empty map adds no entries, so lookups depend only on the class key.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Both maps are empty, so no service class has a factory and any service injection through this
  // injector finds none.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap(),
        Collections.emptyMap());
  }

  // As with services, both maps are empty and no receiver class has a factory.
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap(),
        Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.mainComponentBuilderProvider = new Provider<MainComponent.Builder>() {
      @Override
      public MainComponent.Builder get() {
        return new MainComponentBuilder();
      }
    };
    this.translationComponentBuilderProvider =
        new Provider<TranslationComponent.Builder>() {
      @Override
      public TranslationComponent.Builder get() {
        return new TranslationComponentBuilder();
      }
    };
    // From here on the order matters. Each create call captures the provider objects passed to it
    // at that moment, so a dependency must be assigned before the line that uses it, or null would
    // be captured. DoubleCheck makes the first get() call the module method and every later get()
    // return that same object.
    this.resourcesProvider = DoubleCheck.provider(ServicesModule_ResourcesFactory.create(builder.servicesModule));
    this.mainActivityViewModelImplProvider = MainActivityViewModelImpl_Factory.create(resourcesProvider);
    this.netModuleProvider = DoubleCheck.provider(ServicesModule_NetModuleFactory.create(builder.servicesModule));
    this.loggingModuleProvider = DoubleCheck.provider(ServicesModule_LoggingModuleFactory.create(builder.servicesModule));
    // Needs netModuleProvider and loggingModuleProvider, which is why it follows the two lines
    // above.
    this.okHttpBuilderProvider = DoubleCheck.provider(ServicesModule_OkHttpBuilderFactory.create(builder.servicesModule, netModuleProvider, loggingModuleProvider));
    // Trace: the first apiRepositoryProvider.get() calls okHttpBuilderProvider.get(), which
    // creates the AutorizationInterceptor and the logging interceptor once each. A second get()
    // returns the cached ApiRepository without touching that chain again.
    this.apiRepositoryProvider = DoubleCheck.provider(ServicesModule_ApiRepositoryFactory.create(builder.servicesModule, okHttpBuilderProvider));
    this.gsonProvider = DoubleCheck.provider(ServicesModule_GsonFactory.create(builder.servicesModule));
    this.localRepositoryProvider = DoubleCheck.provider(ServicesModule_LocalRepositoryFactory.create(builder.servicesModule, gsonProvider));
    // One cached provider is given to both the MainViewModelImpl and TranslationViewModelImpl
    // factories on the next two lines.
    this.userServiceProvider = DoubleCheck.provider(ServicesModule_UserServiceFactory.create(builder.servicesModule, apiRepositoryProvider, localRepositoryProvider));
    this.mainViewModelImplProvider = MainViewModelImpl_Factory.create(userServiceProvider);
    this.translationViewModelImplProvider = TranslationViewModelImpl_Factory.create(userServiceProvider);
    // Capacity 3 matches the three put calls, and the raw casts fit the concrete factories to
    // Provider<ViewModel>. A view-model class missing here has no creator in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(MainActivityViewModelImpl.class, ((Provider) mainActivityViewModelImplProvider)).put(MainViewModelImpl.class, ((Provider) mainViewModelImplProvider)).put(TranslationViewModelImpl.class, ((Provider) translationViewModelImplProvider)).build();
    // Cached, so every activity and fragment injected through this component receives one
    // DaggerViewModelFactory, built from the map on first use.
    this.daggerViewModelFactoryProvider = DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Cached as well, so every TraslationView receives the same Bundle object, and a change one
    // view makes to it is visible to later views.
    this.bundleProvider = DoubleCheck.provider(ServicesModule_BundleFactory.create(builder.servicesModule));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets the three dispatching injectors on the App. Each getter builds a new injector, so
  // repeated inject calls hand over new instances.
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectDispatchingServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectDispatchingBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    return instance;
  }

  // Collects the one required module. servicesModule(null) fails at once with NullPointerException
  // from Preconditions.checkNotNull, and build throws IllegalStateException if the module was
  // never set.
  public static final class Builder {
    private ServicesModule servicesModule;

    private Builder() {
    }

    public AppComponent build() {
      if (servicesModule == null) {
        throw new IllegalStateException(ServicesModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Deprecated
    public Builder objectsModule(ObjectsModule objectsModule) {
      Preconditions.checkNotNull(objectsModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }
  }

  // build throws IllegalStateException naming MainActivity if seedInstance was never called, and
  // seedInstance rejects null.
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed rule as the activity builder: build requires a non-null MainView first.
  private final class MainComponentBuilder extends MainComponent.Builder {
    private MainView seedInstance;

    @Override
    public MainComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainView.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }

    @Override
    public void seedInstance(MainView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // build requires a non-null TraslationView to have been seeded.
  private final class TranslationComponentBuilder
      extends TranslationComponent.Builder {
    private TraslationView seedInstance;

    @Override
    public TranslationComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TraslationView.class.getCanonicalName() + " must be set");
      }
      return new TranslationComponentImpl(this);
    }

    @Override
    public void seedInstance(TraslationView instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // A non-static inner class, so its methods read the outer component's provider fields directly
  // and share its cached instances.
  private final class MainActivitySubcomponentImpl
      implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    /**
     * Two entries, MainView and TraslationView, each pointing at a provider that returns a fresh
     * builder per fragment. newMapBuilder(2) is sized to those two put calls.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(MainView.class, (Provider) mainComponentBuilderProvider).put(TraslationView.class, (Provider) translationComponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Gives the activity a new fragment injector on each injection, plus the one cached view-model
     * factory that the fragments also receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectViewmodelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injects only the shared view-model factory into a MainView.
  private final class MainComponentImpl implements MainComponent {
    private MainComponentImpl(MainComponentBuilder builder) {
    }

    @Override
    public void inject(MainView view) {
      injectMainView(view);
    }

    private MainView injectMainView(MainView instance) {
      MainView_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TranslationComponentImpl
      implements TranslationComponent {
    private TranslationComponentImpl(TranslationComponentBuilder builder) {
    }

    @Override
    public void inject(TraslationView view) {
      injectTraslationView(view);
    }

    /**
     * A TraslationView receives both the shared view-model factory and the single Bundle held by
     * bundleProvider.
     */
    private TraslationView injectTraslationView(TraslationView instance) {
      TraslationView_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      TraslationView_MembersInjector.injectBundle(instance, bundleProvider.get());
      return instance;
    }
  }
}
