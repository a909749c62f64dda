/*
 * Gives the binding dialogs one base: onCreateView hands straight to createContentView, so
 * subclasses build their view there. The view cache behind findCachedView and clearViewCache is
 * left to each subclass.
 */
package app.di.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/** The dialog base of the binding dialogs (app.dialog.BaseBindingDialogFragment): content view and view cache. */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container, savedInstanceState)

    abstract fun findCachedView(id: Int): View?

    abstract fun clearViewCache()
}
