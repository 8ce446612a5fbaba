// Stand-in for the remote photo-sharing service that InstagramApi, SearchApi and VerifyApi talk to: its REST
// API (api/v1/), its web host (graphql, search, tv, the sign-in) and the licence host, all on one 127.0.0.1 port.
// Every answer is computed from the sample account in sample-account.json; follow, unfollow, like and unlike
// change it. The JSON shapes are in StandInShapes.kt.
package com.garlazo.standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Each start reads a fresh copy of the sample, so changes made through the API or these methods
 * last only while the server runs. Requests are served one at a time under the server's lock. It
 * departs from a real service in sign-in, sessions and media, which it only simulates.
 */
internal class Person {
    var pk = 0L; var username = ""; var full_name = ""; var biography = ""
    var is_private = false; var is_verified = false; var closed = false
}

internal class Post {
    var pk = 0L; var owner = ""; var type = "GraphImage"; var hoursAgo = 0.0; var caption = ""; var title: String? = null
    var likers = ArrayList<String>(); var comments = ArrayList<ArrayList<String>>(); var tagged = ArrayList<String>()
    var children = ArrayList<String>()
}

internal class Story { var pk = 0L; var owner = ""; var hoursAgo = 0.0; var video = false; var viewers = ArrayList<String>() }

internal class Highlight { var id = ""; var owner = ""; var title = ""; var stories = ArrayList<Long>() }

internal class Sample {
    var owner = ""; var users = ArrayList<Person>()
    var follows = ArrayList<ArrayList<String>>(); var blocks = ArrayList<ArrayList<String>>()
    var besties = HashMap<String, ArrayList<String>>()
    var posts = ArrayList<Post>(); var stories = ArrayList<Story>(); var highlights = ArrayList<Highlight>()
}

internal class Res(val code: Int, val body: Any?, val type: String = "application/json", val cookies: List<String> = listOf())

internal class Req(val path: MatchResult, val query: Map<String, String>, val form: Map<String, String>, val me: Person?) {
    val id get() = path.groupValues[1]
    val user get() = me!!
    /** The JSON after "SIGNATURE." in a signed_body field. */
    val signed get() = JsonParser.parseString(form["signed_body"]!!.substringAfter('.')).asJsonObject
}

class StandInServer private constructor(port: Int) {
    internal val data: Sample = javaClass.classLoader.getResourceAsStream("sample-account.json")!!
        .reader().use { Gson().fromJson(it, Sample::class.java) }
    /**
     * Times are now minus each sample's hoursAgo, with now taken once at start, so an item's age
     * stays fixed while the server runs rather than growing as a stored time would.
     */
    internal val now = System.currentTimeMillis() / 1000
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = http.address.port
    val ownerId: Long get() = byName(data.owner).pk
    fun apiBase() = "http://127.0.0.1:$port/api/v1/"
    fun webBase() = "http://127.0.0.1:$port/"
    fun licenseBase() = "http://127.0.0.1:$port/license/"
    fun stop() = http.stop(0)
    fun userId(userName: String) = byName(userName).pk

    fun follow(followerId: Long, targetId: Long) = change { setFollow(byPk(followerId)!!, byPk(targetId)!!, true) }
    fun unfollow(followerId: Long, targetId: Long) = change { setFollow(byPk(followerId)!!, byPk(targetId)!!, false) }
    fun like(userId: Long, mediaId: String) = change { setLike(byPk(userId)!!, post(mediaId)!!, true) }
    fun unlike(userId: Long, mediaId: String) = change { setLike(byPk(userId)!!, post(mediaId)!!, false) }
    fun block(blockerId: Long, targetId: Long) = change { data.blocks.add(arrayListOf(byPk(blockerId)!!.username, byPk(targetId)!!.username)) }
    fun closeAccount(userId: Long) = change { byPk(userId)!!.closed = true }

