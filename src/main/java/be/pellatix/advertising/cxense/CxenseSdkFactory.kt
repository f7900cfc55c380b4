/*
 * Obtains the SDK through its getInstance accessor, which is called on each create.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.CxenseSdk

object CxenseSdkFactory {
    fun create(): CxenseSdk {
        return CxenseSdk.getInstance()
    }
}
