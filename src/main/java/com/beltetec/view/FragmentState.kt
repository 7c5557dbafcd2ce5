/*
 * Helpers that let any fragment show or hide a shared, non-cancelable loading dialog, show long
 * green or red snackbars over the activity's content, and reach the hosting MainActivity. The
 * loading helpers find the dialog by its tag in the activity's fragment manager. Calls from
 * different fragments of one activity therefore act on the same dialog.
 */
package com.beltetec.view

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps at most one dialog tagged "LOADING". Calling with true while one is found adds nothing.
 * Without an activity this does nothing.
 */
fun Fragment.showLoading(loading: Boolean){
    val fragmentManager = activity?.supportFragmentManager

    // The safe cast treats a fragment of another type under this tag as absent.
    val loadingFragment = fragmentManager?.findFragmentByTag("LOADING") as? LoadingFragment

    if(loading){
        if (loadingFragment == null){
            val newFragment = LoadingFragment.newInstance()
            if(fragmentManager != null){
                newFragment.show(fragmentManager,"LOADING")
            }
        }
    }else{
        if (loadingFragment != null && fragmentManager != null){
            // Allows state loss, so hiding after the activity saved its state does not throw.
            fragmentManager.beginTransaction().remove(loadingFragment).commitAllowingStateLoss()
        }
    }

}

/**
 * The fragment must be attached, or requireActivity throws. Green marks success; showError uses
 * red.
 */
fun Fragment.showSuccess(message: String) {
    // android.R.id.content is the activity's content root, so the snackbar spans the screen and
    // not just this fragment's view.
    Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        .setActionTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
        .apply {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    android.R.color.holo_green_light
                )
            )
        }.show()
}

/**
 * Same as showSuccess except for the red background.
 */
fun Fragment.showError(message: String) {
    Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        .setActionTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
        .apply {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    android.R.color.holo_red_light
                )
            )
        }.show()
}

/**
 * Null when the host activity is not MainActivity.
 */
fun Fragment.getNavigation() = activity as? MainActivity
