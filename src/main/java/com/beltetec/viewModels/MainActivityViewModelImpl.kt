/*
 * A view model for the main activity that keeps an injected Resources and runs no logic of its
 * own.
 */
package com.beltetec.viewModels

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class MainActivityViewModelImpl @Inject constructor(
    val resources: Resources
): ViewModel(), MainActivityViewModel {

}
