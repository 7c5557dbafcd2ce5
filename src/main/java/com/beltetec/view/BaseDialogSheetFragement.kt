/*
 * Makes a Material bottom sheet dialog open fully expanded and as tall as the display.
 * onCreateDialog does not resize anything itself: it installs a show listener, so the resizing
 * runs when the dialog is shown. The listener then stretches the sheet's container view and sets
 * its behavior to expanded. Subclasses get this by extending the class.
 */
package com.beltetec.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltetec.R

abstract class BaseDialogSheetFragement : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws a NullPointerException if the dialog's layout has no design_bottom_sheet
        // view.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams

        // For example, if the display metrics report a height of 2000 px, the sheet becomes 2000
        // px tall.
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        // Setting layoutParams again makes the view request a new layout, so the changed height is
        // applied.
        bottomSheet.layoutParams = layoutParams
        // Without this, the sheet would first show at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The cast and !! throw if the fragment's context is not an Activity, for example when the
     * fragment is detached.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
