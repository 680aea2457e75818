/*
 * Single callback that BaseActivity calls on a screen after a return from the background.
 */
package interfaces

interface BaseView {
    fun onComplete()
}
