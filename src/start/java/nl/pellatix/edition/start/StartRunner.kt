/*
 * start prepares the output folder and the content server, registers the host-storing callback,
 * and then lets follow walk the activities. Each activity is built, settled, printed and
 * photographed. Its successor is the first of: an activity it started itself, one a press by
 * pressOn started, or the pending deep link. The app field is set only after the application
 * exists, so every helper that reads it runs after that.
 */
package nl.pellatix.edition.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import net.pellatix.pipoidcsdk.PipOidc
import nl.pellatix.contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (`build-support/start.sh`, through the Maven profile "start"): runs the
 * app under Robolectric from the manifest, MainApplication and then the launcher, with the API hosts
 * pointed at a [ContentServer] that serves the folder `start.content` names. It follows each screen
 * the app starts, prints the screen's class and visible texts and saves a screenshot of it under
 * `target/start/`. `start.target` may name a screen (an activity of the manifest) to open once the launcher
 * has taken the hosts, or a deep link that the reader taps once the first start has reached the home.
 */
@RunWith(AppTestRunner::class)
class StartRunner {

    /**
     * Set in start once the application exists; the helpers read resources, package info and
     * shadows through it.
     */
    private lateinit var app: Application
    private lateinit var storeHosts: ApplicationLifecycleCallback
    /**
     * Relative to the working directory; start empties it so that only this run's screenshots
     * remain.
     */
    private val out = File("target/start")

    @Test
    fun start() {
        out.mkdirs()
        // Only files directly inside are deleted. listFiles gives null when the path is not a
        // directory, and then nothing is deleted.
        out.listFiles()?.forEach { it.delete() }
        val server = ContentServer(File(System.getProperty("start.content"))) { println("   [content server] $it") }.start()
        try {
            // Registered first: the callback acts only at the PRE_ON_CREATE stage, so it must be
            // in the registry before the application is created.
            storeHostsBeforeTheAppStarts(server.url)
            app = RuntimeEnvironment.getApplication()
            // The reader allows notifications when the onboarding's push step asks.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            follow()
        } finally {
            server.stop()
        }
    }

