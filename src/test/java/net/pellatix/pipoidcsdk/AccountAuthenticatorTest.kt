/*
 * Asks the package manager for this app's services that answer the account-authenticator action,
 * opens each one's authenticator XML through the resource id in its meta-data, and maps the last
 * two letters of the service class name to the accountType attribute on that XML's root element.
 * The expected map holds one entry per country code.
 */
package net.pellatix.pipoidcsdk

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAuthenticatorTest {

    /** The system binds the authenticators by this action and reads their account type from the meta-data. */
    @Test
    fun eachCountryHasAnAuthenticatorForTheAccountTypeTheSessionsAreStoredUnder() {
        val app = RuntimeEnvironment.getApplication()
        val services = app.packageManager.queryIntentServices(
            Intent("android.accounts.AccountAuthenticator").setPackage(app.packageName), PackageManager.GET_META_DATA
        )

        val types = services.associate { info ->
            val parser = app.resources.getXml(info.serviceInfo.metaData.getInt("android.accounts.AccountAuthenticator"))
            // Skips the document start and anything else until the first start tag, the root
            // element that carries the accountType attribute.
            while (parser.next() != XmlPullParser.START_TAG) continue
            // The key is the last two characters of the class name, so two services whose names
            // end alike would collapse into one map entry.
            info.serviceInfo.name.takeLast(2) to
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType")
        }

        assertEquals(mapOf("NL" to "nl.garnolin", "BE" to "be.garnolin"), types)
    }
}
