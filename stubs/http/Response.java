// Stand-in for OkHttp's response under a renamed name: the status and the body of a real response.
package http;

public class Response {

    public final int code;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }
}
