/*
 * Declares the contract for pro status: purchase and reset events, queries such as trial and
 * expiry state, callback registration, product lookup and applying entitlements to a product.
 */
package app.launcher;

import java.util.Set;

public interface ProStateListener {
    void onPurchase(PurchaseInfo purchase);
    void onReset();
    boolean isPro();
    String getSku();
    Set getEntitlements();
    int getVersion();
    void refresh();
    boolean hasTrial();
    boolean isExpired();
    void addListener(ProStateCallback listener);
    ProductInfo[] getProducts();
    void setUserProperty(String value);
    void applyEntitlements(ProProduct product, Set entitlements);
}
