/*
 * Runnable that sends one text SMS through the Wireless Messaging API; setNumber and setText must
 * be called before run.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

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
        MessageConnection conn = null;
        // Any failure is caught and dropped, so the caller gets no sign that sending failed.
        try {
            conn = (MessageConnection) Connector.open(number);
            TextMessage msg = (TextMessage) conn.newMessage("text");
            msg.setAddress(number);
            msg.setPayloadText(text);
            conn.send(msg);
            if (conn != null) {
                conn.close();
            }
        } catch (Throwable t) {
        }
    }
}
