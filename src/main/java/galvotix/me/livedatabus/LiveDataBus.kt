/*
 * Process-wide registry from subject strings to EventLiveData: subscribe and publish each create
 * the subject's entry on first use, publish posts an event to it, subscribe observes it under a
 * lifecycle, and the entry leaves the map when its last observer is removed.
 */
package galvotix.me.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object LiveDataBus {

    private val subjectMap = HashMap<String, EventLiveData>()

    @Synchronized
    private fun getLiveData(subjectCode: String): EventLiveData {
        // A miss creates and stores the instance, so every caller using one subject shares the
        // same EventLiveData.
        return subjectMap[subjectCode] ?: EventLiveData(subjectCode).apply {
            subjectMap[subjectCode] = this
        }
    }

    fun subscribe(
        subject: String,
        lifecycle: LifecycleOwner,
        action: Observer<ConsumableEvent>
    ) {
        // LiveData.observe throws IllegalArgumentException when this observer is already attached
        // under a different lifecycle owner; it is only printed here.
        try {
            getLiveData(subject).observe(lifecycle, action)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun unregister(subject: String) {
        subjectMap.remove(subject)
    }

    /**
     * Publishing before anyone subscribes still creates and keeps the entry.
     */
    fun publish(subject: String, message: ConsumableEvent = ConsumableEvent()) {
        getLiveData(subject).update(message)
    }

}
