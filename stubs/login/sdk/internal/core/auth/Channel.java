/* Stand-in for the carrier all-net login SDK core (login.sdk.internal, not served by any registry): grants no login. */
package login.sdk.internal.core.auth;

/**
 * The carrier channels a helper speaks for; value tags the tokens it wraps.
 */
public enum Channel {
    CHANNEL_CM(1),
    CHANNEL_HB_CM(2);

    public final int value;

    Channel(int value) {
        this.value = value;
    }
}
