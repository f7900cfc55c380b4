/*
 * Implemented by response models that can check themselves and convert into a Result.
 */
package com.pellatix.temptationsdk.data.network

interface Mappable<out T : Any> {
    fun mapToResult(): Result<T>
    fun isValid(): Boolean
}
