// Stand-in for the media player library's AudioAttributes (content type, flags, usage, allowed capture, spatialization).
package media;

public class AudioAttributes {
    public final int contentType, flags, usage, allowedCapturePolicy, spatializationBehavior;

    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
