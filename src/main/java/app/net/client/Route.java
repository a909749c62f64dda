/*
 * Immutable value for one connection path: a Peer address, a Proxy and a resolved socket address,
 * all required to be non-null. equals and hashCode both use all three fields, so equal routes
 * match as map keys and set members.
 */
package app.net.client;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Peer              address;
    public final Proxy             proxy;
    public final InetSocketAddress socketAddress;

    public Route(Peer address, Proxy proxy, InetSocketAddress socketAddress) {
        // Each null argument throws its own NullPointerException before any field is set.
        if (address == null) {
            throw new NullPointerException(StringDecrypt.decrypt2(new byte[0], 237));
        } else if (proxy == null) {
            throw new NullPointerException(StringDecrypt.decrypt2(new byte[0], 126));
        } else if (socketAddress == null) {
            throw new NullPointerException(StringDecoder.decodeBytes(new byte[0], 141));
        } else {
            this.address = address;
            this.proxy = proxy;
            this.socketAddress = socketAddress;
        }
    }

    public Peer address() {
        return this.address;
    }

    public Proxy proxy() {
        return this.proxy;
    }

    public InetSocketAddress socketAddress() {
        return this.socketAddress;
    }

    public boolean requiresTunnel() {
        // A tunnel is needed only when the peer has a TLS configuration and traffic goes through
        // an HTTP proxy.
        return this.address.tlsConfig != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Route) && ((Route) obj).address.equals(this.address) && ((Route) obj).proxy.equals(this.proxy) && ((Route) obj).socketAddress.equals(this.socketAddress);
    }

    @Override
    public int hashCode() {
        // 527 is 17*31, so this is ((17*31 + address)*31 + proxy)*31 + socketAddress, built from
        // the same fields equals compares.
        return ((((this.address.hashCode() + 527) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    @Override
    public String toString() {
        // The text holds only the socket address between two fixed strings.
        return StringDecoder.decodeBytes(new byte[0], 181) + this.socketAddress + StringDecrypt.decrypt2(new byte[0], 147);
    }
}
