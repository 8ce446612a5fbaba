/*
 * Two lookups on absolute URLs, so the Retrofit base URL is not used: a user search whose context
 * and rank_token are fixed in the URL, and a profile fetch by user name.
 */
package com.pritador.instalib.network;

import com.pritador.instalib.models.AnonymousUserInfoResponseModel;
import com.pritador.instalib.models.UserTopSearchResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {


    @GET("https://www.instagram.com/web/search/topsearch/?context=blended&rank_token=0.4030228165228227&include_reel=true")
    Call<UserTopSearchResponseModel> searchUsers(@Query("query") String query);

    @GET("https://www.instagram.com/{user_name}/?__a=1")
    Call<AnonymousUserInfoResponseModel> getAnonymousUserInfo(@Path("user_name") String userName);

}
