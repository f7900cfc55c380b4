package nl.pellatix.edition.ui.articledetail.reactpackage

import android.os.Build
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.views.text.ReactBaseTextShadowNode
import com.facebook.react.views.text.ReactRawTextShadowNode
import com.facebook.react.views.text.ReactTextShadowNode

/**
 * This class is used to modify text elements before they are added to the yoga layout calculations.
 */
class PgReactTextShadowNode : ReactTextShadowNode() {

    /**
     * Evaluated once per node; stripping only happens on API level 24.
     */
    private val shouldRemoveSoftHyphen: Boolean = Build.VERSION.SDK_INT == 24

    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer?) {
        // Must run before super so layout measures the text without soft hyphens.
        if(shouldRemoveSoftHyphen) {
            removeSofthypen(this)
        }
        super.onBeforeLayout(nativeViewHierarchyOptimizer)
    }

    companion object {

        /**
         * Used as a way to sanitize/clean text shadow nodes by removing soft hyphens from their text
         */
        fun removeSofthypen(node: ReactBaseTextShadowNode) {
            // Walks the whole subtree: raw text leaves are stripped, nested text nodes are
            // recursed into, and any other child is skipped.
            for (i in 0 until node.childCount) {
                val childNode = node.getChildAt(i)
                if (childNode is ReactRawTextShadowNode) {
                    childNode.removeSoftHyphens()
                } else if (childNode is ReactBaseTextShadowNode) {
                    removeSofthypen(childNode)
                }
            }
        }
    }
}
