/*
 * Looks up view builders by type string in two registries, one for content views and one for
 * flexbox backgrounds, and throws IllegalArgumentException when a type has no builder. Types must
 * be registered before the create calls, and registering a type again replaces its earlier
 * builder. rootUrl is stored but not read here.
 */
package nl.pellatix.edition.util.flexbox

import android.view.View
import android.view.ViewGroup
import nl.pellatix.data.datamodel.eom.FlexView
import nl.pellatix.data.datamodel.eom.Flexbox

class ExtendableFlexViewFactory(val rootUrl: String) : FlexViewFactory {

    /**
     * Keys are exact, case-sensitive type strings.
     */
    private val viewFactories = linkedMapOf<String, (ViewGroup, FlexView, ViewGroup.LayoutParams, String?) -> View>()
    private val backgroundFactories = linkedMapOf<String, (ViewGroup, Flexbox) -> View>()

    fun registerViewType(type: String, init: (ViewGroup, FlexView, ViewGroup.LayoutParams, String?) -> View) {
        viewFactories[type] = init
    }

    fun registerBackgroundViewType(type: String, init: (ViewGroup, Flexbox) -> View) {
        backgroundFactories[type] = init
    }

    override fun createBackgroundView(parent: ViewGroup, type: String, background: Flexbox): View =
            backgroundFactories[type]?.invoke(parent, background) ?: throw IllegalArgumentException("only text children are supported, type: $type")

    override fun createView(parent: ViewGroup, type: String, view: FlexView, lp: ViewGroup.LayoutParams, zipPath: String?): View =
            viewFactories[type]?.invoke(parent, view, lp, zipPath) ?: throw IllegalArgumentException("only text children are supported, type: $type")
}
