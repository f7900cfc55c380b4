/*
 * Converts advertisement body view data into the domain Advertisement, passing slot name, config
 * JSON and a fixed false.
 */
@file:JvmName("AdvertisementViewDataKt")

package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.advertisement.domain.model.Advertisement

fun AdvertisementViewData.toModel() =
    Advertisement(
        slotName,
        advertisementConfigJson,
        false
    )
