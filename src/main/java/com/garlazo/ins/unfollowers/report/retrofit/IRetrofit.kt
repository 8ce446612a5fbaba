/*
 * Declares two Retrofit POST calls, each sending a string map as body; nothing runs until the
 * returned Call executes.
 */
package com.garlazo.ins.unfollowers.report.retrofit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IRetrofit {
    @POST("new-user-info")
    fun newUserInfo(@Body body: Map<String, String>): Call<Any>

    @POST("old-user-info")
    fun oldUserInfo(@Body body: Map<String, String>): Call<Any>
}
