package app.di

/**
 * The app's clients as HttpClientFactory builds them: timeouts, User-Agent and certificate pins.
 */
internal class AppHttpClientFactory : HttpClientFactory()
