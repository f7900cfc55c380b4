/*
 * Lists the three namespaces a push subscription can be filed under.
 */
package nl.garnolin.mcdpg.amalia.push.provider.model

enum class MCDPGPushSubscriptionNamespace {
    Video,
    Audio,
    Games
}
