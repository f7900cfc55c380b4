/*
 * Support for Robolectric tests of the games destination: a host activity that records when the
 * destination finishes, a polling wait that advances the main looper, lookups and clicks on
 * Compose content through its semantics tree, and builders for the JSON the games backend answers
 * with. Tests register response factories from bff and json under request paths in
 * AmaliaTestSdk.responses, as serveGamesDestination does for a whole destination. They then drive
 * the screen and poll with waitUntil or waitUntilShown. The text and click helpers walk every view
 * under a root, take each Compose root's unmerged semantics tree, and read texts, test tags and
 * click actions from it.
 */
package nl.garnolin.mcdpg.amalia.games

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.destination.common.ui.MCDPGDestinationHost
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.pellatix.edition.R
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The app's activity that hosts a games destination; it records that the destination finished. */
class GamesHostActivity : FragmentActivity(), MCDPGDestinationHost {
    /**
     * Starts false, and only onDestinationFinish sets it; nothing resets it, so a test reads it
     * once the destination has been told to finish, usually inside waitUntil.
     */
    var finishedDestination = false

    override fun onDestinationFinish() {
        finishedDestination = true
    }
}

/** Lets the main looper, its clock (animations) and the SDK's background work run until [condition] holds. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    // The deadline is wall-clock time, while each round also moves the looper's own clock 50 ms
    // ahead; each round sleeps at least 10 ms, so at most about 1 500 rounds fit in the default 15
    // 000 ms, and the looper clock can run well ahead of real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs the main looper's queued tasks and the delayed ones that fall due within the next
        // 50 ms of its clock, which is what lets animations and posted work progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The condition is checked after the first idle, so even a zero timeout gets one check
        // before failing.
        if (condition()) return
        // fail throws an AssertionError, which waitUntilShown catches to add what was shown.
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        // The real sleep gives the SDK's background threads time to run, since idling the main
        // looper does not advance them.
        Thread.sleep(10)
    }
}

/**
 * Depth-first and root first: a parent always comes before its children, and siblings come in
 * child order.
 */
private fun View.views(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } }.orEmpty())

/**
 * The same pre-order walk over semantics children, so an enclosing node precedes the nodes inside
 * it.
 */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The semantics of the Compose content under this view; pending layout is requested first, as Robolectric draws no frames. */
private fun View.nodes(): List<SemanticsNode> =
    views().filterIsInstance<ViewRootForTest>().flatMap { if (it.hasPendingMeasureOrLayout) it.view.requestLayout(); it.semanticsOwner.unmergedRootSemanticsNode.all() }

/**
 * A node without a Text property yields an empty list rather than null; one node can carry several
 * texts.
 */
private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts the Compose content under this view shows. */
fun View.composeTexts(): List<String> = nodes().flatMap { it.texts() }

/** Waits until the Compose content under this view shows all [texts]. */
fun View.waitUntilShown(vararg texts: String) {
    try {
        // containsAll ignores order and duplicates, so asking for the same text twice needs it
        // shown only once.
        waitUntil { composeTexts().containsAll(texts.toList()) }
    } catch (e: AssertionError) {
        // The original failure stays as the cause; the message lists the texts as they were shown
        // at the moment of giving up.
        throw AssertionError("${texts.toList()} not shown; shown: ${composeTexts()}", e)
    }
}

/** The test tags of the Compose content under this view. */
fun View.composeTestTags(): List<String> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

/** Clicks the clickable element that shows [text] (or has it as test tag). */
fun View.click(text: String) {
    // Nodes come in pre-order from the unmerged tree, so the first match is the outermost
    // clickable node whose subtree holds the text or tag. The text itself usually sits on a child
    // node, which is why the subtree is searched rather than the clickable node alone. If a
    // clickable card contains a clickable button with the same text, the card is chosen.
    val node = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.all().any { text in it.texts() || it.config.getOrNull(SemanticsProperties.TestTag) == text }
    } ?: throw AssertionError("nothing clickable shows $text; shown: ${composeTexts()}")
    // Invokes the click action directly on the semantics node instead of sending touch events; the
    // lookup cannot throw here, because the filter above required OnClick to be present.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** An answer of the games backend: its result in the backend's envelope. */
