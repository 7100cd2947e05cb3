// Stand-in for OkHttp's Platform under a renamed name: gives the creation trace of a call.
package platform;

public class PlatformSupport {

    public static final PlatformSupport instance = new PlatformSupport();

    public Object stackTraceMarker() {
        return new Throwable("response.body().close()");
    }
}
