/*
 * Posts the parsed MediaLikersResponseModel body of each reply to the given LiveData. A failure is
 * only logged and printed, so observers keep whatever value they had.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.MediaLikersResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MediaLikersCallback(liveData_p: MutableLiveData<MediaLikersResponseModel>) :
    Callback<MediaLikersResponseModel> {

    val liveData: MutableLiveData<MediaLikersResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<MediaLikersResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<MediaLikersResponseModel>,
        response: Response<MediaLikersResponseModel>
    ) {
        // Retrofit gives a null body for non-2xx replies, and that null is posted as is.
        liveData.value = response.body()
    }


}
