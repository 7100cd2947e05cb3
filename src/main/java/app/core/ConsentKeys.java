/*
 * Builds a read-only list of four preference key strings at class initialization and does not keep
 * it.
 */
package app.core;

public final class ConsentKeys {
    static {
        ReadOnlyLists.of(4, "IABTCF_TCString", "IABGPP_HDR_GppString", "IABGPP_GppSID", "IABUSPrivacy_String");
    }
}
