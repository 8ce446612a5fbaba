/*
 * Parses one page of a user's IGTV timeline from a loosely typed reply into an IGTVResposeModel.
 * The model holds the paging cursor, a next-page flag and the items, and it is posted after every
 * reply. Failures only log and leave the previous value.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.IGTVModel
import com.pritador.instalib.models.IGTVResposeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IgtvCallback(liveData_p: MutableLiveData<IGTVResposeModel>) : Callback<Any> {

    val liveData: MutableLiveData<IGTVResposeModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        // The model is created before parsing, so one is posted even when parsing fails. In that
        // case igtvItems may stay null if the error comes before the list is set.
        val resModel = IGTVResposeModel()

        try {
            val mainObj = JSONObject(Gson().toJson(response.body()))
            val timelineObj = mainObj.getJSONObject("data").getJSONObject("user")
                .getJSONObject("edge_felix_video_timeline")

            // The paging fields are read first, so they survive errors in later items. A missing
            // "end_cursor" key gives null.
            resModel.endCursor = timelineObj.getJSONObject("page_info").optString("end_cursor", null)
            resModel.hasNextPage = timelineObj.getJSONObject("page_info").getBoolean("has_next_page")

            resModel.igtvItems = ArrayList<IGTVModel>()

            val edgesArray = timelineObj.getJSONArray("edges")
            for (i in 0..edgesArray.length()-1){
                val item = edgesArray.getJSONObject(i).getJSONObject("node")

                val igm = IGTVModel()
                igm.__typename = item.getString("__typename")
                igm.id = item.getString("id")
                igm.isVideo = item.getBoolean("is_video")
                igm.sourceUrl = item.getString("display_url")
                igm.thumbnailUrl = item.getString("thumbnail_src")
                igm.shortcode = item.getString("shortcode")
                val captionsArray = item.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                // Only the first caption edge is used; with no edges, caption keeps its default.
                if (captionsArray.length() > 0){
                    val captionObj = captionsArray.getJSONObject(0).getJSONObject("node")
                    igm.caption = captionObj.getString("text")
                }
                igm.text = item.getString("title")
                igm.timestamp = item.getLong("taken_at_timestamp")
                igm.commentCount = item.getJSONObject("edge_media_to_comment").getInt("count")

                // Each item is added only after all its fields parse. An item error therefore
                // drops that item and every later one, while earlier items are kept.
                resModel.igtvItems?.add(igm)
            }
        }catch (ex: Exception){
            println(ex)
        }

        liveData.value = resModel
    }


}
