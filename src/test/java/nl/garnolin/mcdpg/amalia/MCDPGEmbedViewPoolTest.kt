/*
 * Tests `MCDPGEmbedViewPool`. `borrowView` hands out a view returned earlier under the same key,
 * or else builds one with the given factory, and `returnView` makes a view available again.
 * Counting factory calls tells reuse from creation. A reused view that is set on a new
 * `AmaliaEmbedViewWrapperView` leaves its old wrapper.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.view.View
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.AmaliaEmbedViewWrapperView
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MCDPGEmbedViewPoolTest {

    private val context = RuntimeEnvironment.getApplication()
    private val pool = MCDPGEmbedViewPool()
    private var created = 0
    /**
     * Every factory call bumps `created`, so after a test it equals the number of views the pool
     * had to build instead of reuse.
     */
    private val createView = { created++; View(context) }

    @Test
    fun `a returned view is handed out again for its key and moves to the new wrapper`() {
        val first = pool.borrowView("video-1", createView)
        val oldWrapper = AmaliaEmbedViewWrapperView(context).apply { setEmbed(first) }
        // The view is returned while it is still attached to `oldWrapper`, so reusing it means
        // moving it out of that wrapper.
        pool.returnView(first)

        val again = pool.borrowView("video-1", createView)
        val newWrapper = AmaliaEmbedViewWrapperView(context).apply { setEmbed(again) }

        assertSame(first, again)
        assertEquals(1, created)
        // `setEmbed` on the new wrapper takes the view from the old one: the old wrapper has no
        // children left, and the view's parent is the new wrapper.
        assertEquals(0, oldWrapper.childCount)
        assertSame(newWrapper, again.parent)
    }

    @Test
    fun `a view still in use or of another key is not handed out`() {
        val inUse = pool.borrowView("video-1", createView)
        // The first view was never returned, so a second borrow under "video-1" has to build a new
        // one.
        val other = pool.borrowView("video-1", createView)
        // This view never came from the pool. The later borrow still builds, so the count is 3:
        // `inUse`, `other` and `otherKey`.
        pool.returnView(View(context))
        val otherKey = pool.borrowView("video-2", createView)

        assertNotSame(inUse, other)
        assertNotSame(inUse, otherKey)
        assertEquals(3, created)
    }
}
