package app.cash.turbine

/**
 * A receiver of events which reports those events to a validation function.
 *
 * See [app.cash.turbine.test] for more details.
 */
public interface ReceiveTurbine<T>
