/*
 * Parses one page of a user's timeline media from an untyped response into a FeedModel and posts
 * it to the caller's LiveData. onResponse reads data.user.edge_owner_to_timeline_media and records
 * the paging state. It then turns each edge into a FeedNodeModel with URLs, caption, timestamp and
 * comment count. Any response that reaches onResponse posts a model holding whatever was parsed
 * before an error. onFailure only logs.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFeedCallback(private val liveData: MutableLiveData<FeedModel>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        var feedModel = FeedModel()
        try {
            val data = JSONObject(Gson().toJson(response.body())).getJSONObject("data").getJSONObject("user")
                .getJSONObject("edge_owner_to_timeline_media")
            feedModel.apply {
                hasNextPage = data.getJSONObject("page_info").getBoolean("has_next_page")
                if (hasNextPage == true) {
                    // end_cursor is read only when another page exists. Otherwise endCursor keeps
                    // its default.
                    endCursor = data.getJSONObject("page_info").getString("end_cursor")
                }

                // The list is created before the loop, so an empty edges array posts an empty
                // list. Items are appended in edge order.
                feedItems = arrayListOf()
                data.getJSONArray("edges").let {
                    for (i in 0 until it.length()) {
                        var node = it.getJSONObject(i).getJSONObject("node")
                        FeedNodeModel().let {
                            it.__typename = node.getString("__typename")
                            it.id = node.getString("id")
                            it.isVideo = node.getBoolean("is_video")
                            // sourceUrl is display_url for every item, videos included.
                            it.sourceUrl = node.getString("display_url")

                            // The thumbnail falls back in order: first thumbnail_resources src,
                            // then thumbnail_src, then display_url. E.g. an empty
                            // thumbnail_resources with thumbnail_src present gives thumbnail_src.
                            // With neither key, display_url is used.
                            var thumbnailUrl = ""
                            if (node.has("thumbnail_resources")) {
                                var thumbnailArr = node.getJSONArray("thumbnail_resources")
                                if (thumbnailArr.length() > 0) {
                                    thumbnailUrl = thumbnailArr.getJSONObject(0).getString("src")
                                }
                            }

                            if (thumbnailUrl.isEmpty() && node.has("thumbnail_src")) {
                                thumbnailUrl = node.getString("thumbnail_src")
                            } else if (thumbnailUrl.isEmpty()) {
                                thumbnailUrl = node.getString("display_url")
                            }

                            it.thumbnailUrl = thumbnailUrl
                            it.shortcode = node.getString("shortcode")
                            // Only the first caption edge is used. With no edges, text keeps its
                            // default.
                            node.getJSONObject("edge_media_to_caption").getJSONArray("edges").let { edgesArr ->
                                if (edgesArr.length() > 0) {
                                    it.text = edgesArr.getJSONObject(0).getJSONObject("node").getString("text")
                                }
                            }
                            it.timestamp = node.getLong("taken_at_timestamp")
                            node.getJSONObject("edge_media_to_comment").let { comments ->
                                it.commentCount = comments.getInt("count")
                            }

                            feedModel.feedItems?.add(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A bad edge ends the loop. Paging fields and earlier items stay, and later items are
            // dropped.
            println(e)
        }

        liveData.value = feedModel
    }
}
