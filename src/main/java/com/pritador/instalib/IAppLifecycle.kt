package com.pritador.instalib

/**
 * Lifecycle callbacks for app foreground/background transitions.
 */
interface IAppLifecycle {
    /** Called when the app moves to the foreground. */
    fun onAppForegrounded()

    /** Called when the app goes to the background. */
    fun onAppBackgrounded()

    /** Returns the current foreground state of the app. */
    fun getCurrentState(): Boolean
}
