/*
 * Keeps the list of push sections as one JSON-encoded entry in a settings model stored under
 * "app_data_storage", and serves it through the PushSectionLocalStorage interface. Reads come from
 * the flow of pushSections and writes go through its update, so both work on the same
 * "pushSections" key.
 */
package nl.pellatix.local

import com.michaelflisar.materialpreferences.core.SettingsModel
import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup
import com.michaelflisar.materialpreferences.core.interfaces.Storage
import com.michaelflisar.materialpreferences.core.interfaces.StorageSetting
import com.michaelflisar.materialpreferences.datastore.DataStoreStorage
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import nl.pellatix.edition.push.data.PushSectionLocalStorage
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.local.utils.MoshiConverter

class AppDataStorage(
    storage: Storage = DataStoreStorage("app_data_storage")
) : SettingsModel(storage),
    PushSectionLocalStorage {
    override val pushSectionsFlow: Flow<List<PushSection>>
        get() = pushSections.flow

    override suspend fun updatePushSections(newValue: List<PushSection>) =
        pushSections.update(newValue)

    /**
     * Moshi needs the parameterized List<PushSection> type because generics are erased at runtime.
     * The converter default and the initial value are both an empty list, so a missing entry
     * yields no sections.
     */
    private val pushSections: StorageSetting<List<PushSection>> = anyPref(
        converter = MoshiConverter<List<PushSection>>(
            type = Types.newParameterizedType(
                List::class.java,
                PushSection::class.java
            ),
            defaultValue = emptyList()
        ),
        initialValue = emptyList<PushSection>(),
        key = "pushSections",
        setup = SettingSetup.ENABLE_CACHING
    )
}
