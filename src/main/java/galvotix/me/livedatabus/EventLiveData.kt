/*
 * LiveData of ConsumableEvent bound to one LiveDataBus subject, which removes itself from the bus
 * once its last observer is removed.
 */
package galvotix.me.livedatabus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EventLiveData(private val mSubject: String) :
    LiveData<ConsumableEvent>() {

    fun update(event: ConsumableEvent) {
        // postValue accepts calls from any thread and delivers on the main thread, so rapid posts
        // may reach observers only as the latest one.
        postValue(event)
    }

    override fun removeObserver(observer: Observer<in ConsumableEvent>) {
        super.removeObserver(observer)
        if (!hasObservers()) LiveDataBus.unregister(mSubject)
    }
}
