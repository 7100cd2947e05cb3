// Stand-in for Play services' cloud message: the intent it came in.
package messaging;

import android.content.Intent;

public class CloudMessage {
    public Intent intent;
}
