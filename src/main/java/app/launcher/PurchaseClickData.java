package app.launcher;

/**
 * What a click on a purchase offer carries: the subscription and the owner it is sent for.
 */
public final class PurchaseClickData {
    public final Subscription subscription;
    /**
     * The owner the subscription is sent for; both fields are fixed at construction.
     */
    public final Owner sender;

    public PurchaseClickData(Subscription subscription, Owner sender) {
        this.subscription = subscription;
        this.sender = sender;
    }
}
