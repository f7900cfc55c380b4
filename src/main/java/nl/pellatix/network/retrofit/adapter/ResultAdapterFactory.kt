/*
 * Retrofit asks this factory for each method's adapter. It answers only for Call<Result<T>> and
 * hands T to the result adapter. A suspend function returning Result<T> reaches it in that Call
 * form.
 */
package nl.pellatix.network.retrofit.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return Kotlin's `Result<T>` (or `Call<Result<T>>`): failures arrive as
 * `Result.failure` with a `NetworkApiException` instead of being thrown.
 */
class ResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (getRawType(returnType) != Call::class.java) return null
        val wrapperType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(wrapperType) != Result::class.java) return null
        // For Call<Result<Pattern>>, the wrapper is Result<Pattern> and the adapter receives
        // Pattern as the body type the converter must produce.
        return ResultCallAdapter<Any>(getParameterUpperBound(0, wrapperType as ParameterizedType))
    }
}
