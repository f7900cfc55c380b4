/*
 * Declares a generic initializer that takes an application context and config and returns an
 * InitializationResult.
 */
package be.pellatix.advertising.userprofile.base

import android.content.Context
import be.pellatix.advertising.userprofile.base.model.InitializationResult

interface UserProfileInitializer<Config> {
    fun init(
        applicationContext: Context,
        config: Config,
    ): InitializationResult
}