    /**
     * The launcher takes the hosts from its launch extras, stores them in the app's host settings and starts the
     * process over, so that the app's singletons (its API clients) are made with them. Robolectric cannot start a
     * process over: the hosts are stored as that earlier start leaves them, before MainApplication is created.
     * The paywall and login SDKs take their hosts from fixed resources and keep the first instance made: these,
     * made before the app asks, as the tests make them.
     */
    private fun storeHostsBeforeTheAppStarts(host: String) {
        // Runs for every application lifecycle stage, but only PRE_ON_CREATE writes, so the
        // preferences hold the hosts before MainApplication's onCreate runs.
        storeHosts = ApplicationLifecycleCallback { created, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                // commit writes synchronously, unlike apply, so the values exist before the stage
                // ends. All twelve keys in HOST_KEYS get the same server URL.
                created.getSharedPreferences(HOST_SETTINGS, Context.MODE_PRIVATE).edit()
                    .apply { HOST_KEYS.forEach { putString(it, host) } }.commit()
                Temptation.getInstance(TemptationInitBundle(created, host))
                PipOidc.init({
                    // The phone (Live) app's client id, as IdentityFeatureModule picks it.
                    clientId = created.getString(R.string.pip_go_client_id)
                    countryCode = created.getString(R.string.pip_country_code)
                    baseUrl = host
                }, created)
            }
        }
        // The registry holds its callbacks weakly: the field keeps this one.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(storeHosts)
    }

    private fun follow() {
        val target = System.getProperty("start.target").orEmpty()
        // A deep link opens the launcher anew once the first start has reached the home, as a reader's tap on it does.
        var link = target.takeIf { "://" in it }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClassName(app, LAUNCHER) }
        // With no target or a deep link, the walk starts at the launcher with ACTION_MAIN. Any
        // other value goes through screen and is opened directly with an empty intent. A target
        // equal to the part after the last dot of a manifest activity's name selects that
        // activity.
        var intent: Intent? = if (target.isEmpty() || link != null) Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER) else Intent().setClassName(app, screen(target))
        // Counts the screens shown; it also numbers the screenshots and stops the walk after
        // MAX_SCREENS (12), so activities that keep starting each other cannot loop forever.
        var screens = 0
        while (intent != null && screens < MAX_SCREENS) {
            // An explicit intent names its class. An implicit one, such as a link to a web page,
            // is resolved through the package manager, and when no activity is found the walk
            // ends.
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (name == null) {
                println("== leaves the app: $intent")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name, true, javaClass.classLoader) as Class<out Activity>
            println("== screen ${++screens}: $name")
            // setup runs create, start, post-create, resume and visible, so the screen is laid out
            // before it is read.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // This host has no Play services: the launcher offers Google's dialog, which the reader cancels.
            if (name == LAUNCHER) ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("   cancels the dialog it shows")
                it.cancel()
            }
            settle()
            show(screens, activity)
            // The order matters: an activity the screen started by itself wins, then one started
            // by a press on this screen. The deep link is used only when both are absent, and only
            // once, since it is cleared on first use.
            intent = shadowOf(activity).nextStartedActivity ?: pressOn(activity) ?: link?.also { println("   taps ${it.data}"); link = null }
        }
    }

    /** Lets the app's work run: the main looper's tasks (its clock moving on) and the requests. */
    private fun settle() = repeat(SETTLE_STEPS) {
        // Each step moves the looper's clock 100 ms and runs whatever became due. The real sleep
        // gives the server and background threads the same time. Thirty steps make 3 s of each per
        // settle.
        ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS)
        Thread.sleep(STEP_MILLIS)
    }

    /**
     * A screen that starts nothing by itself waits for the reader: Skip is pressed where it shows, else the
     * onboarding's Continue (if enabled; its include's id names it on each screen), else the consent message's
     * "accept all".
     */
    private fun pressOn(activity: Activity): Intent? {
        // getIdentifier gives 0 when the string is absent, and getString(0) then throws, so the
        // app must define the consent text.
        val accept = app.getString(app.resources.getIdentifier("gdpr_cmp_accept_all", "string", app.packageName))
        // PRESSED is tried in order, skipping ids the app lacks and views that are hidden or
        // disabled. Example: if skip_button is absent or hidden, a shown and enabled
        // include_button is pressed next.
        val button = PRESSED.firstNotNullOfOrNull { id ->
            app.resources.getIdentifier(id, "id", app.packageName).takeIf { it != 0 }
                ?.let { activity.findViewById<View>(it) }?.takeIf { it.isShown && it.isEnabled }
        } ?: activity.window.decorView.touchables.firstOrNull { (it as? TextView)?.text == accept && it.isShown }
            ?: return null
        // An id-found button is named by its resource entry. The consent button is found by its
        // text and may have no id, so it is named by that text.
        println("   presses ${if (button.id != View.NO_ID) app.resources.getResourceEntryName(button.id) else "\"$accept\""}")
        button.performClick()
        settle()
        // Null when the press started nothing, which lets follow fall back to the deep link or
        // stop.
        return shadowOf(activity).nextStartedActivity
    }

    /** The activity of the manifest that [name] names, in full or by its simple name. */
    private fun screen(name: String): String =
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .map { it.name }.firstOrNull { it == name || it.endsWith(".$name") }
            ?: error("No activity $name in the manifest")

    /**
     * Texts are read from the activity and, if a dialog is up, from its window too. Only the
     * activity's texts reach the screenshot, which shows the activity's decor view alone.
     */
    private fun show(number: Int, activity: Activity) {
        val root = activity.window.decorView
        val texts = texts(root)
        // A screen may show its content in a dialog over it (a bottom sheet): its Compose content is laid out, and
        // what that starts runs, before its texts are read.
        val dialogRoot = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.also { texts(it); settle() }
        (texts + dialogRoot?.let(::texts).orEmpty()).forEach { println("   \"${it.text.replace(Regex("\\s+"), " ")}\"") }
        // Example: a LauncherActivity shown as the third screen is saved as
        // 03-LauncherActivity.png, so the files sort in the order they were visited.
        val file = File(out, "%02d-%s.png".format(number, activity.javaClass.simpleName))
        screenshot(root, texts, file)
        println("   screenshot: $file")
    }

    /**
     * A text, its rectangle in the window, and the colour to draw it in; Compose texts and web
     * addresses have no colour here and use black.
     */
    private class Shown(val text: String, val bounds: Rect, val color: Int)

    /** The texts shown: TextViews and, in Compose views, the semantics' texts. */
    private fun texts(view: View): List<Shown> {
        /**
         * A hidden view adds nothing, and neither do its children, since the recursion stops here.
         */
        if (!view.isShown) return emptyList()
        // A Compose view measures what changed since its last layout when it draws; no frame draws here.
        val compose = if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            // The unmerged tree gives every text node separately, so a button's label appears as
            // an entry of its own.
            texts(view.semanticsOwner.unmergedRootSemanticsNode)
        } else {
            emptyList()
        }
        // A web view's page is shown by its address.
        val own = ((view as? TextView)?.text?.toString() ?: (view as? WebView)?.let { shadowOf(it).lastLoadedUrl })?.takeIf { it.isNotBlank() }
            ?.let { listOf(Shown(it, view.boundsInWindow(), (view as? TextView)?.currentTextColor ?: android.graphics.Color.BLACK)) }.orEmpty()
        /**
         * The result is parent-first and depth-first: a view's Compose texts come first, then its
         * own text, then its children's.
         */
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return compose + own + children
    }

    private fun texts(node: SemanticsNode): List<Shown> {
        // A node's Text property may hold several strings; they are joined with spaces, and a
        // blank result is dropped.
        val text = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ").takeIf { it.isNotBlank() }
        // Float bounds are truncated to whole pixels; for example, a left edge of 12.9 becomes 12.
        val bounds = node.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
        return listOfNotNull(text?.let { Shown(it, bounds, android.graphics.Color.BLACK) }) + node.children.flatMap(::texts)
    }

    private fun View.boundsInWindow(): Rect {
        val at = IntArray(2).also(::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + width, at[1] + height)
    }

    /**
     * With Robolectric's native graphics the screen draws itself into a bitmap. Without them (they
     * are not shipped for Linux on Arm) nothing paints pixels, so the screenshot is drawn here: each
     * shown view's frame and background colour, and each text where it stands.
     */
    private fun screenshot(root: View, texts: List<Shown>, file: File) {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            // The decor view must already be laid out: a zero width or height makes the bitmap,
            // and likewise the BufferedImage below, throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return
        }
        val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color.WHITE
        graphics.fillRect(0, 0, root.width, root.height)
        frames(root, graphics)
        texts.forEach {
            // The int colour is ARGB, and the true flag keeps its alpha, so a fully transparent
            // text colour draws nothing.
            graphics.color = java.awt.Color(it.color, true)
            // drawString puts the baseline at y, so the ascent is added to place the text's top at
            // the top of its bounds.
            graphics.drawString(it.text, it.bounds.left, it.bounds.top + graphics.fontMetrics.ascent)
        }
        ImageIO.write(image, "png", file)
    }

    private fun frames(view: View, graphics: Graphics2D) {
        if (!view.isShown) return
        val bounds = view.boundsInWindow()
        (view.background as? ColorDrawable)?.let {
            graphics.color = java.awt.Color(it.color, true)
            graphics.fillRect(bounds.left, bounds.top, bounds.width(), bounds.height())
        }
        graphics.color = java.awt.Color.LIGHT_GRAY
        // The outline is drawn one pixel inside the bounds, because drawRect covers width + 1
        // pixels.
        graphics.drawRect(bounds.left, bounds.top, bounds.width() - 1, bounds.height() - 1)
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { frames(group.getChildAt(it), graphics) } }
    }

    private companion object {
        const val LAUNCHER = "nl.pellatix.edition.ui.launcher.LauncherActivity"

        /** The app's host settings (ApiHostRepoSharedPrefs): the API hosts under their launch extras' names (LauncherParams). */
        const val HOST_SETTINGS = "HostSharedPrefs"

        /** The API hosts that the content server stands in for. */
        val HOST_KEYS = listOf(
            "api_host", "content_api_host", "live_feed_base_host", "live_feed_native_base_host",
            "live_feed_article_host", "edition_preflight_host", "dossier_url", "eom_base_host",
            "app_base_host", "bff_base_host", "my_account_base_host",
            // the media SDK's servers (AmaliaConfiguration)
            "amalia_base_host",
        )
        /**
         * The ids pressOn tries, in order of preference.
         */
        val PRESSED = listOf("skip_button", "include_button", "button_container")
        const val MAX_SCREENS = 12
        const val SETTLE_STEPS = 30
        const val STEP_MILLIS = 100L
    }
}
