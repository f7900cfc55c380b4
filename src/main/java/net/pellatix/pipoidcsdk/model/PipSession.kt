package net.pellatix.pipoidcsdk.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * @param sessionId is the PIPSESSION id
 * @param email is the email address the PIPSESSION is representing
 */
@Parcelize
data class PipSession(val sessionId: String, val email: String) : Serializable, Parcelable
