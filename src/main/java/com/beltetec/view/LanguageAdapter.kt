/*
 * A RecyclerView adapter that keeps its own copy of the language list. Each row is a platform
 * one-line TextView showing the language name.
 */
package com.beltetec.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.models.Language

/**
 * Lists languages by name; a tap hands the language to the callback set with setOnTap.
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    interface LanguageCallback {
        fun onItemClick(language: Language)
    }

    private val languages = mutableListOf<Language>()
    private var callback: LanguageCallback? = null

    fun setOnTap(callback: LanguageCallback) {
        this.callback = callback
    }

    /**
     * Copies the given list, so later changes to the caller's list appear only after the next
     * call; every row is then redrawn.
     */
    fun replaceRange(list: List<Language>) {
        languages.clear()
        languages.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.name
        // The language is captured when the row is bound, but the callback is read when the row is
        // tapped. A callback set later still receives taps, and taps are ignored while no callback
        // is set.
        holder.name.setOnClickListener { callback?.onItemClick(language) }
    }

    override fun getItemCount(): Int = languages.size

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
