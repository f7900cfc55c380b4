package nl.pellatix.edition.ui.articledetail.reactpackage

import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.views.text.ReactTextViewManager

class ArticleDetailReactPackage: MainReactPackage() {

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return super.createViewManagers(reactContext)
            .apply {
                /* We want to overwrite the ReactTextViewManager to use our implementation
                 * of the PgReactTextShadowNode to handle certain text alterations before
                 * it is laid out.
                 *
                 * Since the ReactTextViewManager is already added in the MainReactPackage,
                 * we remove the existing one, and add our own. */
                remove(find { it is ReactTextViewManager })
                // Added after the removal so exactly one text view manager is registered.
                add(SdkTextViewManager())
            }
    }
}
