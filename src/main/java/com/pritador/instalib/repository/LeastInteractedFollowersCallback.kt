/*
 * Passes a least-interacted-followers response, already converted by Retrofit into its model,
 * straight to the caller's LiveData.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.LeastInteractedFollowersResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeastInteractedFollowersCallback(private val liveData: MutableLiveData<LeastInteractedFollowersResponseModel>) : Callback<LeastInteractedFollowersResponseModel> {

    override fun onFailure(call: Call<LeastInteractedFollowersResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<LeastInteractedFollowersResponseModel>, response: Response<LeastInteractedFollowersResponseModel>) {
        // For a non-2xx response body() is null, so observers receive null. On failure nothing is
        // posted.
        liveData.value = response.body()
    }
}
