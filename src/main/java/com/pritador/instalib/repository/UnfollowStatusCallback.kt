/*
 * Posts the UnfollowResponseModel parsed from each reply to the LiveData supplied at construction,
 * the same LiveData type that FollowResponseCallback fills.
 */
package com.pritador.instalib.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UnfollowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same behaviour as FollowResponseCallback: failures leave the value unchanged.
 */
class UnfollowStatusCallback(liveData_p: MutableLiveData<UnfollowResponseModel>) : Callback<UnfollowResponseModel> {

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
        // Retrofit yields a null body for a non-2xx status, so a rejected request reaches
        // observers as null rather than as a model.
        liveData.value = response.body()
    }


}
