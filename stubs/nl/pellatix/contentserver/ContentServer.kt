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
 * names that folder's `index.json`; in a JSON file `{content-server}` stands for the server's address),
 * a missing file answers 404. Each request is handed to [log]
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
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/json"
            // A JSON file names the folder's other files (media the player fetches itself) by whole URLs.
            val body = if (type == "application/json") file.readText().replace("{content-server}", url.removeSuffix("/")).toByteArray() else file.readBytes()
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        } else {
            log("${exchange.requestMethod} ${exchange.requestURI} -> 404 (no file ${file.path})")
            exchange.sendResponseHeaders(404, -1)
        }
    }
}
