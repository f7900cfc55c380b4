/*
 * Supplies the two Koin names that key the IO and main coroutine dispatchers, so both can be bound
 * under one type.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier

/**
 * Named qualifiers that tell the coroutine dispatchers apart.
 */
object AmaliaKoinQualifierUtilKotlin : AmaliaKoinQualifier {
    val ioDispatcher = name("ioDispatcher")
    val mainDispatcher = name("mainDispatcher")
}
