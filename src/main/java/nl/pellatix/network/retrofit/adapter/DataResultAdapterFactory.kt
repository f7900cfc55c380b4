/*
 * Retrofit asks this factory for each method's adapter. It answers only for Call<DataResult<T>>
 * and hands T to the data-result adapter. A suspend function returning DataResult<T> reaches it in
 * that Call form.
 */
package nl.pellatix.network.retrofit.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import nl.pellatix.domain.DataResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return `DataResult<T>` (or `Call<DataResult<T>>`).
 */
class DataResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (getRawType(returnType) != Call::class.java) return null
        val wrapperType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(wrapperType) != DataResult::class.java) return null
        // For Call<DataResult<Edition>>, the wrapper is DataResult<Edition> and the adapter
        // receives Edition as the body type to deserialize.
        return DataResultCallAdapter<Any>(getParameterUpperBound(0, wrapperType as ParameterizedType))
    }
}
