/*
 * Serves developer property values by key through an implementation picked by the companion
 * factory from a Context. When the "enable-developer-values" feature toggle is on, lookups read a
 * private SharedPreferences store. Otherwise a no-op implementation returns null for every key.
 */
package nl.pellatix.common.dev

import android.content.Context
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.utils.SingletonHolder
import nl.pellatix.edition.featuretoggle.isFeatureToggled

interface DeveloperPropertyRepository {

    fun getProperty(key: String): String?

    companion object : SingletonHolder<DeveloperPropertyRepository, Context>({
        if (isFeatureToggled(DEVELOPER_PROPERTY_FEATURE_TOGGLE_ID)) {
            val sharedPreferences = it.getSharedPreferences(DEVELOPER_PROPERTY_STORE_ID, Context.MODE_PRIVATE)
            DeveloperPropertyRepositoryImpl(sharedPreferences)
        } else {
            Tolbaaken.log("Feature $DEVELOPER_PROPERTY_FEATURE_TOGGLE_ID not enabled; using no-op implementation", TolbaakenLogLevel.Debug)
            DeveloperPropertyRepositoryDisabledImpl()
        }
    })

}

private const val DEVELOPER_PROPERTY_FEATURE_TOGGLE_ID = "enable-developer-values"
/**
 * Name of the private SharedPreferences file that the enabled implementation reads.
 */
private const val DEVELOPER_PROPERTY_STORE_ID = "developer_properties"
