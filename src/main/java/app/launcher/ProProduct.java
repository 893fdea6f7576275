package app.launcher;

/**
 * The pro product an entitlement comes from.
 */
public class ProProduct {
}
