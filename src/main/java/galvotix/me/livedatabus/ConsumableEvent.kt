/*
 * Wraps any payload with a flag; runAndConsume runs its action only while the flag is false, then
 * sets it.
 */
package galvotix.me.livedatabus

data class ConsumableEvent(var isConsumed: Boolean = false, var value: Any? = null) {
    fun runAndConsume(runnable: () -> Unit) {
        if (!isConsumed) {
            runnable()
            isConsumed = true
        }
    }
}
