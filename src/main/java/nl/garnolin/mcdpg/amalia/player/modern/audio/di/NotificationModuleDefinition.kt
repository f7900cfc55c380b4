/*
 * Registers the notification definitions in a Koin module: one shared session activity holder,
 * plus factories that create a new command provider and a new notification provider on each
 * resolution.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification.MediaNotificationProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/**
 * Definitions for the Notification.
 */
internal val NotificationModuleDefinition: Module.() -> Unit = {
    singleOf(::SessionActivityHolder)

    factory {
        // The single constructor argument is resolved by type from the scope.
        MediaSessionAvailableCommandProvider(get())
    }

    factoryOf(::MediaNotificationProvider)
}
