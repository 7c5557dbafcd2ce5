/*
 * Injects one TraslationView; the builder receives the view instance before the graph is built.
 */
package com.beltetec.di

import com.beltetec.view.TraslationView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface TranslationComponent : AndroidInjector<TraslationView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TraslationView>()
}
