/*
 * Keeps the mobile edition's article list in memory and as JSON in the cache directory. Storing
 * serializes the list with Moshi, overwrites the file and sets the in-memory copy. Fetching
 * returns that copy if it is set; otherwise it parses the file on the IO dispatcher and keeps the
 * result.
 */
package nl.pellatix.edition.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.lang.reflect.ParameterizedType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.domain.repository.MobileEditionLocalRepository
import nl.pellatix.local.di.CacheDirectory

@Singleton
class MobileEditionLocalRepositoryImpl @Inject constructor(
    @CacheDirectory val cacheDir: File,
) : MobileEditionLocalRepository {

    /**
     * Null until a fetch parses the file or a store runs; once it is set, fetches skip the file.
     */
    private var articlesData: List<ArticleDetailData>? = null

    val type: ParameterizedType = Types.newParameterizedType(
        List::class.java,
        ArticleDetailData::class.java,
        ArticleDetailRouteArguments::class.java
    )

    /**
     * Built on first use, so the Moshi instance with Kotlin reflection support is created only
     * once.
     */
    private val jsonAdapter: JsonAdapter<List<ArticleDetailData>> by lazy {
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        moshi.adapter(type)
    }

    override suspend fun fetchMobileEditionArticles(): List<ArticleDetailData>? {
        articlesData?.let {
            return it
        }

        return withContext(Dispatchers.IO) {
            val file = File(cacheDir, "mobileEditionArticles.json")
            // A missing file yields null and leaves the in-memory copy unset, so the next call
            // checks the file again.
            if (!file.exists()) {
                return@withContext null
            }

            val fileAsString =
                file.inputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }

            articlesData = jsonAdapter.fromJson(fileAsString) as List<ArticleDetailData>
            articlesData
        }
    }

    override fun storeMobileEditionArticles(mobileEditionArticles: List<ArticleDetailData>) {
        val jsonString = jsonAdapter.toJson(mobileEditionArticles)
        val file = File(cacheDir, "mobileEditionArticles.json")
        // Runs on the calling thread, unlike the read in fetchMobileEditionArticles, which is
        // dispatched to IO.
        file.writeText(jsonString)
        articlesData = mobileEditionArticles
    }
}
