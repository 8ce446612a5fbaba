/*
 * Re-serializes a loosely typed reply to JSON, looks up each requested id under
 * "friendship_statuses", and posts the matches as a list in id order. Failures only log, leaving
 * the previous list.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipStatusesCallback(ids_p: ArrayList<Long>, liveData_p: MutableLiveData<List<FriendshipShowManyItemModel>>):Callback<Any> {
    val  ids: ArrayList<Long>
    init {
        ids = ids_p
    }
    val liveData: MutableLiveData<List<FriendshipShowManyItemModel>>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        val list = ArrayList<FriendshipShowManyItemModel>()

        try {
            // Gson turns the generic body back into JSON text so that org.json can walk it. A null
            // body becomes "null", which JSONObject rejects, so the list stays empty and an empty
            // list is posted.
            val dataObject = JSONObject(Gson().toJson(response.body()))
            var statusObj: JSONObject? = null

            for (id in ids) {
                val item = FriendshipShowManyItemModel()
                // An error on one id skips only that id. For example, ids [5, 7] with a status
                // only under key "7" post one item, with id 7.
                try {
                    // only ids present in the response get an entry
                    if (dataObject.getJSONObject("friendship_statuses").has(id.toString())) {
                        statusObj = dataObject.getJSONObject("friendship_statuses")
                        .getJSONObject(id.toString())

                        val jsonString = statusObj.toString()
                        item.id = id
                        item.friendship = Gson().fromJson(jsonString, FriendshipStatus::class.java)
                        list.add(item)
                    }
                } catch (ex: Exception) {
                }

            }
        } catch (ex: Exception) {
        }
        liveData.value = list
    }
}
