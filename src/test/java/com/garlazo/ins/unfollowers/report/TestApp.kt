package com.garlazo.ins.unfollowers.report

import com.pritador.instalib.InstalibSDK

/**
 * The app as the tests run it (robolectric.properties): until a test points InstalibSDK at the stand-in
 * server, the service settings point at a closed port on this machine, so no test reaches the real hosts.
 */
class TestApp : App() {
    override fun onCreate() {
        if (!InstalibSDK.webBaseUrl.startsWith("http://127.0.0.1")) {
            InstalibSDK.apiBaseUrl = "http://127.0.0.1:9/api/v1/"
            InstalibSDK.webBaseUrl = "http://127.0.0.1:9/"
            InstalibSDK.licenseBaseUrl = "http://127.0.0.1:9/license/"
        }
        super.onCreate()
    }
}
