/*
 * Turns an optional ad type config into AdType; a null config or field leaves banner enabled and
 * native and video disabled.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.model.AdTypeConfig

class ConfigServiceAdTypeBuilder : Builder<AdTypeConfig?, AdType> {

    fun build(input: AdTypeConfig?) =
        AdType(
            banner = input?.banner ?: true,
            native = input?.native ?: false,
            video = input?.video ?: false
        )
}
