/*
 * Keeps ReactTextViewManager as it is except for the shadow node it creates, which becomes a
 * PgReactTextShadowNode.
 */
package nl.pellatix.edition.ui.articledetail.reactpackage

import com.facebook.react.views.text.ReactTextShadowNode
import com.facebook.react.views.text.ReactTextViewManager

/**
 * React Native's text view manager ("RCTText") whose shadow nodes are [PgReactTextShadowNode], so
 * the article's texts are cleaned up before they are laid out.
 */
class SdkTextViewManager : ReactTextViewManager() {

    override fun createShadowNodeInstance(): ReactTextShadowNode = PgReactTextShadowNode()
}
