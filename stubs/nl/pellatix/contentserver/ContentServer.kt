/*
 * Stand-in for the app's content servers (the BFF with its feeds, articles, search and bookmarks,
 * the edition content, EOM and live-feed hosts), which can't be had here: a small HTTP server on
 * this machine that serves the files of a folder at the paths the app requests, for the start
 * command (build-support/start.sh).
 */
package nl.pellatix.contentserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

/**
 * Serves [root]: a request path names a file under it (the query is ignored; a path ending in "/"
 * names that folder's `index.json`), a missing file answers 404. Each request is handed to [log]
 * with its answer, so the user learns which files the app asks for.
 */
class ContentServer(private val root: File, private val log: (String) -> Unit) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL of the running server, ending in "/". */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): ContentServer {
        server.createContext("/", ::serve)
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.path
        val file = File(root, if (path.endsWith("/")) "${path}index.json" else path)
        if (file.isFile) {
            log("${exchange.requestMethod} ${exchange.requestURI} -> 200 ${file.path}")
            exchange.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/json")
            exchange.sendResponseHeaders(200, file.length())
            file.inputStream().use { it.copyTo(exchange.responseBody) }
        } else {
            log("${exchange.requestMethod} ${exchange.requestURI} -> 404 (no file ${file.path})")
            exchange.sendResponseHeaders(404, -1)
        }
    }
}
