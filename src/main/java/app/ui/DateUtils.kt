/*
 * Formats epoch milliseconds as day, short month and year in the device locale, and returns an
 * empty string if formatting throws.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(timestamp: Long?): String {
    return try {
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = timestamp?.let { Date(it) }
        sdf.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
