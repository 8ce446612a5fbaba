/*
 * Holds a fixed transition time and a private instance that init() creates, replacing any earlier
 * one on each call.
 */
package com.garlazo.ins.unfollowers.report.utils

class DiscreteScrollViewOptions private constructor() {

    companion object {
    /**
     * A getter, so every read returns 150.
     */
    val transitionTime: Int
        get() = 150

        private var instance: DiscreteScrollViewOptions? = null

        fun init() {
            instance = DiscreteScrollViewOptions()
        }

    }

}
