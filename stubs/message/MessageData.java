// Stand-in for androidx.webkit's web message payload: type 0 is a String, 1 an array buffer.
package message;

public final class MessageData {

    public Object data;
    public int type;

    public MessageData() {
    }

    public MessageData(String data) {
        this.data = data;
        this.type = 0;
    }
}
