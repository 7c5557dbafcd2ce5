/*
 * Per-activity graph; its builder takes a MainActivity and injects that activity's @Inject fields.
 */
package com.beltetec.di

import com.beltetec.view.MainActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface MainActivitySubcomponent : AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainActivity>()
}
