/*
 * Robolectric tests of the read history through its repository and use cases. Each startApp call
 * builds a new ReadHistoryRepositoryImpl over a newly opened database, so a value written through
 * one repository and read back through a later one shows that it was stored. The config object
 * answers the repository's read-state switch, and a test turns the switch off by putting a key in
 * its map and clears the map to turn it on again.
 */
package nl.pellatix.readhistory

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule
import nl.pellatix.edition.domaindata.readhistory.domain.DecrementHistoryReadCountUseCase
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType
import nl.pellatix.readhistory.data.model.IReadHistoryItem
import nl.pellatix.readhistory.ui.ReadHistoryState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadHistoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val databases = mutableListOf<ReadHistoryDB>()

    /** The read state toggle as Remote Config answers it. */
    private val readStateToggle = object : ConfigManager {
        override val map = HashMap<String, Boolean>()
        // An entry in the map wins. Without one, only isReadStateEnabled is true, so the switch is
        // on by default and stays off after false is put under that key until the map is cleared.
        override fun getBoolean(key: String) = map[key] ?: (key == "isReadStateEnabled")
        override fun getString(key: String) = ""
        // Only readStateOpacity gets a non-zero value (0.4); every other key gives 0.0.
        override fun getDouble(key: String) = if (key == "readStateOpacity") 0.4 else 0.0
    }

    /** A repository over a freshly opened database, as ReadHistoryModule provides it at app start. */
    private fun startApp(): ReadHistoryRepositoryImpl {
        val db = ReadHistoryModule.provideReadHistoryDB(context).also { databases += it }
        return ReadHistoryRepositoryImpl(ReadHistoryModule.provideReadHistoryDao(db), ConfigProvider(readStateToggle))
    }

    /**
     * JUnit makes a new instance for each test, so the database list and the switch map start
     * empty in every test.
     */
    @After
    fun closeDatabases() = databases.forEach { it.close() }

    private val teaser = object : IReadHistoryItem {
        override val readHistoryKey = "article-1"
        override val excludeFromReadState = false
    }

    @Test
    fun anArticleMarkedReadStaysReadAfterARestartAndCountsGoUpAndDown() = runBlocking {
        val repository = startApp()
        IncrementHistoryReadCountUseCase(repository).invoke("article-1")
        IncrementHistoryReadCountUseCase(repository).invoke("article-1")
        assertEquals(2, repository.getReadHistoryInfo("article-1").readCount)

        val restarted = startApp()
        val stored = restarted.getReadHistoryInfo("article-1")
        // Read through a second repository over a newly opened database, so 2 here means both
        // increments reached storage and were not only held in memory.
        assertEquals(2, stored.readCount)
        assertTrue(ReadHistoryState.getReadInfoState(stored, teaser)!!.isRead())

        // Each decrement is handed a freshly read record, and the two steps take the stored count
        // from 2 to 0.
        DecrementHistoryReadCountUseCase(restarted).invoke(restarted.getReadHistoryInfo("article-1"))
        DecrementHistoryReadCountUseCase(restarted).invoke(restarted.getReadHistoryInfo("article-1"))
        val afterRestart = startApp().getReadHistoryInfo(listOf("article-1", "never-read"))
        // The key that was never written also yields an entry with count 0, one entry per key
        // asked for, in the order given.
        assertEquals(listOf(0, 0), afterRestart.map { it.readCount })
        assertFalse(ReadHistoryState.getReadInfoState(afterRestart.first(), teaser)!!.isRead())
    }

    @Test
    fun anArticleRepublishedAfterTheVisitIsUnreadAndNothingIsStoredWhileReadStateIsOff() = runBlocking {
        val repository = startApp()
        // The publication timestamp lies far after any visit made during the test, so the test
        // expects the article to read as unread although its count went up.
        repository.increaseHistoryReadCount(ReadHistoryInfo("article-1", "Title", null, ReadHistoryType.ARTICLE, "2999-01-01T00:00:00Z"))
        assertFalse(ReadHistoryState.getReadInfoState(repository.getReadHistoryInfo("article-1"), teaser)!!.isRead())

        readStateToggle.map["isReadStateEnabled"] = false
        IncrementHistoryReadCountUseCase(repository).invoke("article-2")
        // Clearing the map turns the switch on again before the check, so the 0 read below shows
        // that nothing was stored while the switch was off.
        readStateToggle.map.clear()
        assertEquals(0, startApp().getReadHistoryInfo("article-2").readCount)
    }
}
