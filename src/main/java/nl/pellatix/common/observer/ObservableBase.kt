package nl.pellatix.common.observer

/**
 * Use this class as a base class for [Observable] implementations.
 */
public class ObservableBase : Observable {
    private val observerList: MutableList<() -> Unit> = mutableListOf()

    /**
     * Add an observer which will be executed on changes of the observable.
     */
    @Synchronized
    override fun addObserver(o: () -> Unit) {
        observerList.add(o)
    }

    /**
     * Remove a previously added observer.
     */
    @Synchronized
    override fun removeObserver(o: () -> Unit) {
        // A lambda is removed only by the same instance that was added. If it was never added,
        // this throws instead of silently doing nothing.
        if (!observerList.remove(o)) {
            throw NoSuchElementException("Trying to remove an observer that was not added. Are you sure you are passing the correct instance for removal?")
        }
    }

    /**
     * Notifies all observers that the observable has changed.
     */
    @Synchronized
    public fun notifyObservers() {
        // Observers run in reverse order of adding, so the most recently added observer is
        // notified first.
        observerList.indices.reversed().forEach { index -> observerList[index].invoke() }
    }
}
