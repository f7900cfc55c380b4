/*
 * Outcome of a push subscription call: Success holds a T, while Failure holds the error and fits
 * any T.
 */
package nl.garnolin.mcdpg.amalia.push.provider.data

public sealed class MCDPGPushSubscriptionResult<out T> {
    public data class Success<out T>(val data: T) : MCDPGPushSubscriptionResult<T>()
    public data class Failure(val e: Throwable) : MCDPGPushSubscriptionResult<Nothing>()
}
