package app.launcher;

import java.util.List;

import okhttp3.Protocol;

/**
 * The protocols HttpClient offers; DEFAULT is OkHttp's default, HTTP/2 then HTTP/1.1.
 */
public enum ProtocolSet {
    /**
     * The order sets preference, HTTP/2 first. OkHttp needs HTTP_1_1 in this list.
     */
    DEFAULT(List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));

    public final List<Protocol> protocols;

    ProtocolSet(List<Protocol> protocols) {
        this.protocols = protocols;
    }
}
