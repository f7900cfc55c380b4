/*
 * Holds one ArticleDataBundle in memory, converted to and from JSON by a Moshi adapter that is
 * built on first use. fetchAllArticles reads and parses the file only when nothing is cached yet.
 * storeArticles writes articleDataBundle.json into the given directory and caches the bundle.
 * clearAllStoredArticles empties the cache so the next fetch reads from disk again.
 */
package nl.pellatix.edition.repositories.cnv

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle

@Singleton
class CnvArticlesRepository @Inject constructor() {

    private val jsonAdapter by lazy {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        moshi.adapter(ArticleDataBundle::class.java)
    }

    private var allArticles: ArticleDataBundle? = null

    /**
     * Once a bundle is cached, the path argument is ignored, so a later call with a different path
     * still returns the first bundle.
     */
    suspend fun fetchAllArticles(path: String): ArticleDataBundle? = allArticles
        ?: withContext(Dispatchers.IO) {
            val file = File(path)
            val json = file.bufferedReader().use {
                it.readText()
            }
            allArticles = jsonAdapter.fromJson(json) as ArticleDataBundle
            allArticles
        }

    fun storeArticles(articleDataBundle: ArticleDataBundle, fileDir: File) {
        val json = jsonAdapter.toJson(articleDataBundle)
        val articleDataFile = File(fileDir, "articleDataBundle.json")
        articleDataFile.writeText(json)
        allArticles = articleDataBundle
    }

    fun clearAllStoredArticles() {
        allArticles = null
    }
}
