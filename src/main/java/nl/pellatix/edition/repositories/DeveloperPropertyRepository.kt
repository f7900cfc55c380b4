/*
 * Declares a key-value store for developer settings. Its companion builds the implementation from
 * a Context. When the "enable-developer-values" toggle is on, it returns a
 * SharedPreferences-backed store. Otherwise it logs a debug message and returns a no-op store.
 */
package nl.pellatix.edition.repositories

import android.content.Context
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.utils.SingletonHolder
import nl.pellatix.edition.featuretoggle.isFeatureToggled

interface DeveloperPropertyRepository {
    fun clear()
    fun clearProperty(key: String)
    fun putProperty(key: String, value: String)
    fun putIntProperty(key: String, value: Int)
    fun getProperty(key: String): String?

    companion object : SingletonHolder<DeveloperPropertyRepository, Context>({
        if (isFeatureToggled("enable-developer-values")) {
            // Uses a private preferences file named "developer_properties", separate from other
            // app preferences.
            val preferences = it.getSharedPreferences("developer_properties", Context.MODE_PRIVATE)
            DeveloperPropertyRepositoryImpl(preferences)
        } else {
            // Logging happens only when a Tolbaaken logger is set; otherwise the fallback is
            // chosen silently.
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(
                    logger,
                    null,
                    "Feature enable-developer-values not enabled; using no-op implementation",
                    null,
                    TolbaakenLogLevel.Debug
                )
            }
            DeveloperPropertyRepositoryDisabledImpl()
        }
    })
}
