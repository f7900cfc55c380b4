/*
 * Adapts each Retrofit Call into a ResultCall, reporting successType so the body is converted as
 * R.
 */
package nl.pellatix.network.retrofit.adapter

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResultCallAdapter<R>(private val successType: Type) : CallAdapter<R, Call<Result<R>>> {

    override fun adapt(call: Call<R>): Call<Result<R>> =
            ResultCall(call)

    override fun responseType(): Type = successType

}
