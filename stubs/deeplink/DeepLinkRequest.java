// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package deeplink;

public class DeepLinkRequest {
    public Object holder;
}
