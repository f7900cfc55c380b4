/*
 * Holds two qualifier values, each built by the AmaliaKoinQualifier name helper from the string
 * shown.
 */
package nl.garnolin.mcdpg.amalia.util.platform.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier

object AmaliaKoinQualifierUtilPlatform : AmaliaKoinQualifier {

    val appProcessLifecyleOwner = name("appProcessLifecyleOwner")
    val mainLooper = name("mainLooper")
}