fun bff(result: String): () -> MockResponse = {
    MockResponse().setHeader("Content-Type", "application/json")
        .setBody("""{"statusCode":200,"response":"Success","result":$result}""")
}

/**
 * Unlike bff, the body goes out as it is and the HTTP status can be set, for endpoints outside the
 * envelope or for error answers; each call of the returned function builds a new response.
 */
fun json(body: String, code: Int = 200): () -> MockResponse = {
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
}

/**
 * The image object shared by items and publications; name fills both the source and the alt text.
 */
private fun image(name: String) = """{"src":"https://images.example/$name.png","alt":"$name"}"""

/**
 * A game card for lists and bundles; id and title are pasted into the JSON without escaping, so
 * they must not hold quotes or backslashes.
 */
fun gameItem(id: String, title: String) =
    """{"gameId":"$id","title":"$title","subtitle":"About $title","icon":${image(id)},"displayOptions":{"showPremiumLabel":false}}"""

/**
 * A publication entry as gameDetails lists it; largeIcon reuses the same image as icon.
 */
fun publication(id: String, name: String) =
    """{"publicationId":"$id","name":"$name","icon":${image(id)},"largeIcon":${image(id)},
        "displayOptions":{"showGameState":true,"completedGameStateText":"Solved","showPremiumLabel":false}}"""

/**
 * The game page with one variant, whose id is gameId plus "-easy". selectedGameVariantIndex 0
 * points at that only variant. publications are already-built JSON objects joined with commas, so
 * an empty list gives an empty array.
 */
fun gameDetails(gameId: String, title: String, publications: List<String>) =
    """{"gameId":"$gameId","gameUrn":"urn:games:$gameId","info":{"title":"$title","introduction":"Play $title","icon":${image(gameId)}},
        "displayOptions":{"selectedGameVariantIndex":0,"isPushNotificationsSupported":false},
        "variants":[{"variantId":"$gameId-easy","name":"Easy","publications":[${publications.joinToString(",")}]}]}"""

/**
 * gameVariantId and the tracking ids follow the same gameId plus "-easy" pattern as gameDetails,
 * so a publication built with gameId "sudoku" belongs to the variant that gameDetails("sudoku",
 * ...) serves; orientation and stateSupported go into the playable features.
 */
fun gamePublication(id: String, gameId: String, orientation: String = "Portrait", stateSupported: Boolean = true) =
    """{"info":{"publicationId":"$id","gameVariantId":"$gameId-easy","gameId":"$gameId","title":"Puzzle $id","icon":${image(id)},
        "displayOptions":{"showPremiumLabel":false}},
        "share":{"url":"https://games.example/$id"},
        "playable":{"startParams":{"json":{"level":"1"}},"uri":"https://games.example/play/$id",
            "features":{"orientation":"$orientation","isLegacyCompletedSuccessEnabled":false,"isGameStateSupported":$stateSupported}},
        "advertising":{"enabledAds":[],"adtagVariables":{"gamePublisher":"test"}},
        "tracking":{"gameId":"$gameId","gameVariantId":"$gameId-easy","gamePublicationId":"$id"}}"""

/** The games backend as the destination's pages fetch it, with two games in a bundle. */
fun serveGamesDestination() {
    // sudoku appears in the daily bundle preview, while crossword appears only in featured, in
    // playlists and on the full bundle page.
    val sudoku = gameItem("sudoku", "Sudoku")
    val crossword = gameItem("crossword", "Crossword")
    // The preview lists one item but sets containsMoreItems, while the logic bundle page below
    // lists both games.
    val bundle = """{"playlistId":"logic","title":"Logic","subtitle":"For thinkers","items":[$sudoku],"containsMoreItems":true,"tracking":{"slug":"logic"}}"""
    // putAll adds or replaces entries for these paths and leaves other registered responses in
    // place; only sudoku gets a game page, so opening crossword finds no response here.
    AmaliaTestSdk.responses.putAll(
        mapOf(
            "/v1/destination/bundles/daily" to bff("""{"bundles":[$bundle]}"""),
            "/v1/news" to bff("""{"newsItems":[]}"""),
            "/v1/destination/bundles/explore" to bff("""{"bundles":[]}"""),
            "/v1/destination/featured" to bff("""{"featured":[{"title":"Popular","items":[$crossword],"tracking":{"slug":"popular"}}]}"""),
            "/v1/destination/playlists" to bff("""{"playlists":[{"title":"Words","items":[$crossword],"tracking":{"slug":"words"}}]}"""),
            "/v1/destination/recently-played" to bff("""{"options":[]}"""),
            "/v1/destination/bundles/logic" to bff("""{"title":"Logic","subtitle":"For thinkers","items":[$sudoku,$crossword],"tracking":{"slug":"logic"}}"""),
            "/v1/destination/games/sudoku" to bff(gameDetails("sudoku", "Sudoku", listOf(publication("sudoku-1", "Monday puzzle")))),
        ),
    )
}

