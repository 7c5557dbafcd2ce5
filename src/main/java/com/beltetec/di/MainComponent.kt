/*
 * Graph for one MainView; its builder seeds the instance and the built injector fills its fields.
 */
package com.beltetec.di

import com.beltetec.view.MainView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface MainComponent : AndroidInjector<MainView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainView>()
}
