package app.launcher;

public class EndpointImpl implements Endpoint {
}
