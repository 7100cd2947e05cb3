// Stand-in for MultipartBody.Builder under a renamed name: hands the form fields on to the real builder.
package form;

import http.RequestParams;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FormBuilder {

    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    // The int is the R8 constructor marker of the original; it carries no setting.
    public FormBuilder(int marker) {
    }

    public void setType(MediaType type) {
        builder.setType(type);
    }

    public void add(String name, String value) {
        // A null value becomes an empty part here; OkHttp's own builder rejects null.
        builder.addFormDataPart(name, value == null ? "" : value);
    }

    public RequestParams build() {
        return new RequestParams(builder.build());
    }
}
