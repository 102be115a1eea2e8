/*
 * Wraps the SSLSocketFactory of a TLS context built on the given trust manager. Each createSocket
 * overload delegates the call, then passes the socket through enableTls, which switches on the
 * socket's TLS protocols. Cipher suites are reported straight from the delegate. The context is
 * built once in the constructor, and a failure there becomes an IllegalStateException.
 */
package com.cybetix.modulenetwork.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory over the given trust manager. Every TLS version the platform supports is
 * switched on, since older Android versions leave TLS 1.1 and 1.2 off by default; SSL versions
 * stay off.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private final SSLSocketFactory mDelegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom means
            // the default source is used.
            context.init(null, new TrustManager[]{trustManager}, null);
            mDelegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Socket enableTls(Socket socket) {
        // A delegate socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String protocol : sslSocket.getSupportedProtocols()) {
                // Filters by name prefix, e.g. supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2} becomes
                // {TLSv1, TLSv1.1, TLSv1.2}.
                if (protocol.startsWith("TLS")) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an existing socket s, e.g. one opened through a proxy;
        // autoClose decides whether closing the TLS socket also closes s.
        return enableTls(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(mDelegate.createSocket(address, port, localAddress, localPort));
    }
}
