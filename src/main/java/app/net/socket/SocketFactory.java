/*
 * Declares socket and channel operations as abstract methods for subclasses to supply. These cover
 * peer matching, socket and channel creation for a request, readiness checks, response lookup,
 * logging and SSL socket setup. Callers reach them through the static instance field, which
 * nothing here assigns.
 */
package app.net.socket;

import app.net.client.HeaderList;
import app.net.client.HttpResponse;
import app.net.client.Peer;
import app.net.client.Request2;
import app.net.client.Route;
import app.net.client.SslConfig;

import app.net.channel.Channel2;
import app.net.channel.ChannelInfo;
import app.net.channel.Log2;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class SocketFactory {
    /**
     * Stays null until code elsewhere assigns a subclass instance.
     */
    public static SocketFactory instance;

    public abstract boolean matches(Peer peer1, Peer peer2);

    public abstract Socket createSocket(Request2 request2, Peer peer, Log2 log2);

    public abstract int getPriority(HttpResponse.BaseAdapter baseAdapter);

    public abstract ChannelInfo getResponse(Request2 request2);

    public abstract void attach(Request2 request2, Channel2 channel2);

    public abstract void logEvent(HeaderList.BaseAdapter baseAdapter, String first, String second);

    public abstract Channel2 connect(Request2 request2, Peer peer, Log2 log2, Route route);

    public abstract boolean isReady(Request2 request2, Channel2 channel2);

    public abstract void logMessage(HeaderList.BaseAdapter baseAdapter, String message);

    public abstract void configureSsl(SslConfig sslConfig, SSLSocket socket, boolean flag);
}
