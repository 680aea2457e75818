/*
 * Gives a RecyclerView a vertical LinearLayoutManager built from the given context.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupLayoutManager(context: Context) {
    layoutManager = LinearLayoutManager(context)
}
