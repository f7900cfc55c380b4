package nl.pellatix.common.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton

/**
 * Provides default shared preferences.
 */
@Module
@InstallIn(
    SingletonComponent::class
)
public object SharedPreferencesModule {
    /**
     * Named dependency qualifier for [SharedPreferences] used for tokens.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class TokenSharedPreferences

    /**
     * Named dependency qualifier for default [SharedPreferences].
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class DefaultSharedPreferences

    /**
     * Named dependency qualifier for bookmark [SharedPreferences].
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class BookmarkPreferences

    /** Provides the default shared preferences of the application. */
    @Provides
    @Singleton
    @DefaultSharedPreferences
    public fun provideDefaultSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Bookmarks are kept in their own file, apart from the default preferences. Renaming the file
     * would leave bookmarks already stored under the old name unread.
     */
    @Provides
    @Singleton
    @BookmarkPreferences
    public fun provideBookmarkPreferences(@ApplicationContext context: Context): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app. Because the binding is a singleton, every
        // injection shares this one instance.
        return context.getSharedPreferences("SHARED_PREFS_BOOKMARK", Context.MODE_PRIVATE)
    }
}
