/*
 * Forwards the UnfollowResponseModel parsed from each reply to the LiveData given at construction.
 * A failure is only logged and printed, so observers keep their previous value.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UnfollowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowResponseCallback(liveData_p: MutableLiveData<UnfollowResponseModel>) :
    Callback<UnfollowResponseModel> {

    val liveData: MutableLiveData<UnfollowResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<UnfollowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<UnfollowResponseModel>,
        response: Response<UnfollowResponseModel>
    ) {
        // Retrofit returns a null body for non-2xx status codes, so observers can receive null
        // here.
        liveData.value = response.body()
    }


}
