/*
 * Builds the extra React view managers for article detail: each call returns a new list holding
 * one fresh PgImageViewManager.
 */
package nl.pellatix.edition.ui.articledetail.reactpackage

import android.view.View
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import nl.pellatix.edition.ui.shared.reactcomponent.PgImageViewManager

object ArticleDetailUtil {

    fun createViewManagers(): List<ViewManager<out View, out ReactShadowNode<*>>> = listOf(
        PgImageViewManager()
    )
}
