/*
 * Holds a lazily created shared registry of Component objects keyed by id, filled with two
 * components at construction.
 */
package app.ui.registry

import app.cache3.model.AdTemplateView
import app.cache3.model.Component
import app.cache3.model.ComponentProvider
import app.text.decrypt.StringDecrypt

class ComponentRegistry {
    private val components = HashMap<Int, Component>()

    init {
        register(ComponentProvider())
        register(AdTemplateView())
    }

    private fun register(component: Component) {
        // A later component with the same id replaces the earlier one.
        components[component.id] = component
    }

    /**
     * The cast to T is unchecked, and an unknown id throws NullPointerException.
     */
    fun <T : Component> getComponent(id: Int)
        = components[id] as T? ?: throw NullPointerException(StringDecrypt.decrypt2(byteArrayOf(), 202))

    companion object {
        private val sharedInstance by lazy { ComponentRegistry() }
        fun instance() = sharedInstance
    }
}
