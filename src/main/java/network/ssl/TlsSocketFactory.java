/*
 * Makes TLS sockets for the content client from an SSLContext built on the platform's default X509
 * trust manager, then turns on TLS 1.2 and 1.3 on each socket that supports them. The trust
 * manager is looked up once, when the class loads, and is public so callers can read the same
 * manager this factory uses. Every createSocket overload asks the context's factory for a socket
 * and passes it through enableTls; cipher suite lists come straight from that factory.
 */
package network.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** The content client's TLS sockets: the platform's TLS context and trust store, with TLS 1.2 and 1.3 turned on. */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Set during class initialisation; because systemTrustManager throws when it finds no X509
     * manager, such a failure stops the class from loading at all.
     */
    public static final X509TrustManager trustManager = systemTrustManager();

    private final SSLSocketFactory delegate;

    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // leaves the default source of randomness.
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
        } catch (Exception e) {
            // Any failure while building the context is rethrown unchecked, so a constructor call
            // either yields a working delegate or fails.
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // The first X509 manager in the factory's list is used and any later ones are
                // ignored.
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returned no X509 manager at all.
        throw new IllegalStateException("no X509TrustManager");
    }

    /**
     * Sockets that are not SSLSockets are returned untouched. Protocols are only added, never
     * removed, so whatever the socket already enables stays on; for example enabled [TLSv1,
     * TLSv1.2] with TLSv1.3 supported becomes [TLSv1, TLSv1.2, TLSv1.3].
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> wanted = new ArrayList<>();
            for (String protocol : ssl.getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    wanted.add(protocol);
                }
            }
            // When the socket supports neither version, its enabled list is left exactly as it
            // was.
            if (!wanted.isEmpty()) {
                List<String> enabled = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
                for (String protocol : wanted) {
                    if (!enabled.contains(protocol)) {
                        enabled.add(protocol);
                    }
                }
                ssl.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
