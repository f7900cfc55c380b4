/*
 * Turns a config into its subscription status, pairing the id with checkedOrDefault, either for
 * one config or for each config in iteration order.
 */
@file:JvmName("PushSettingConfigKt")

package nl.pellatix.edition.push.data.model

val PushSettingConfig.toSubscriptionStatus: PushSubscriptionStatus
    get() = PushSubscriptionStatus(id, checkedOrDefault)

val Iterable<PushSettingConfig>.toSubscriptionStatus: List<PushSubscriptionStatus>
    get() = map { it.toSubscriptionStatus }
