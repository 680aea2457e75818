/*
 * Callback that receives a changed name as a plain string.
 */
package app.listener

interface RenameListener {
    fun onNameChanged(name: String)
}
