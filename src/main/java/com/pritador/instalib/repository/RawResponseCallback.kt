/*
 * Passes each reply's body to the LiveData untouched, as whatever type the converter produced, so
 * callers parse it themselves. Failures only log and leave the value unchanged.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(liveData_p: MutableLiveData<Any>) : Callback<Any> {

    val liveData: MutableLiveData<Any>

    init {
        liveData = liveData_p;
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response.body()
    }


}
