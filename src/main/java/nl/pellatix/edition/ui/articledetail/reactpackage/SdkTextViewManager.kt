package nl.pellatix.edition.ui.articledetail.reactpackage

import com.facebook.react.views.text.ReactTextShadowNode
import com.facebook.react.views.text.ReactTextViewManager

/**
 * The text view manager of the article screen: its text nodes are [PgReactTextShadowNode]s.
 */
class SdkTextViewManager : ReactTextViewManager() {
    override fun createShadowNodeInstance(): ReactTextShadowNode = PgReactTextShadowNode()
}
