/*
 * Keeps an empty view and the list at opposite visibility, driven by an observer on the adapter.
 * setAdapter moves the observer from the old adapter to the new one and refreshes, and
 * setEmptyView refreshes too, so either may be called first. setEmptyData only fills the empty
 * view's loader, title and image, and does nothing before setEmptyView.
 */
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.module.R

/**
 * A RecyclerView that shows its empty view (layout_recycler_emptyview) while the adapter holds no
 * rows, with a loader until the first listing is done.
 */
class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var emptyView: View? = null

    /**
     * Change, insert and remove recheck emptiness; moves and item-range changes leave the item
     * count as it was, so they need no check.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setEmptyView(view: View?) {
        emptyView = view
        updateEmptyView()
    }

    fun setEmptyData(title: String, @DrawableRes image: Int, isLoading: Boolean) {
        val view = emptyView ?: return
        view.findViewById<View>(R.id.pbLoader).visibility = if (isLoading) View.VISIBLE else View.GONE
        val tvEmptyTitle = view.findViewById<TextView>(R.id.tvEmptyTitle)
        tvEmptyTitle.text = title
        tvEmptyTitle.visibility = if (isLoading) View.GONE else View.VISIBLE
        val ivEmptyImage = view.findViewById<ImageView>(R.id.ivEmptyImage)
        ivEmptyImage.setImageResource(image)
        ivEmptyImage.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters from the old adapter first so it stops toggling this view after being
        // replaced.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The list hides itself when empty, so it and the empty view never show together.
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
