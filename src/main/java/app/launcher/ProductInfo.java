package app.launcher;

/**
 * A product offered for purchase.
 */
public class ProductInfo {
}
