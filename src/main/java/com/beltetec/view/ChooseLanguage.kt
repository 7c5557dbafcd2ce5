/*
 * Shows the languages from listOfLanguages in a bottom sheet and hands the tapped one to the
 * hosting activity. The activity must implement OnChooseLanguageCallback, or the cast in the click
 * handler throws a ClassCastException. newInstance stores a position in the arguments, and
 * onViewCreated reads it back into position. A selection does not dismiss the sheet; only the
 * close button does that.
 */
package com.beltetec.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetec.R
import com.beltetec.databinding.ChooseLanguageViewBinding
import com.beltetec.models.Language
import com.beltetec.utils.listOfLanguages

class ChooseLanguage : BaseDialogSheetFragement() {
    /**
     * The dialog instance is passed along so the host can dismiss it after handling the choice.
     */
    interface OnChooseLanguageCallback {
        fun onLanguage(dialog: ChooseLanguage, language: Language)
    }

    companion object {
        const val TAG = "ChooseLanguage"
        const val KEY_POSITION = "KEY_POSITION"

        fun newInstance(position: Int): ChooseLanguage {
            return ChooseLanguage().apply {
                arguments = Bundle().apply {
                    putInt(KEY_POSITION, position)
                }
            }
        }
    }

    lateinit var viewBinding: ChooseLanguageViewBinding
    private var adapter: LanguageAdapter? = null
    /**
     * Starts at 0 and is replaced by the argument value in onViewCreated.
     */
    var position: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.choose_language_view,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 if KEY_POSITION was never put.
            position = requireArguments().getInt(KEY_POSITION)
        }
        viewBinding.close.setOnClickListener {
            // This does not throw if the activity's state has already been saved.
            dismissAllowingStateLoss()
        }

        with(viewBinding.list) {
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside with(list), a bare adapter means the
            // RecyclerView's adapter, not this field.
            this@ChooseLanguage.adapter = LanguageAdapter().apply {
                setOnTap(object : LanguageAdapter.LanguageCallback {
                    override fun onItemClick(language: Language) {
                        (activity as OnChooseLanguageCallback).onLanguage(this@ChooseLanguage, language)
                    }
                })
            }
            // The list is filled before the adapter is attached on the next line.
            this@ChooseLanguage.adapter?.replaceRange(listOfLanguages())
            adapter = this@ChooseLanguage.adapter
        }
    }
    /**
     * Makes every instance use the bottom-sheet theme instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
