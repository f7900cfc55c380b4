package nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The actions the auth gate runs, in order, once the content is allowed.
 */
@Parcelize
public data class AmaliaAuthActionQueue(val actionQueue: List<AmaliaAuthAction>) : Parcelable
