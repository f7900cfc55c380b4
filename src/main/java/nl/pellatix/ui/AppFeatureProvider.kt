/*
 * Decides once, on first read, whether the app runs as AppFeature.Live or AppFeature.Edition,
 * using the oneApp config flag and then the device_type string resource.
 */
package nl.pellatix.ui

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import nl.pellatix.common.AppFeature
import nl.pellatix.common.annotation.TabletUsage
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.common.ui.R
import nl.pellatix.ui.di.AppFeatureProviderHolder

@TabletUsage
class AppFeatureProvider @Inject constructor(
    @ApplicationContext context: Context,
    configProvider: ConfigProvider,
) {
    val appFeature by lazy {
        // The oneApp flag wins over the device type: a tablet with it enabled still gets Live, and
        // only the exact string TABLET gives Edition.
        when {
            configProvider.oneApp.enabled -> AppFeature.Live
            AndroidResourceProvider.getInstance(context).getString(R.string.device_type) == "TABLET" -> AppFeature.Edition
            else -> AppFeature.Live
        }
    }

    companion object {
        fun resolve(context: Context): AppFeature {
            return AppFeatureProviderHolder.get(context).appFeature
        }
    }
}
