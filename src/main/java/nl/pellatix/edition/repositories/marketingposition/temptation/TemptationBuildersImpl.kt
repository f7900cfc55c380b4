/*
 * Routes each call to one of three prebuilt wrappers, chosen by whether the content belongs to the
 * edition and by the device configuration. Both withInstance variants pick first, then run the
 * block on the chosen wrapper and return its result.
 */
package nl.pellatix.edition.repositories.marketingposition.temptation

import androidx.annotation.VisibleForTesting
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.logDebug
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper

internal class TemptationBuildersImpl(
    private val articleSingleton: TemptationWrapper,
    private val mobileEditionSingleton: TemptationWrapper,
    private val tabletEditionSingleton: TemptationWrapper,
    private val isTabletConfig: Boolean
) : TemptationBuilders {

    /**
     * Non-edition content gets articleSingleton whatever isTabletConfig is; only edition content
     * is split by device. Example: isEditionContent=true with isTabletConfig=false gives
     * mobileEditionSingleton.
     */
    @VisibleForTesting
    fun pickInstance(isEditionContent: Boolean): TemptationWrapper {
        return when {
            !isEditionContent -> {
                Tolbaaken.logger?.logDebug {
                    "Using articleSingleton version"
                }
                articleSingleton
            }
            isTabletConfig -> {
                Tolbaaken.logger?.logDebug {
                    "Using tabletEditionSingleton version"
                }
                tabletEditionSingleton
            }
            else -> {
                Tolbaaken.logger?.logDebug {
                    "Using mobileEditionSingleton version"
                }
                mobileEditionSingleton
            }
        }
    }

    override fun <T> withInstance(isEditionContent: Boolean, block: (TemptationWrapper) -> T): T {
        return block(pickInstance(isEditionContent))
    }

    override suspend fun <T> withInstanceSuspend(
        isEditionContent: Boolean,
        block: suspend (TemptationWrapper) -> T
    ): T {
        // The pick runs on the caller's coroutine right before the block; no dispatcher switch
        // happens here.
        return block(pickInstance(isEditionContent))
    }
}
