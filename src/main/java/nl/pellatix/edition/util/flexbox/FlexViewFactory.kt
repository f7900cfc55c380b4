/*
 * Contract for building a flexbox's content and background views from a type string, given the
 * parent they will belong to.
 */
package nl.pellatix.edition.util.flexbox

import android.view.View
import android.view.ViewGroup
import nl.pellatix.data.datamodel.eom.FlexView
import nl.pellatix.data.datamodel.eom.Flexbox

interface FlexViewFactory {

    fun createBackgroundView(parent: ViewGroup, type: String, background: Flexbox): View

    fun createView(parent: ViewGroup, type: String, view: FlexView, lp: ViewGroup.LayoutParams, zipPath: String?): View
}
