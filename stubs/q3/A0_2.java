// Stand-in for the ads SDK's load error (code, message, domain).
package q3;

public class A0_2 {
    public final int code;
    public final String message;
    public final String domain;

    /**
     * Drops cause and response info, which the SDK's error keeps.
     */
    public A0_2(int code, String message, String domain, Object cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error every load reports here: code 3, no fill. */
    public static A0_2 noFill() {
        return new A0_2(3, "No fill.", "com.google.android.gms.ads", null, null);
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message + ", Domain: " + domain;
    }
}
