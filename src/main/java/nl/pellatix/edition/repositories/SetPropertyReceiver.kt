/*
 * Handles broadcasts that change developer properties, chosen by the "op" extra. The operations
 * are: add a string, add an int, clear everything, or remove one key. After any completed change
 * it ends the app's own process.
 */
package nl.pellatix.edition.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process

class SetPropertyReceiver : BroadcastReceiver() {
    companion object
    
    private fun killApp() {
        Process.killProcess(Process.myPid())
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        context ?: return
        // The repository is only obtained once a recognised operation actually needs it, so
        // ignored broadcasts never touch it.
        val store = lazy {
            DeveloperPropertyRepository.getInstance(context)
        }
        // An absent or unknown op does nothing. A missing op_key or string op_value returns before
        // any write or process kill.
        when(intent.getStringExtra("op")) {
            "oas" -> { // operation add string
                val key = intent.getStringExtra("op_key") ?: return
                val value = intent.getStringExtra("op_value") ?: return
                store.value.putProperty(key = key, value = value)
                killApp()
            }
            "oai" -> { // operation add int
                val key = intent.getStringExtra("op_key") ?: return
                // A missing int value falls back to 0 and is still written.
                val value = intent.getIntExtra("op_value", 0)
                store.value.putIntProperty(key = key, value = value)
                killApp()
            }
            "oca" -> { // operation clear all
                store.value.clear()
                killApp()
            }
            "orp" -> { // operation remove property
                val key = intent.getStringExtra("op_key") ?: return
                store.value.clearProperty(key)
                killApp()
            }
        }
    }
}
