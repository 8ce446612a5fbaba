/*
 * Delivers a UserResponseModel to one LiveData. A reply posts its parsed body, and a failure posts
 * null except when the host cannot be resolved.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UserResponseModel
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCallback(liveData_p: MutableLiveData<UserResponseModel>) : Callback<UserResponseModel> {

    val liveData: MutableLiveData<UserResponseModel>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<UserResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
        // an unresolvable host leaves the current value untouched
        if (t !is UnknownHostException) {
            // Null clears a user shown earlier. A non-2xx reply also posts null through body(), so
            // null alone does not tell the cause.
            liveData.value = null
        }
    }

    override fun onResponse(
        call: Call<UserResponseModel>,
        response: Response<UserResponseModel>
    ) {
        liveData.value = response.body()
    }


}
