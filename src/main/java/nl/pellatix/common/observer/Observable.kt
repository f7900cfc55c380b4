package nl.pellatix.common.observer

/**
 * Use this interface for classes that you want to be observed on changes.
 */
public interface Observable {
    /**
     * Add an observer which will be executed on changes of the observable.
     */
    public fun addObserver(o: () -> Unit)

    /**
     * Remove a previously added observer.
     */
    public fun removeObserver(o: () -> Unit)
}
