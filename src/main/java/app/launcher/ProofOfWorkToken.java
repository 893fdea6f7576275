package app.launcher;

/**
 * TokenGenerator's proof of work: the nonce found and the start time that was hashed with it.
 */
public final class ProofOfWorkToken {
    public final long nonce;
    /**
     * Kept beside the nonce because the hash covered both values.
     */
    public final long startMillis;

    public ProofOfWorkToken(long nonce, long startMillis) {
        this.nonce = nonce;
        this.startMillis = startMillis;
    }
}
