/*
 * Delivers a FriendDetailResponseModel to one LiveData. A reply posts its parsed body, and a
 * failure posts null unless the host could not be resolved.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.FriendDetailResponseModel
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendDetailCallback(liveData_p: MutableLiveData<FriendDetailResponseModel>) :
    Callback<FriendDetailResponseModel> {

    val liveData: MutableLiveData<FriendDetailResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<FriendDetailResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
        // an unresolvable host leaves the current value untouched
        if (t !is UnknownHostException)
            // Posting null clears any earlier detail, so observers must treat null as "no data". A
            // non-2xx reply also yields null, through body() below.
            liveData.value = null
    }

    override fun onResponse(
        call: Call<FriendDetailResponseModel>,
        response: Response<FriendDetailResponseModel>
    ) {
        liveData.value = response.body()
    }


}
