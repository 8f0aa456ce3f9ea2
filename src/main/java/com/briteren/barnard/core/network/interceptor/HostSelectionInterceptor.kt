package com.briteren.barnard.core.network.interceptor

import com.briteren.barnard.core.user.UserManager
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.StellinaContext
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor @Inject constructor(private val userManager: UserManager, private val instrumentConnector: InstrumentConnector) :
    Interceptor {

    /**
     * Rebuilt on every read from the context the connector uses, or else from the stored host and
     * ports, so a changed setting applies to the next request; null when the base url does not
     * parse.
     */
    val hostBaseUrl: HttpUrl?
        get() = (instrumentConnector.currentConnectionContext ?: StellinaContext.custom(
                userManager.customHostIp, userManager.customHttpPort, userManager.customSocketPort
            )).baseUrl.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Redirect the request to the scheme, host and port of the configured base url
        hostBaseUrl?.let {
            // Only the scheme, host and port are swapped; path and query of the original request
            // are kept.
            var url: HttpUrl? = null
            try {
                url = request.url.newBuilder()
                    .scheme(it.scheme)
                    .host(it.toUrl().toURI().host)
                    .port(it.port).build()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            request = request.newBuilder().url(url!!).build()
        }
        return chain.proceed(request)
    }
}
