/*
 * Builds the dependency graph once, when the application object is created, and then acts as the
 * root that dagger-android asks for injectors. Each activity, service and receiver gets its
 * injector through the three accessors, and these only return the dispatching injectors that the
 * graph stored on this object.
 */
package com.beltetec

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import com.beltetec.di.DaggerAppComponent
import com.beltetec.di.ServicesModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject

/**
 * Builds the app's dependency graph at start and hands its injectors to activities, services and
 * receivers.
 */
class App : Application(), HasActivityInjector, HasServiceInjector, HasBroadcastReceiverInjector {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var dispatchingBroadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()
        // The three lateinit fields hold nothing until inject(this) returns, and an accessor read
        // before that throws UninitializedPropertyAccessException.
        DaggerAppComponent.builder()
            .servicesModule(ServicesModule(this))
            .build()
            .inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingActivityInjector

    override fun serviceInjector(): AndroidInjector<Service> = dispatchingServiceInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> =
        dispatchingBroadcastReceiverInjector
}
