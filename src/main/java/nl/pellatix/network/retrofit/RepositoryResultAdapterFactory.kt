/*
 * Retrofit asks this factory for each interface method's adapter. It answers only for
 * Call<RepositoryResult<T>> and hands T to the repository adapter. A suspend function returning
 * RepositoryResult<T> reaches it in that Call form.
 */
package nl.pellatix.network.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import nl.pellatix.domain.RepositoryResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return `RepositoryResult<T>` (or `Call<RepositoryResult<T>>`).
 */
class RepositoryResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (getRawType(returnType) != Call::class.java) return null
        val wrapperType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(wrapperType) != RepositoryResult::class.java) return null
        // For Call<RepositoryResult<Article>>, the wrapper is RepositoryResult<Article> and the
        // adapter receives Article as the body type.
        return RepositoryCallAdapter<Any>(getParameterUpperBound(0, wrapperType as ParameterizedType))
    }
}
