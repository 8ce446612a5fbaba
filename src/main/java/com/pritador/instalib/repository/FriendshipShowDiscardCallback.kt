/*
 * Serves as a callback for friendship requests whose result is delivered nowhere. Failures are
 * logged under the "userDetail" tag and printed, and a reply is taken without passing its body to
 * any observer.
 */
package com.pritador.instalib.repository

import android.util.Log
import com.pritador.instalib.models.FriendshipShowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipShowDiscardCallback() :
    Callback<FriendshipShowResponseModel> {

    override fun onFailure(call: Call<FriendshipShowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: t.toString())
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<FriendshipShowResponseModel>,
        response: Response<FriendshipShowResponseModel>
    ) {
        val model = response.body();
    }


}
