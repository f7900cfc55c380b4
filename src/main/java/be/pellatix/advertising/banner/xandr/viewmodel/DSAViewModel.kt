/*
 * Wraps one child view and renders it only when a DSA config is present and the privacy link is
 * non-blank; otherwise nothing is drawn. The child is made clickable, and each click launches the
 * suspend clickHandler with a null argument.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import be.pellatix.advertising.banner.xandr.model.DSAConfig
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import kotlinx.coroutines.launch

class DSAViewModel(
    private val nativeAdModel: NativeAdModel.DSA,
    internal val clickHandler: suspend (text: Int?) -> Unit,
    private val privacyLink: String?,
    private val dsa: DSAConfig?,
    private val content: () -> NativeAdViewModel,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        if (dsa != null && !privacyLink.isNullOrBlank()) {
            // onClick is not a suspend context, so the handler runs in a scope remembered across
            // recompositions and cancelled when this view leaves the composition.
            val scope = rememberCoroutineScope()
            content()
                .ComposedView(
                    modifier = modifier.clickable {
                        scope.launch {
                            clickHandler(null)
                        }
                    }
                )
        }
    }

}
