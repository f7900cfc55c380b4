/*
 * Extension that strips every soft hyphen (U+00AD) from a raw React text node and leaves null text
 * untouched.
 */
@file:JvmName("ArticleDetailReactPackageKt")

package nl.pellatix.edition.ui.articledetail.reactpackage

import com.facebook.react.views.text.ReactRawTextShadowNode

fun ReactRawTextShadowNode.removeSoftHyphens() {

    this.text?.let { text ->
        if (text.contains("\u00AD")) {
            this.text = text.replace("\u00AD", "")
        }
    }
}
