package app.launcher;

/**
 * A purchase of the pro version.
 */
public class PurchaseInfo {
}
