/*
 * Suspending contract that turns a Xandr ad config into extra string request parameters.
 */
package be.pellatix.advertising.banner.xandr.enhancer

import be.pellatix.advertising.banner.xandr.model.XandrAdConfig

interface XandrRequestEnhancer {
    suspend fun enhance(config: XandrAdConfig): Map<String, String>
}
