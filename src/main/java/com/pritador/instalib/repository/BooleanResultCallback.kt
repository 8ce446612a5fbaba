/*
 * Turns a request's outcome into a yes/no LiveData flag: a transport failure posts false, and any
 * HTTP reply posts true, even one with an error status.
 */
package com.pritador.instalib.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BooleanResultCallback(liveData_p: MutableLiveData<Boolean>) :
    Callback<Any> {

    val liveData: MutableLiveData<Boolean>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()
        liveData.value = false
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = true
    }


}
