/*
 * Supplies the single app-wide BookmarkApi to the Hilt graph, built by RetrofitBuilder against the
 * URL qualified by @BffBaseUrl.
 */
package nl.pellatix.edition.bookmark.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.url.BffBaseUrl

import okhttp3.HttpUrl
import retrofit2.create

/**
 * Abstract class to wire the [BookmarkApi]
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class BookmarkDataModule {

    internal companion object {
        /**
         * The client uses AuthType.BearerWithBasicFallback, and the Retrofit create() extension
         * builds the implementation from BookmarkApi's annotations, so its paths and methods come
         * from that interface.
         */
        @Provides
        @Singleton
        fun provideBookmarkApi(
            retrofitBuilder: RetrofitBuilder,
            @BffBaseUrl bffBaseUrl: HttpUrl,
        ): BookmarkApi = retrofitBuilder.build(bffBaseUrl, authType = AuthType.BearerWithBasicFallback).create()
    }

}
