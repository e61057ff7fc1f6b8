package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one text message when run. setNumber and setText must be called first.
 */
public class SmsSender implements Runnable {
    private String number;
    private String text;

    public void setNumber(String num) {
        number = "sms://" + num;
    }

    public void setText(String msg) {
        text = msg;
    }


    public void run() {
        String addr = number;
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open(addr);
            TextMessage msg = (TextMessage) conn.newMessage("text");
            msg.setAddress(addr);
            msg.setPayloadText(text);
            conn.send(msg);
            if (conn != null) {
                conn.close();
            }
        } catch (Throwable t) {
        }
    }
}
