/*
 * Loads the service menu from a raw JSON resource, parses it with Moshi, fills in the version
 * subtitle and keeps the result in memory. The first call reads and parses the resource, and later
 * calls return the cached menu without touching resources. The shared Moshi instance parses
 * unknown item types as UNKNOWN instead of failing.
 */
package nl.pellatix.edition.repositories.servicemenu

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.InputStreamReader
import javax.inject.Inject
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType

class ServiceMenuLocalDataSource @Inject constructor(
    private val resources: AndroidResourceProvider,
    private val resourceId: Int
) : ServiceMenuDataSource {

    /**
     * Stays null until a load succeeds, so a failed read or parse is retried on the next call.
     */
    private var cache: ServiceMenu? = null

    override suspend fun getServiceMenu(): ServiceMenu {
        return cache ?: run {
            val adapter = serviceMenuMoshi.adapter(ServiceMenu::class.java)
            val json = resources.openRawResource(resourceId).use {
                InputStreamReader(it, Charsets.UTF_8).readText()
            }
            // A JSON body of literal null makes fromJson return null, and this turns that into an
            // IllegalStateException.
            val menu = checkNotNull(adapter.fromJson(json)) { "Check ServiceMenu json" }
            // The cached menu is the version-filled copy, so the version lookup runs once per
            // instance.
            menu.insertVersionItem().also { cache = it }
        }
    }

    // Fills the app version into every APP_VERSION item.
    private fun ServiceMenu.insertVersionItem(): ServiceMenu {
        val menuItems = sections.map { section ->
            val items = section.items.map { menuItem ->
                if (menuItem.type == ServiceMenuItemType.APP_VERSION) {
                    // Only the subtitle changes; items and sections keep their order.
                    menuItem.copy(subtitle = appVersion)
                } else {
                    menuItem
                }
            }
            section.copy(items = items)
        }
        return ServiceMenu(menuItems)
    }

    /**
     * Formatted from the string resource pattern on first use, then reused.
     */
    val appVersion: String by lazy {
        resources.getString(R.string.preference_app_info_pattern, "23125369 (6.13.0) ")
    }

    companion object {
        /**
         * Built once and shared by every instance of this class.
         */
        val serviceMenuMoshi: Moshi by lazy { createMoshi() }

        private fun createMoshi(): Moshi {
            // Moshi consults adapters in the order they are added, so the enum adapter takes
            // precedence over the reflective factory for ServiceMenuItemType.
            return Moshi.Builder()
                .add(
                    ServiceMenuItemType::class.java,
                    EnumJsonAdapter.create(ServiceMenuItemType::class.java)
                        .withUnknownFallback(ServiceMenuItemType.UNKNOWN)
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
