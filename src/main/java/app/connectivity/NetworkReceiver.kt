package app.connectivity

/** The network-change receiver's side that a screen implements: [Listener.onMessage] hears each change. */
class NetworkReceiver {
    interface Listener {
        fun onMessage(arg: String)
    }
}
