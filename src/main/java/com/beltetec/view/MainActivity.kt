/*
 * The single activity. It injects itself, inflates the layout that holds the nav host, and serves
 * fragment injectors to its screens. It also forwards language choices from the ChooseLanguage
 * sheet to the screen currently shown.
 */
package com.beltetec.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beltetec.R
import com.beltetec.di.DaggerViewModelFactory
import com.beltetec.models.Language
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Hosts the navigation graph; its screens are injected through fragmentInjector.
 */
class MainActivity : AppCompatActivity(), HasSupportFragmentInjector,
    ChooseLanguage.OnChooseLanguageCallback {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewmodelFactory: DaggerViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored there may already ask
        // for the fragment injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * The language sheet reports here; the screen shown in the NavHostFragment handles the choice.
     */
    override fun onLanguage(dialog: ChooseLanguage, language: Language) {
        // If the nav host is missing, or its current screen does not implement the callback, the
        // choice is dropped.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (navHost?.childFragmentManager?.primaryNavigationFragment
                as? ChooseLanguage.OnChooseLanguageCallback)?.onLanguage(dialog, language)
    }
}
