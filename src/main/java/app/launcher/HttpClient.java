/*
 * Bundles client settings that are all set in the constructor: a new dispatcher, connection pool
 * and route database, empty interceptor lists, and fixed defaults. Retry on connection failure and
 * both redirect kinds are on, cookies are off through CookieJar.NO_COOKIES, no cache is set, and
 * the platform default SocketFactory is used. The authenticator takes the same DEFAULT value as
 * the proxy selector, while the proxy authenticator is NONE. protocolList takes the CLEARTEXT set
 * and connectionSpecs the MODERN_TLS set. Connect, read and write timeouts are each 10000. proxy
 * is the only non-final field and starts null.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.internal.connection.RouteDatabase;

public final class HttpClient {
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public java.net.Proxy proxy;
    public final List protocolList;
    public final List connectionSpecs;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public final SelectionKind proxySelector;
    public final CookieJar cookieJar;
    public final CacheKind cache;
    public final SelectionKind proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SelectionKind authenticator;
    public final boolean retryOnConnectionFailure;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final RouteDatabase routeDatabase;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final ProtocolSet protocols;

    public HttpClient() {
        this.dispatcher = new Dispatcher();
        this.connectionPool = new ConnectionPool();
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.routeDatabase = new RouteDatabase();
        this.retryOnConnectionFailure = true;
        this.proxySelector = SelectionKind.DEFAULT;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.proxyAuthenticator = SelectionKind.NONE;
        this.cookieJar = CookieJar.NO_COOKIES;
        this.authenticator = this.proxySelector;
        this.socketFactory = SocketFactory.getDefault();
        this.protocolList = ConnectionSpecSets.CLEARTEXT;
        this.connectionSpecs = ConnectionSpecSets.MODERN_TLS;
        this.cache = CacheKind.NONE;
        this.protocols = ProtocolSet.DEFAULT;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
