/*
 * Flattens the items of every highlight reel in a loosely typed reply into one HightlightItemModel
 * list, in reel order and then item order, and posts that list after every reply. Failures are
 * only logged, and parsing errors end the walk early.
 */
package com.pritador.instalib.repository

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.HightlightItemModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HighlightItemsCallback(liveData_p: MutableLiveData<ArrayList<HightlightItemModel>>) :
    Callback<Any> {

    val liveData: MutableLiveData<ArrayList<HightlightItemModel>>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val list = ArrayList<HightlightItemModel>()
        // A missing key or a wrong type stops the whole walk. Items already added stay, so
        // observers may get a partial or empty list.
        try {
            val mainObj = JSONObject(Gson().toJson(response.body()))
            val reelsArray = mainObj.getJSONObject("data").getJSONArray("reels_media")
            // For example, two reels with 3 and 2 items give a five-entry list.
            for (j in 0..reelsArray.length()-1) {
                val itemsObj = reelsArray.getJSONObject(j).getJSONArray("items")
                for (i in 0..itemsObj.length()-1) {
                    val item = itemsObj.getJSONObject(i)
                    val him = HightlightItemModel()

                    him.__typename = item.getString("__typename")
                    him.id = item.getString("id")
                    him.thumbnailUrl = item.getString("display_url")
                    him.timestamp = item.getLong("taken_at_timestamp")
                    him.expiryTimestamp = item.getLong("expiring_at_timestamp")
                    him.thumbnailUrl = item.getString("display_url")
                    him.isVideo = item.getBoolean("is_video")
                    if (him.isVideo!!) {
                        val videos = item.getJSONArray("video_resources")
                        // The last video resource supplies the source URL; with three entries,
                        // index 2 is used.
                        him.sourceUrl = videos.getJSONObject(videos.length()-1).getString("src")
                        // video_duration is read as a Double and narrowed to a Float.
                        him.videoDuration = item.getDouble("video_duration").toFloat()
                    }else {
                        // With three display resources, index 0 is used below API 23 and index 2
                        // otherwise.
                        val images = item.getJSONArray("display_resources")
                        // devices below API 23 take the first display resource, newer ones the last
                        val existingImageObj = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) images.getJSONObject(0)
                        else images.getJSONObject(images.length()-1)
                        him.sourceUrl = existingImageObj.getString("src")
                    }

                    // An item is added only after every one of its fields has parsed, so a failing
                    // item never enters the list.
                    list.add(him)
                }
            }
        }catch (ex: Exception){
            println(ex)
        }
        liveData.value = list
    }


}
