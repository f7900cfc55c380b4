/*
 * Android service whose onBind always returns null, so clients that bind to it get no IBinder.
 */
package net.pellatix.pipoidcsdk.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Account authenticator service; binding to it returns no binder
 */
class AccountAuthenticatorServiceNL : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