/** A game as the games API of the game overlay serves it. */
fun legacyGame(id: String, isLandscape: Boolean = false, status: String = "published") =
    """{"id":"$id","title":"Game $id","genre":{"slug":"puzzles"},"origin":"test","startParams":{"level":"1"},
        "url":"https://games.example/play/$id","displayAd":false,"socialData":{"title":"Game $id","url":"https://games.example/$id"},
        "type":"puzzle","status":"$status","thumbnailImage":{"baseUrl":"https://images.example/$id.png"},"isLandscape":$isLandscape}"""

/** The looks the app gives the games destination, the same in dark and light mode. */
fun gamesDestinationThemes(): MCDPGGamesDestinationThemes {
    // Taking argb as a Long lets literals above Int.MAX_VALUE be written; toInt keeps the low 32
    // bits, so 0xFFFFFFFF becomes -1, the same ARGB bits.
    fun color(argb: Long) = AmaliaModuleSettingsColor.Literal(argb.toInt())
    // The given color fills the first and third button color slots, with the middle one fixed.
    fun button(background: Long) = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(color(background), color(0xFFFFFFFF), color(background)),
        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.NoTransformation,
        cornerRadius = 4,
    )
    // Builds a complete theme in which only type varies, so dark and light render with identical
    // colors and resources.
    fun theme(type: MCDPGGamesDestinationThemes.ThemeType) = MCDPGGamesDestinationThemes.GamesDestinationTheme(
        type = type,
        branding = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding(
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Colors(color(0xFF0055AA)),
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Icons(brandLogo = null),
        ),
        typography = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography(
            title = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(null, color(0xFF111111)),
            body = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(null, color(0xFF333333)),
        ),
        toolbar = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar(
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Colors(color(0xFF111111), color(0xFFFFFFFF), color(0xFF111111)),
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Icons(backIcon = R.drawable.mcdpg_ic_close),
        ),
        tabs = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs(
            inactive = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(color(0xFF777777), color(0x00000000)),
            active = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(color(0xFF111111), color(0xFF0055AA)),
        ),
        buttons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons(
            cta = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Cta(button(0xFF0055AA), button(0xFF777777)),
            dialog = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Dialog(button(0xFF0055AA)),
            link = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Link(color(0xFF0055AA)),
        ),
        spotlight = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight(
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Buttons(button(0xFF0055AA), button(0xFF777777)),
            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Image(imageSizeDp = 120, largeImageSizeDp = 200),
        ),
        premiumLabels = MCDPGGamesDestinationThemes.GamesDestinationTheme.PremiumLabels(R.drawable.mcdpg_ic_premium_toolbar_light_mode),
    )
    return MCDPGGamesDestinationThemes(
        dark = theme(MCDPGGamesDestinationThemes.ThemeType.Dark),
        light = theme(MCDPGGamesDestinationThemes.ThemeType.Light),
    )
}

/**
 * Both modes get a PlayerTheme with all its defaults.
 */
fun gamesPlayerThemes() = MCDPGGameDestinationPlayerThemesData(
    light = MCDPGGameDestinationPlayerThemesData.PlayerTheme(),
    dark = MCDPGGameDestinationPlayerThemesData.PlayerTheme(),
)
