/*
 * Holds shared row binders and layout and view ids for lists. configure() fills them all, and the
 * setters below replace single binders afterwards. Because init runs configure() before the
 * property initializers, the layout ids read -1 and the id arrays are empty until configure() is
 * called again.
 */
package app.ui.util3

import android.mhlife.bigver.R
import android.view.View
import androidx.annotation.LayoutRes

object BaseAdapter {
    /**
     * Anyone can read the binders, but only configure() and the setters below can change them.
     */
    var defaultBinder : ((View, Any?)->Unit)? = null;  private set;
    var titleBinder   : ((View, Any?)->Unit)? = null;  private set;
    var subtitleBinder: ((View, Any?)->Unit)? = null;  private set;

    // Runs before the initializers below, so only the binders keep their configured values;
    // the layout ids and view id arrays are reset to -1 and empty afterwards.
    init {
        configure()
    }

    @LayoutRes
    var headerLayoutRes   : Int = -1
    @LayoutRes
    var contentLayoutRes  : Int = -1
    @LayoutRes
    var footerLayoutRes   : Int = -1

    var primaryViewIds   : IntArray = intArrayOf()
    var secondaryViewIds : IntArray = intArrayOf()

    /**
     * Can be called again at any time; each call overwrites all three binders, so custom binders
     * set earlier are lost.
     */
    fun configure() {
        headerLayoutRes = R.layout.lz6
        contentLayoutRes= R.layout.qat
        footerLayoutRes = R.layout.ddy

        primaryViewIds = intArrayOf(R.id.ssm, R.id.ssm)
        secondaryViewIds = intArrayOf(R.id.iwt,R.id.vpv)

        // A null item skips the call, so the view keeps whatever text it already had.
        titleBinder = { view, any ->
            any?.let { view.setTextInView(R.id.ssm, any.toString()) }
        }
        subtitleBinder = {view, any ->
            any?.let{view.setTextInView(R.id.vpv, it.toString())}
        }
        // Accepts any item and leaves the view untouched.
        defaultBinder = { view, any ->}
    }

    /**
     * These variants accept null, which clears the binder.
     */
    fun setTitleBinderUnchecked(onBind: ((View, Any?)->Unit)?)    { titleBinder = onBind }
    fun setSubtitleBinderUnchecked(onBind: ((View, Any?)->Unit)?) { subtitleBinder = onBind }
    fun setDefaultBinderUnchecked(onBind: ((View, Any?)->Unit)?)  { defaultBinder = onBind }

    /**
     * These variants take only non-null binders, so the binder stays set after these calls.
     */
    fun setTitleBinderChecked(onBind: ((View, Any?)->Unit))    { titleBinder = onBind }
    fun setSubtitleBinderChecked(onBind: ((View, Any?)->Unit)) { subtitleBinder = onBind }

    fun setDefaultBinderChecked(onBind: ((View, Any?)->Unit)){
        defaultBinder = onBind
    }


}
