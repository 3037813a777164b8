package flow

import kotlinx.coroutines.flow.Flow

/**
 * A Flow that always holds a current value; collecting it gives that value and its updates.
 */
interface StateFlow<out T> : Flow<T> {
    val value: T
}
