/*
 * Posts the parsed StoryUserListResponseModel of each reply to the given LiveData. Failures are
 * logged under "userDetail" and printed without changing the value.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.StoryUserListResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryUserListCallback(liveData_p: MutableLiveData<StoryUserListResponseModel>) :
    Callback<StoryUserListResponseModel> {

    val liveData: MutableLiveData<StoryUserListResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<StoryUserListResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<StoryUserListResponseModel>,
        response: Response<StoryUserListResponseModel>
    ) {
        // A non-2xx reply has a null body, so observers receive null here.
        liveData.value = response.body()
    }


}
