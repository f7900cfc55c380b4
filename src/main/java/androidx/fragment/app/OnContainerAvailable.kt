package androidx.fragment.app

/**
 * Notifies this [FragmentManager] that the given [FragmentContainerView] is available.
 *
 * Exposes the package-private member of [FragmentManager] to callers outside this package.
 *
 * @param view the FragmentContainerView that has become available.
 */
fun FragmentManager.onContainerAvailable(view: FragmentContainerView) {
    // The call resolves to the member function rather than this extension, because members win
    // over extensions with the same signature, so it does not recurse.
    this.onContainerAvailable(view)
}
