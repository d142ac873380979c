/*
 * Standalone helpers for coroutine channels, reactive request counters, nullable-slot arrays and
 * failures. The factory a maps a capacity constant and an overflow policy to a channel class. b, c
 * and l keep an AtomicLong demand counter in which Long.MAX_VALUE stays fixed as unbounded. d, m
 * and n allocate and clear nullable arrays, while e, f, h, p and q cancel, close, wrap or rethrow
 * on failure.
 */
@file:JvmName("c")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.unity3d.services.core.properties

import androidx.appcompat.app.v
import io.grpc.internal.d2
import io.grpc.internal.i1
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.RendezvousChannel

fun <E> a(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)?
): Channel<E> = when (capacity) {
    // Any policy other than SUSPEND turns a rendezvous request into a one-slot ArrayChannel.
    Channel.RENDEZVOUS -> {
        when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> RendezvousChannel<E>(onUndeliveredElement)
            else -> ArrayChannel<E>(1, onBufferOverflow, onUndeliveredElement)
        }
    }
    Channel.UNLIMITED -> LinkedListChannel<E>(onUndeliveredElement)
    // BUFFERED gets the default capacity only when suspending; a dropping policy shrinks it to one
    // slot.
    Channel.BUFFERED -> ArrayChannel<E>(
        if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
        onBufferOverflow,
        onUndeliveredElement
    )
    Channel.CONFLATED -> {
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedChannel<E>(onUndeliveredElement)
    }
    else -> {
        // One slot with DROP_OLDEST keeps only the newest element, which is the same as conflated
        // behaviour.
        if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            ConflatedChannel<E>(onUndeliveredElement) // ConflatedChannel
        else
            ArrayChannel<E>(capacity, onBufferOverflow, onUndeliveredElement)
    }
}

/**
 * Saturating add that returns the old value; a failed compareAndSet means another thread changed
 * the counter, so the loop rereads and retries. For example, 5 with n 3 stores 8 and returns 5.
 */
internal fun AtomicLong.b(n: Long): Long {
    while (true) {
        val r = get()
        if (r == Long.MAX_VALUE) return r
        val u = c(r, n)
        if (compareAndSet(r, u)) return r
    }
}

/**
 * Any negative sum, such as Long.MAX_VALUE + 1 wrapping around, becomes Long.MAX_VALUE.
 */
fun c(a: Long, b: Long) : Long {
    val naiveResult = a + b
    return if (naiveResult < 0L) {
        Long.MAX_VALUE
    } else {
        naiveResult
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <E> d(size: Int) : Array<E?> {
    // Negative sizes throw IllegalArgumentException; the cast works at runtime because E is
    // erased.
    require(size >= 0) { "capacity must be non-negative." }
    return arrayOfNulls<Any>(size) as Array<E?>
}

/**
 * A null cause stays null, a CancellationException is reused as is, and any other cause is wrapped
 * with it set as initCause.
 */
internal fun e(channel: ReceiveChannel<*>, cause: Throwable?) {
    channel.cancel(
        cause?.let {
            it as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(cause) }
        }
    )
}

/**
 * If a cause is given, an exception from close is added to it as suppressed instead of
 * propagating.
 */
internal inline fun Closeable?.f(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

internal fun g(): i1 = if (d2.e == null) {
    d2()
} else {
    v(4)
}

internal fun h(exception: Throwable): Any = Result.Failure(exception)

internal fun i(): Disposable = Disposables.empty()

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> KClass<T>.j(): Class<T> {
    val type = this.java
    if (!type.isPrimitive) return type
    return when (type.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> type
    } as Class<T>
}

/**
 * Non-negative remainder: (-3).k(5) gives -3 from %, then 5 + -3 = 2.
 */
internal fun Int.k(other: Int): Int = (this % other).let { mod ->
    if (mod < 0) other + mod else mod
}

/**
 * Returns the new value, unlike b, which returns the old one. Underflow is reported to
 * RxJavaPlugins.onError and clamped: current 2 with n 5 gives -3, which is stored as 0.
 */
fun l(requested: AtomicLong, n: Long): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var update = current - n
        if (update < 0) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
            update = 0
        }
        if (requested.compareAndSet(current, update)) {
            return update
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <E> Array<E?>.m(i: Int) {
    this[i] = null
}

internal inline fun <E> Array<E?>.n(from: Int, to: Int) = ( from until to ).forEach { i -> m(i) }

/**
 * Returns the next power of two.
 * Returns the input if it is already power of 2.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun o(x: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(x - 1))


/**
 * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
 * normally.
 */
fun  Throwable.p() {
    when (this) {
        // Fatal, non-survivable VM errors
        is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
        // else is an exception or error we can survive
    }
}

/**
 * Rethrows the exception inside a value made by h; any other value passes silently.
 */
internal fun q(o: Any?) {
    if (o is Result.Failure) throw o.exception
}
