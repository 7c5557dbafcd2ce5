/*
 * A dialog whose whole content is an indeterminate ProgressBar, created through newInstance.
 */
package com.beltetec.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner shown over the screen while work runs; see showLoading.
 */
class LoadingFragment : DialogFragment() {

    companion object {
        fun newInstance(): LoadingFragment {
            // Back presses and outside touches cannot dismiss it, so it stays until code removes
            // it.
            return LoadingFragment().apply { isCancelable = false }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ProgressBar(requireContext())
    }
}
