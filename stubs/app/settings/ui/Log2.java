// Stand-in for a Gson internal under an app name: a constructor that fails with its message.
package app.settings.ui;

import O5.m_2;

public class Log2 implements m_2 {
    private final String message;

    public Log2(int kind, String message, boolean flag) {
        this.message = message;
    }

    @Override
    public Object a() {
        throw new RuntimeException(message);
    }
}
