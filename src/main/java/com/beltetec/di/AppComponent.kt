/*
 * Root singleton graph over both modules; inject(app) sets App's @Inject fields.
 */
package com.beltetec.di

import com.beltetec.App
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ServicesModule::class, ObjectsModule::class])
interface AppComponent {
    fun inject(app: App)
}
