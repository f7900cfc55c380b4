/*
 * Settings for the media data module, which has no options, so building always yields an empty
 * instance.
 */
package nl.garnolin.mcdpg.amalia.media.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaMediaDataSettings : AmaliaModuleSettings {
  @AmaliaModuleDsl
  class Builder {
    fun build(): AmaliaMediaDataSettings {
      return AmaliaMediaDataSettings()
    }
  }
}
