// Stand-in for MultipartBody.Builder under its R8 name: a thin subclass of form.FormBuilder.
package z2;

import form.FormBuilder;
import http.RequestParams;
import okhttp3.MediaType;

public class c_2 extends FormBuilder {

    public c_2(int marker) {
        super(marker);
    }

    public void e(MediaType type) {
        setType(type);
    }

    public void b(String name, String value) {
        add(name, value);
    }

    public RequestParams c() {
        return build();
    }
}
