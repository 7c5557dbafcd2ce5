/*
 * Checks the UserService that the app's dependency graph builds, taken from the activity's
 * view-model factory. Its setting getters first give defaults and then saved values. Its
 * ApiRepository sends getMeditations to the host and port of R.string.base_url, which a local JDK
 * HttpServer answers here.
 */
package com.beltetec

import android.net.Uri
import com.beltetec.repository.ApiRepository
import com.beltetec.services.UserService
import com.beltetec.viewModels.MainViewModelImpl
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    /** The UserService that the app's own graph hands to its view models. */
    private fun userService(): UserService =
        startApp().viewmodelFactory.create(MainViewModelImpl::class.java).userService

    @Test
    fun userSettingsReadTheirDefaultsThenWhatWasSaved() {
        val service = userService()
        // Defaults on a fresh start: type 0, time 11:12, notifications off.
        assertEquals(0, service.getType().blockingFirst())
        assertEquals(11, service.getHours().blockingFirst())
        assertEquals(12, service.getMinute().blockingFirst())
        assertEquals(false, service.isEnabledNotification().blockingFirst())

        // Subscribed before saving, so assertValuesOnly proves that getHours emits again on save:
        // 11 first, then 7, and no completion or error.
        val hours = service.getHours().test()
        service.saveHour(7).blockingAwait()
        service.saveCheckNotification(true).blockingAwait()
        service.saveType(2).blockingAwait()
        service.saveMinute(30).blockingAwait()

        hours.assertValuesOnly(11, 7)
        assertEquals(true, service.isEnabledNotification().blockingFirst())
        assertEquals(2, service.getType().blockingFirst())
        assertEquals(30, service.getMinute().blockingFirst())
    }

    @Test
    fun getMeditationsFetchesTheUserFromTheConfiguredServer() {
        val service = userService()
        // Read by reflection from the private field apiRepository, so renaming that field makes
        // this throw NoSuchFieldException.
        val api = service.javaClass.getDeclaredField("apiRepository")
            .apply { isAccessible = true }.get(service) as ApiRepository
        val baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url))
        val requests = mutableListOf<String>()
        // base_url must name an explicit port, because Uri.port gives -1 without one and
        // InetSocketAddress rejects that. Binding also fails if the port is taken.
        val server = HttpServer.create(InetSocketAddress(baseUrl.host, baseUrl.port), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path
            // Every path gets the same 200 reply, so the request list, not the reply, shows which
            // endpoint was called.
            val body = """{"userId":"u-42"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            assertEquals("u-42", api.getMeditations().blockingFirst().uid)
        } finally {
            server.stop(0)
        }
        // Exactly one request was made, and it was a GET on this path.
        assertEquals(listOf("GET /storage/browser/sleep-app/Meditations"), requests)
    }
}
