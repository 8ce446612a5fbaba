/*
 * Posts the parsed UserTopSearchResponseModel of each search reply to the given LiveData. A
 * failure is logged and printed, leaving the value as it was.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UserTopSearchResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserTopSearchCallback(liveData_p: MutableLiveData<UserTopSearchResponseModel>) :
    Callback<UserTopSearchResponseModel> {

    val liveData: MutableLiveData<UserTopSearchResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<UserTopSearchResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<UserTopSearchResponseModel>,
        response: Response<UserTopSearchResponseModel>
    ) {
        // body() is null for a non-2xx reply, so observers must accept null results.
        liveData.value = response.body()
    }


}
