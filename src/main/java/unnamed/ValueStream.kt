package unnamed

/**
 * A source of values that a coroutine collects: runSuspending hands each value to the collector
 * and returns once the source is done. Kotlin, because Java cannot declare a suspend function.
 */
interface ValueStream {
    suspend fun runSuspending(ym: ValueCollector)
}
