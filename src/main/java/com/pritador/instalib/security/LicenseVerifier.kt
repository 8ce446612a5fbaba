/*
 * Builds a verify request from the app's package name and a licence key, posts it through a
 * Retrofit client on the IO dispatcher, and stores the answer's result. initLicense fills request.
 * verifyLicense builds the request only when none exists, so later calls keep the first key unless
 * initLicense is called again.
 */
package com.pritador.instalib.security

import android.app.Application
import android.util.Log
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.models.VerifyRequestModel
import com.pritador.instalib.models.VerifyResultModel
import com.pritador.instalib.network.VerifyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Sends the app's package name and licence key to VerifyApi and keeps the answer. Nothing gates on
 * the result.
 */
object LicenseVerifier {

    var request: VerifyRequestModel? = null
        private set

    /**
     * The last answer of verify_app; null until one arrives.
     */
    var result: VerifyResultModel? = null
        private set

    fun initLicense(application: Application, licenseKey: String) {
        request = VerifyRequestModel().apply {
            data.package_name = application.packageName
            data.license_key = licenseKey
        }
    }

    suspend fun verifyLicense(application: Application, licenseKey: String) {
        if (request == null) initLicense(application, licenseKey)
        // A new Retrofit client is built on every call, and execute() blocks, so the work runs on
        // Dispatchers.IO.
        withContext(Dispatchers.IO) {
            try {
                val api = Retrofit.Builder().baseUrl(InstalibSDK.licenseBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(VerifyApi::class.java)
                // A response without a body sets result to null and replaces any earlier answer.
                // An IOException leaves the earlier answer in place, and any other throwable
                // reaches the caller.
                result = api.verify(request!!).execute().body()?.result
            } catch (ex: IOException) {
                Log.d("verifyLicense", ex.toString())
            }
        }
    }
}
