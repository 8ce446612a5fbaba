/*
 * Posts a VerifyRequestModel as the request body to verify_app and returns a VerifyResponseModel.
 */
package com.pritador.instalib.network;

import com.pritador.instalib.models.VerifyRequestModel;
import com.pritador.instalib.models.VerifyResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VerifyApi {

    @POST("verify_app")
    Call<VerifyResponseModel> verify(@Body VerifyRequestModel model);
}
