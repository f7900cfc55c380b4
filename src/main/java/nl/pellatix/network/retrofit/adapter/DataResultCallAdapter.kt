/*
 * Adapts each Retrofit Call into a DataResultCall, returning successType so Retrofit converts the
 * body as R, not as DataResult.
 */
package nl.pellatix.network.retrofit.adapter

import nl.pellatix.domain.DataResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class DataResultCallAdapter<R>(private val successType: Type) : CallAdapter<R, Call<DataResult<R>>> {

    override fun adapt(call: Call<R>): Call<DataResult<R>> =
            DataResultCall(call)

    override fun responseType(): Type = successType

}
