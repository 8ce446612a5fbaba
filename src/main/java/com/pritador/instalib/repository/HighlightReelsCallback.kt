/*
 * Reads a user's highlight reels from the edges of "edge_highlight_reels" in a loosely typed
 * reply. It maps each node's title, id and two cover URLs into a HighlightReelModel and posts the
 * list after every reply. Failures only log, keeping the previous value.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.HighlightReelModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HighlightReelsCallback(liveData_p: MutableLiveData<ArrayList<HighlightReelModel>>) :
    Callback<Any> {

    val liveData: MutableLiveData<ArrayList<HighlightReelModel>>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        val list = ArrayList<HighlightReelModel>()
        try {
            // The generic body is turned back into JSON text for org.json. A null body cannot be
            // parsed, which leaves the list empty.
            val resObj = JSONObject(Gson().toJson(response.body()))
            val mainUser = resObj.getJSONObject("data").getJSONObject("user")
            val items = mainUser.getJSONObject("edge_highlight_reels").getJSONArray("edges")
            for (i in 0..items.length()-1){
                val item = items.getJSONObject(i).getJSONObject("node")
                val hrm = HighlightReelModel()
                hrm.__typename = item.getString("__typename")
                hrm.id = item.getString("id")
                hrm.thumbnailUrl = item.getJSONObject("cover_media").getString("thumbnail_src")
                hrm.croppedThumbnailUrl = item.getJSONObject("cover_media_cropped_thumbnail").getString("url")
                hrm.title = item.getString("title")
                // A missing key in any node stops the loop; reels parsed before it are kept and
                // still posted.
                list.add(hrm)
            }
        }catch (ex: Exception){
            println(ex)
        }
        liveData.value = list
    }


}
