package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent

import android.os.Parcelable

/**
 * Marker interface for parcelable types that describe a video media intent.
 */
internal interface VideoMediaIntent : Parcelable
