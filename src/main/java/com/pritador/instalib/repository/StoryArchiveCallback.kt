/*
 * Passes a story archive response, already converted by Retrofit into StoryArchiveResponseModel,
 * straight to the caller's LiveData.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.StoryArchiveResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryArchiveCallback(private val liveData: MutableLiveData<StoryArchiveResponseModel>) : Callback<StoryArchiveResponseModel> {

    override fun onFailure(call: Call<StoryArchiveResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<StoryArchiveResponseModel>, response: Response<StoryArchiveResponseModel>) {
        // Error responses post null. Failures post nothing and are only logged.
        liveData.value = response.body()
    }
}
