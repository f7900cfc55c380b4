/*
 * Random UUID-string identifiers for backstack entries and hosts, Parcelable so they survive saved
 * state; toString returns the raw value, so string-keyed state uses the UUID text.
 */
package dev.belritec.navigation.reimagined

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Identifies one entry of a backstack; each navigation makes a new one.
 */
@Parcelize
data class NavId(val value: String = UUID.randomUUID().toString()) : Parcelable {
    override fun toString(): String = value
}

/**
 * Identifies one navigation host.
 */
@Parcelize
data class NavHostId(val value: String = UUID.randomUUID().toString()) : Parcelable {
    override fun toString(): String = value
}
