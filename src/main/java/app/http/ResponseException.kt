/*
 * Throwable that carries only a message string, with no cause.
 */
package app.http

class ResponseException(error: String) : Throwable(error)
