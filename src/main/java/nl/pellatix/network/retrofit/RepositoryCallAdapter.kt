/*
 * Reports successType as the body type Retrofit should convert, then wraps each created Call in
 * RepositoryCall without changing how the request is sent.
 */
package nl.pellatix.network.retrofit

import nl.pellatix.domain.RepositoryResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Barebones Adapter to convert `Call<T>` to `Call<RepositoryResult<T>>`
 */
internal class RepositoryCallAdapter<R>(
    private val successType: Type
) : CallAdapter<R, Call<RepositoryResult<R>>> {

    override fun adapt(call: Call<R>): Call<RepositoryResult<R>> =
        RepositoryCall(call)

    override fun responseType(): Type = successType

}
