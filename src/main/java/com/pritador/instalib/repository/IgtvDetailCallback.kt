/*
 * Turns a media detail response into one IGTVModel and publishes it through the LiveData given at
 * construction. The body arrives untyped, so onResponse re-serializes it with Gson and reads it
 * with org.json from graphql.shortcode_media, filling owner, media and caption fields. Any
 * response that reaches onResponse posts a model, even if parsing stops part way. onFailure only
 * logs and posts nothing.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.IGTVModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IgtvDetailCallback(private val liveData: MutableLiveData<IGTVModel>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("getUserIgtvDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        var igtvModel = IGTVModel()
        try {
            // A null body or any missing key throws here, and the still-empty model is posted.
            val data =  JSONObject(Gson().toJson(response.body())).getJSONObject("graphql").getJSONObject("shortcode_media")
            igtvModel.apply {
                fullName = data.getJSONObject("owner").getString("full_name")
                userName = data.getJSONObject("owner").getString("username")
                userProfilePicture = data.getJSONObject("owner").getString("profile_pic_url")
                userId = data.getJSONObject("owner").getLong("id")

                __typename = data.getString("__typename")
                id = data.getString("id")
                isVideo = data.getBoolean("is_video")
                sourceUrl = data.getString("display_url")
                thumbnailUrl = data.getString("thumbnail_src")
                shortcode = data.getString("shortcode")

                // This replaces the display_url set above: videos take video_url. is_video was
                // already read without throwing, so isVideo is non-null at this point.
                sourceUrl = if (isVideo!!) data.getString("video_url") else data.getString("display_url")

                    val edgesArr = data.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                    if(edgesArr.length() > 0){
                        caption = edgesArr.getJSONObject(0).getJSONObject("node").getString("text")
                    }

                text = data.getString("title")
                timestamp = data.getLong("taken_at_timestamp")
            }
        }catch (e: Exception){
            // Fields assigned before the failing key keep their values in the posted model.
            println(e)
        }
        liveData.value =  igtvModel
    }
}
