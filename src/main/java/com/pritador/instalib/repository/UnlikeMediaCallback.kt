/*
 * Reports whether a request got any HTTP reply: true on a reply of any status, and false after a
 * transport failure.
 */
package com.pritador.instalib.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnlikeMediaCallback(val liveData: MutableLiveData<Boolean>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()
        liveData.value = false
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = true
    }


}
