/*
 * Posts the parsed FriendshipShowResponseModel to the given LiveData, and posts null on any
 * transport failure, so every completed call changes the observed value.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.FriendshipShowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipShowCallback(liveData_p: MutableLiveData<FriendshipShowResponseModel>) :
    Callback<FriendshipShowResponseModel> {

    val liveData: MutableLiveData<FriendshipShowResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<FriendshipShowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
        // Unlike FriendDetailCallback and UserCallback, this clears the value even when the host
        // cannot be resolved.
        liveData.value = null
    }

    override fun onResponse(
        call: Call<FriendshipShowResponseModel>,
        response: Response<FriendshipShowResponseModel>
    ) {
        liveData.value = response.body()
    }


}
