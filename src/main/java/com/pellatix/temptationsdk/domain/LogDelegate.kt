package com.pellatix.temptationsdk.domain

/**
 * Log delegate interface
 *
 * Used interface to allow easy solutions for different Logging solutions
 */
interface LogDelegate {
    /**
     * Function that triggers logging calls in the customer app
     *
     * @param [tag] Tag used with the log
     * @param [log] Information you want to log
     * @param [logDogLevel] LogLevel types: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR, 7 ASSERT
     */
    fun log(tag: String?, log: String, logDogLevel: Int)

    /**
     * Function that triggers logging breadcrumb calls in the customer app
     *
     * @param [message] Information you want to log
     */
    fun breadCrumb(message: String)
}
