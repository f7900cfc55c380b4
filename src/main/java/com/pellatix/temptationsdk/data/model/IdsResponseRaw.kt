/*
 * Holds the ids array from a response and satisfies Mappable; since isValid accepts every
 * instance, mapToResult always yields Success wrapping a new IdsResponseRaw that shares the same
 * array reference rather than a copy.
 */
package com.pellatix.temptationsdk.data.model

import com.pellatix.temptationsdk.data.network.Failure
import com.pellatix.temptationsdk.data.network.Mappable
import com.pellatix.temptationsdk.data.network.Result
import com.pellatix.temptationsdk.data.network.Success
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdsResponseRaw(val ids: Array<String>) : Mappable<IdsResponseRaw> {
    override fun isValid(): Boolean {
        return true
    }

    override fun mapToResult(): Result<IdsResponseRaw> {
        return if (isValid()) {
            Success(IdsResponseRaw(ids))
        } else {
            Failure(Exception("no such case"))
        }
    }
}
