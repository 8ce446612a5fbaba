/*
 * Builds a FeedNodeModel for one post from an untyped detail response and posts it to the caller's
 * LiveData. onResponse re-serializes the body with Gson and reads data.shortcode_media with
 * org.json. It copies owner, caption, viewer flags, counts, URLs and dimensions. For a
 * GraphSidecar it also adds one child model per carousel entry. Whatever was filled before a
 * parsing error is still posted. onFailure only logs.
 */
package com.pritador.instalib.repository

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FeedNodeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDetailCallback(private val liveData: MutableLiveData<FeedNodeModel>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("getUserPostDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        var feedNodeModel = FeedNodeModel()
        try {
            // IgtvDetailCallback reads under graphql, but this reads under data. A null body or an
            // absent key jumps straight to the catch.
            val data =  JSONObject(Gson().toJson(response.body())).getJSONObject("data").getJSONObject("shortcode_media")
            feedNodeModel.apply {
                fullName = data.getJSONObject("owner").getString("full_name")
                userName = data.getJSONObject("owner").getString("username")
                userProfilePicture = data.getJSONObject("owner").getString("profile_pic_url")
                userId = data.getJSONObject("owner").getLong("id")

                __typename = data.getString("__typename")
                id = data.getString("id")
                isVideo = data.getBoolean("is_video")

                    // Only the first caption edge is used. With no edges, text keeps its default.
                    val edgesArr = data.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                    if(edgesArr.length() > 0){
                        text = edgesArr.getJSONObject(0).getJSONObject("node").getString("text")
                    }

                shortcode = data.getString("shortcode")
                liked = data.getBoolean("viewer_has_liked")
                saved = data.getBoolean("viewer_has_saved")

                likeCount = data.getJSONObject("edge_media_preview_like").getInt("count")
                commentCount = data.getJSONObject("edge_media_preview_comment").getInt("count")
                // Videos use video_url. Below API 23 (M), images use the first display_resources
                // src. Otherwise display_url is used. E.g. an image on API 21 takes
                // display_resources[0].src.
                sourceUrl = if (isVideo == true) data.getString("video_url") else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) data.getJSONArray("display_resources").getJSONObject(0).getString("src") else data.getString("display_url")

                thumbnailUrl = data.getString("display_url")

                dimenHeight = data.getJSONObject("dimensions").getInt("height")
                dimenWidth =data.getJSONObject("dimensions").getInt("width")

                // This list is reset on every parse, so a non-sidecar post ends with an empty,
                // non-null child list.
                feedNodeModel.feedNodeModel = arrayListOf()

                // Children get only media fields; owner, caption, flags and counts stay on the
                // parent.
                if(__typename == "GraphSidecar"){
                    var sideCars = data.getJSONObject("edge_sidecar_to_children").getJSONArray("edges")
                    for (i in 0 until sideCars.length()){
                        FeedNodeModel().let {child ->
                            var node = sideCars.getJSONObject(i).getJSONObject("node")
                            child.__typename = node.getString("__typename")
                            child.id = node.getString("id")
                            child.isVideo = node.getBoolean("is_video")

                            child.dimenHeight = node.getJSONObject("dimensions").getInt("height")
                            child.dimenWidth = node.getJSONObject("dimensions").getInt("width")

                            // This follows the parent's rule, but the below-M branch also needs
                            // display_resources to be present. Without it, the child falls back to
                            // display_url.
                            child.sourceUrl = if (child.isVideo == true) node.getString("video_url") else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && node.has("display_resources")) node.getJSONArray("display_resources").getJSONObject(0).getString("src") else node.getString("display_url")
                            // optJSONArray yields null when display_resources is absent, which
                            // leaves the child's thumbnailUrl null.
                            child.thumbnailUrl = node.optJSONArray("display_resources")?.getJSONObject(0)?.getString("src")
                            // feedNodeModel here is the outer local, so children go into the
                            // parent's list in carousel order.
                            feedNodeModel?.feedNodeModel?.add(child)
                        }
                    }
                }

            }
        }catch (e: Exception){
            // If a child fails, earlier children stay in the list and later ones are dropped.
            println(e)
        }
        liveData.value =  feedNodeModel
    }
}