    /** Signs in over HTTP as a user would and returns the Cookie header value. */
    fun cookieFor(userName: String): String {
        val c = URL(webBase() + "accounts/login/ajax/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("username=${URLEncoder.encode(userName, "UTF-8")}&password=x".toByteArray()) }
        val set = c.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().map { it.substringBefore(';') }
        c.inputStream.close()
        return listOf("sessionid", "ds_user_id", "csrftoken").map { n -> set.firstOrNull { it.startsWith("$n=") } ?: error("no sign-in for $userName") }
            .joinToString("; ")
    }

    private fun change(block: () -> Unit) = synchronized(this) { block() }

    // ---- state -------------------------------------------------------------------------------------------
    internal fun byName(name: String) = data.users.first { it.username == name }
    internal fun byPk(pk: Long) = data.users.firstOrNull { it.pk == pk }
    internal fun at(hoursAgo: Double) = now - (hoursAgo * 3600).toLong()
    internal fun blocked(a: Person, b: Person) = data.blocks.any { it[0] == a.username && it[1] == b.username || it[0] == b.username && it[1] == a.username }
    internal fun sees(a: Person, b: Person) = !a.closed && !b.closed && !blocked(a, b)
    internal fun follows(a: Person, b: Person) = sees(a, b) && data.follows.any { it[0] == a.username && it[1] == b.username }
    internal fun isBestie(me: Person, u: Person) = data.besties[me.username]?.contains(u.username) == true
    /** Users visible to both [u] and [me], from names, in the given order. */
    internal fun people(names: List<String>, u: Person, me: Person) = names.map { byName(it) }.filter { sees(u, it) && sees(me, it) }
    internal fun followersOf(u: Person, me: Person) = people(data.follows.filter { it[1] == u.username }.map { it[0] }.reversed(), u, me)
    internal fun followingOf(u: Person, me: Person) = people(data.follows.filter { it[0] == u.username }.map { it[1] }.reversed(), u, me)
    internal fun postsOf(u: Person) = data.posts.filter { it.owner == u.username }.sortedBy { it.hoursAgo }
    internal fun post(id: String) = id.substringBefore('_').toLongOrNull()?.let { pk -> data.posts.firstOrNull { it.pk == pk } }
    internal fun postByCode(code: String) = data.posts.firstOrNull { code(it) == code }
    internal fun code(p: Post) = "Cq${p.pk}"
    internal fun story(id: String) = id.substringBefore('_').toLongOrNull()?.let { pk -> data.stories.firstOrNull { it.pk == pk } }
    internal fun storiesOf(u: Person, current: Boolean) = data.stories.filter { it.owner == u.username && (it.hoursAgo < 24) == current }.sortedBy { it.hoursAgo }
    internal fun archiveDays(u: Person) = storiesOf(u, false).groupBy { "archiveDay:${at(it.hoursAgo) / 86400 * 86400}" }
    internal fun likers(p: Post, me: Person) = people(p.likers, byName(p.owner), me)

    private fun setFollow(a: Person, b: Person, on: Boolean) {
        data.follows.removeAll { it[0] == a.username && it[1] == b.username }
        if (on) data.follows.add(arrayListOf(a.username, b.username))
    }

    private fun setLike(u: Person, p: Post, on: Boolean) {
        p.likers.remove(u.username)
        if (on) p.likers.add(u.username)
    }

    // ---- HTTP --------------------------------------------------------------------------------------------
    private class Route(val method: String, val path: Regex, val open: Boolean, val answer: (Req) -> Res)

    private val routes = mutableListOf<Route>()
    private fun onGet(path: String, open: Boolean = false, answer: (Req) -> Res) = routes.add(Route("GET", Regex(path), open, answer))
    private fun onPost(path: String, open: Boolean = false, answer: (Req) -> Res) = routes.add(Route("POST", Regex(path), open, answer))

    private fun ok(vararg fields: Pair<String, Any?>) = Res(200, o(*fields, "status" to "ok"))
    private fun fail(code: Int, message: String) = Res(code, o("status" to "fail", "message" to message))
    private fun target(id: String) = id.toLongOrNull()?.let { byPk(it) }?.takeIf { !it.closed }
    private inline fun withUser(id: String, answer: (Person) -> Res) = target(id)?.let(answer) ?: fail(404, "User not found")
    private inline fun withPost(id: String?, answer: (Post) -> Res) = id?.let { post(it) ?: postByCode(it) }?.let(answer) ?: fail(404, "Media not found")

    init {
        val api = "api/v1/"
        // The password field is never read, so the name of any open account signs in. The
        // sessionid and csrftoken values are random and are never checked afterwards, unlike a
        // real sign-in.
        onPost("accounts/login/ajax", open = true) { r ->
            val u = data.users.firstOrNull { it.username == r.form["username"] && !it.closed }
            if (u == null) Res(200, o("authenticated" to false, "user" to false, "status" to "ok"))
            else Res(200, o("authenticated" to true, "user" to true, "userId" to "${u.pk}", "status" to "ok"),
                cookies = listOf("sessionid=${UUID.randomUUID()}", "ds_user_id=${u.pk}", "csrftoken=${UUID.randomUUID()}").map { "$it; Path=/" })
        }
        onGet("accounts/login", open = true) {
            Res(200, "<html><body><form method=\"post\" action=\"/accounts/login/ajax/\"><input name=\"username\">" +
                "<input name=\"password\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>", "text/html")
        }
        onPost("license/verify_app", open = true) { Res(200, o("result" to o("status" to 0, "message" to "license refused"))) }
        // Each image is generated as a solid 96-pixel square whose colour comes from the name's
        // hash, where a real host would return the stored picture.
        onGet("img/(.+)\\.png", open = true) { r -> Res(200, png(r.id.hashCode() and 0x7f7f7f or 0x404040), "image/png") }
        // No video is ever served: every video path answers 404.
        onGet("video/.*", open = true) { fail(404, "not served") }

        onGet("graphql/query") { r -> graphql(r.query["query_hash"].orEmpty(), JsonParser.parseString(r.query["variables"] ?: "{}").asJsonObject, r.user) }
        onGet("web/search/topsearch") { r ->
            val q = r.query["query"].orEmpty().lowercase()
            val found = data.users.filter { sees(r.user, it) && (q in it.username || q in it.full_name.lowercase()) }
            ok("users" to found.mapIndexed { i, u -> o("position" to i, "user" to userShort(u, r.user)) }, "has_more" to false, "rank_token" to r.query["rank_token"])
        }
        onGet("tv/([^/]+)") { r -> withPost(r.id) { Res(200, o("graphql" to o("shortcode_media" to mediaNode(it, r.user)))) } }

        onGet("${api}accounts/current_user") { r -> ok("user" to userFull(r.user, r.user)) }
        onGet("${api}users/(\\d+)/info") { r -> withUser(r.id) { ok("user" to userFull(it, r.user)) } }
        onGet("${api}friendships/show/(\\d+)") { r -> withUser(r.id) { Res(200, friendship(r.user, it) + ("status" to "ok")) } }
        onPost("${api}friendships/show_many") { r ->
            val ids = r.form["user_ids"].orEmpty().split(",").mapNotNull { target(it.trim()) }
            ok("friendship_statuses" to ids.associate { "${it.pk}" to friendship(r.user, it) })
        }
        onPost("${api}friendships/(create|destroy)/(\\d+)") { r ->
            withUser(r.path.groupValues[2]) { u ->
                change { setFollow(r.user, u, r.id == "create") }
                ok("friendship_status" to friendship(r.user, u))
            }
        }
        onGet("${api}friendships/(\\d+)/(followers|following)") { r ->
            withUser(r.id) { u ->
                val q = r.query["query"].orEmpty().lowercase()
                val all = (if (r.path.groupValues[2] == "followers") followersOf(u, r.user) else followingOf(u, r.user))
                    .filter { q in it.username || q in it.full_name.lowercase() }
                restPage(all, r.query["max_id"], "users", "next_max_id") { userShort(it, r.user) }
            }
        }
        onGet("${api}friendships/besties") { r ->
            restPage(data.besties[r.user.username].orEmpty().map { byName(it) }.filter { sees(r.user, it) }, r.query["max_id"], "users", "next_max_id") {
                userShort(it, r.user) + ("is_bestie" to true)
            }
        }
        onGet("${api}friendships/smart_groups/most_seen_in_feed") { r ->
            val me = r.user
            ok("users" to followingOf(me, me).sortedBy { u -> postsOf(u).count { me.username in it.likers } }.map { userShort(it, me) })
        }
        onGet("${api}feed/user/(\\d+)") { r -> withUser(r.id) { u -> restPage(postsOf(u), r.query["max_id"], "items", "next_max_id") { restItem(it, r.user) } } }
        onGet("${api}feed/liked") { r ->
            val liked = data.posts.filter { r.user.username in it.likers }.sortedBy { it.hoursAgo }
            restPage(liked, r.query["max_id"], "items", "next_max_id") { restItem(it, r.user) }
        }
        onGet("${api}usertags/(\\d+)/feed") { r ->
            withUser(r.id) { u ->
                val tagged = data.posts.filter { u.username in it.tagged && sees(r.user, byName(it.owner)) }.sortedBy { it.hoursAgo }
                restPage(tagged, r.query["max_id"], "items", "next_max_id", "total_count" to tagged.size) { restItem(it, r.user) }
            }
        }
        onGet("${api}media/([^/]+)/likers") { r ->
            withPost(r.id) { p -> likers(p, r.user).let { ok("users" to it.map { u -> userShort(u, r.user) }, "user_count" to it.size) } }
        }
        onGet("${api}media/([^/]+)/comments") { r ->
            withPost(r.id) { p ->
                val all = comments(p, r.user)
                restPage(all, r.query["min_id"], "comments", "next_min_id", "comment_count" to all.size, "caption" to caption(p)) { restComment(it, r.user) }
            }
        }
        onPost("${api}media/([^/]+)/(like|unlike)") { r ->
            withPost(r.id) { p -> change { setLike(r.user, p, r.path.groupValues[2] == "like") }; ok() }
        }
        onGet("${api}media/([^/]+)/list_reel_media_viewer") { r ->
            val s = story(r.id) ?: return@onGet fail(404, "Media not found")
            val viewers = people(s.viewers, byName(s.owner), r.user)
            restPage(viewers, r.query["max_id"], "users", "next_max_id", "user_count" to viewers.size, "total_viewer_count" to viewers.size) { userShort(it, r.user) }
        }
        onGet("${api}feed/reels_tray") { r ->
            val users = followingOf(r.user, r.user).filter { storiesOf(it, true).isNotEmpty() }.sortedBy { storiesOf(it, true).first().hoursAgo }
            ok("tray" to users.map { reel("${it.pk}", storiesOf(it, true), it, r.user) }, "story_ranking_token" to "standin")
        }
        onGet("${api}feed/user/(\\d+)/reel_media") { r -> withUser(r.id) { u -> Res(200, reel("${u.pk}", storiesOf(u, true), u, r.user) + ("status" to "ok")) } }
        onGet("${api}archive/reel/day_shells") { r ->
            val days = archiveDays(r.user).map { (id, stories) ->
                o("id" to id, "media_count" to stories.size, "timestamp" to at(stories.first().hoursAgo), "reel_type" to "archive_day_reel")
            }
            ok("items" to days, "num_results" to days.size, "more_available" to false, "max_id" to null)
        }
        onPost("${api}feed/reels_media") { r ->
            val me = r.user
            val reels = r.signed.getAsJsonArray("user_ids").map { it.asString }.mapNotNull { id ->
                val highlight = data.highlights.firstOrNull { id == it.id || id == "highlight:${it.id}" }
                when {
                    id.startsWith("archiveDay:") -> archiveDays(me)[id]?.let { reel(id, it, me, me) }
                    highlight != null -> reel(id, highlight.stories.mapNotNull { story("$it") }, byName(highlight.owner), me)
                    else -> target(id)?.let { reel(id, storiesOf(it, true), it, me) }
                }?.let { id to it }
            }.toMap()
            ok("reels" to reels)
        }
        onGet("([^/]+)", open = true) { r ->
            val u = data.users.firstOrNull { it.username == r.id && !it.closed } ?: return@onGet fail(404, "User not found")
            Res(200, o("graphql" to o("user" to graphqlUser(u, r.me))))
        }
    }

    private fun graphql(hash: String, v: com.google.gson.JsonObject, me: Person): Res {
        val first = v["first"]?.asInt ?: 12
        val after = v["after"]?.takeIf { !it.isJsonNull }?.asString
        fun user(answer: (Person) -> Any?) =
            withUser(v["id"]?.asString ?: v["user_id"]?.asString ?: "") { Res(200, o("data" to o("user" to answer(it)), "status" to "ok")) }
        fun media(answer: (Post) -> Any?) = withPost(v["shortcode"]?.asString) { Res(200, o("data" to o("shortcode_media" to answer(it)), "status" to "ok")) }
        return when (hash.take(4)) {
            "c761" -> user { u -> o("edge_followed_by" to edges(followersOf(u, me), first, after) { graphUser(it, me) }) }
            "d04b" -> user { u -> o("edge_follow" to edges(followingOf(u, me), first, after) { graphUser(it, me) }) }
            "d496", "e769" -> user { u -> o("edge_owner_to_timeline_media" to edges(postsOf(u), first, after) { mediaNode(it, me) }) }
            "bc78" -> user { u -> o("edge_felix_video_timeline" to edges(postsOf(u).filter { it.title != null }, first, after) { mediaNode(it, me) }) }
            "c910" -> user { u ->
                o("id" to "${u.pk}", "edge_highlight_reels" to o("edges" to data.highlights.filter { it.owner == u.username }.map { o("node" to highlightNode(it)) }))
            }
            "2b06" -> media { mediaNode(it, me) }
            "d5d7" -> media { p -> o("id" to mediaId(p), "shortcode" to code(p), "edge_liked_by" to edges(likers(p, me), first, after) { graphUser(it, me) }) }
            "bc32" -> media { p ->
                o("id" to mediaId(p), "shortcode" to code(p), "edge_media_to_parent_comment" to edges(comments(p, me), first, after) { commentNode(it, me) })
            }
            "52a3" -> Res(200, o("data" to o("reels_media" to v.getAsJsonArray("highlight_reel_ids").mapNotNull { id ->
                data.highlights.firstOrNull { it.id == id.asString }?.let { h ->
                    o("__typename" to "GraphHighlightReel", "id" to h.id, "owner" to graphUser(byName(h.owner), me),
                        "items" to h.stories.mapNotNull { story("$it") }.map { storyNode(it) })
                }
            }), "status" to "ok"))
            else -> fail(400, "unknown query_hash")
        }
    }

    private fun handle(ex: HttpExchange) {
        val res = try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val cookies = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.associate { it.trim().substringBefore('=') to it.trim().substringAfter('=') }
            val path = ex.requestURI.path.trim('/')
            val form = if (ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) params(body) else mapOf()
            synchronized(this) {
                // Only ds_user_id decides the caller: any open user's pk there is served as that
                // user, whatever the session cookie holds, which a real service would check.
                val me = cookies["ds_user_id"]?.let { target(it) }
                val route = routes.firstOrNull { it.method == ex.requestMethod && it.path.matches(path) }
                when {
                    route == null -> fail(404, "not_found")
                    !route.open && me == null -> fail(403, "login_required")
                    else -> route.answer(Req(route.path.matchEntire(path)!!, params(ex.requestURI.rawQuery), form, me))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, e.toString())
        }
        val bytes = res.body as? ByteArray ?: (res.body as? String ?: Gson().toJson(res.body)).toByteArray()
        res.cookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
        ex.responseHeaders.add("Content-Type", if (res.type == "application/json") "application/json; charset=utf-8" else res.type)
        ex.sendResponseHeaders(res.code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun params(s: String?) = s.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** A solid-colour square PNG. */
    private fun png(rgb: Int, size: Int = 96): ByteArray {
        val row = ByteArray(1 + size * 3) { i -> if (i == 0) 0 else (rgb shr (16 - (i - 1) % 3 * 8)).toByte() }
        val pixels = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { d -> repeat(size) { d.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        val dout = DataOutputStream(out)
        fun chunk(type: String, bytes: ByteArray) {
            val typed = type.toByteArray() + bytes
            dout.writeInt(bytes.size); dout.write(typed); dout.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        dout.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        /** Starts on [port] of 127.0.0.1 (0 = a free port) with a fresh copy of the sample account. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StandInServer = StandInServer(port).apply {
            http.createContext("/") { handle(it) }
            http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            http.start()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println("STANDIN " + start(args.firstOrNull()?.toInt() ?: 0).webBase())
        }
    }
}
