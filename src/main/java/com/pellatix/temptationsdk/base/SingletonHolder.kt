/*
 * Creates one instance lazily, using double-checked locking on a volatile field. Only the first
 * call's arguments matter, and cleanInstance lets the next call create a fresh instance.
 */
package com.pellatix.temptationsdk.base

open class SingletonHolder<T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(singletonArgs: A): T = instance ?: synchronized(this) {
        instance ?: creator(singletonArgs).also {
            instance = it
        }
    }

    fun cleanInstance() {
        instance = null
    }
}
