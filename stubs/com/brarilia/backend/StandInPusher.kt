// Stand-in for Pusher Channels, the hosted WebSocket service that the app's served
// pusher-java-client connects to. One plain WebSocket server on the loopback address, at a port
// chosen when it starts, speaking the part of the Pusher protocol the client uses: the connection
// handshake, public channel subscriptions, ping and pong, and the events published to a channel.
// The stand-in backend publishes its drivers' reservation changes here (channel driver_<id>).

// Starting it points the app's custom environment at it (PusherViewModel.HOST_PROPERTY).
package com.brarilia.backend

import com.brarilia.brarilia.pusher.PusherViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class StandInPusher private constructor() : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {

    private val started = CountDownLatch(1)
    private val socketCount = AtomicInteger()
    private val channels = ConcurrentHashMap<WebSocket, MutableSet<String>>()

    override fun onStart() {
        started.countDown()
    }

    override fun onOpen(socket: WebSocket, handshake: ClientHandshake) {
        channels[socket] = ConcurrentHashMap.newKeySet()
        val established = JsonObject().apply {
            addProperty("socket_id", "${socketCount.incrementAndGet()}.${System.nanoTime() % 1_000_000}")
            addProperty("activity_timeout", 120)
        }
        socket.send(message("pusher:connection_established", null, established.toString()))
    }

    override fun onMessage(socket: WebSocket, text: String) {
        val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        // The client sends data as an object; a string holding one reads the same.
        val data = message["data"]?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
        val channel = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("channel")?.asString
        when (message["event"]?.asString) {
            "pusher:ping" -> socket.send(message("pusher:pong", null, "{}"))
            "pusher:subscribe" -> if (channel != null) {
                channels[socket]?.add(channel)
                socket.send(message("pusher_internal:subscription_succeeded", channel, "{}"))
            }
            "pusher:unsubscribe" -> if (channel != null) channels[socket]?.remove(channel)
        }
    }

    override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean) {
        channels.remove(socket)
    }

    override fun onError(socket: WebSocket?, error: Exception) {
        if (socket == null) started.countDown()
    }

    private fun message(event: String, channel: String?, data: String) = JsonObject().apply {
        addProperty("event", event)
        channel?.let { addProperty("channel", it) }
        addProperty("data", data)
    }.toString()

    /** Sends [event] with [data] (a JSON text) to every connection subscribed to [channel]. */
    fun publish(channel: String, event: String, data: String) {
        channels.filterValues { channel in it }.keys.forEach { it.send(message(event, channel, data)) }
    }

    /** Whether a connection is subscribed to [channel]. */
    fun isSubscribed(channel: String) = channels.values.any { channel in it }

    companion object {
        @Volatile
        private var running: StandInPusher? = null

        /** Starts a server and sets the custom environment's Pusher host to it. */
        fun start(): StandInPusher = StandInPusher().apply {
            isReuseAddr = true
            start()
            started.await(10, TimeUnit.SECONDS)
            running = this
            System.setProperty(PusherViewModel.HOST_PROPERTY, "${InetAddress.getLoopbackAddress().hostAddress}:$port")
        }

        /** Publishes on the server that started last, if one runs. */
        fun publish(channel: String, event: String, data: String) {
            running?.publish(channel, event, data)
        }
    }

    override fun stop() {
        if (running === this) running = null
        super.stop(1000)
    }
}
