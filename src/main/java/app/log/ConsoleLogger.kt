/*
 * Sends each LoggingInterceptor message unchanged to the platform log.
 */
package app.log

import logging.LogPlatform

class ConsoleLogger : LoggingInterceptor.Logger {

    override fun log(message: String) {
        LogPlatform.instance.log(message)
    }
}
