// Stand-in for the phone's SMS network, written for this project: send prints the message.
package org.microemu.cldc.sms;

import java.util.Date;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    private String address;

    public javax.microedition.io.Connection open(String name) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String addr) {
        Text m = new Text();
        m.address = addr;
        return m;
    }

    public int numberOfSegments(Message m) {
        return 1;
    }

    /**
     * Returns null at once, whereas a WMA MessageConnection's receive blocks until a message
     * arrives.
     */
    public Message receive() {
        return null;
    }

    public void send(Message m) {
        String to = m.getAddress();
        System.out.println("SMS to " + to.substring(to.startsWith("sms://") ? 6 : 0) + ": " + ((TextMessage) m).getPayloadText());
    }

    public void setMessageListener(MessageListener l) {
    }

    public void close() {
    }

    static class Text implements TextMessage {
        String address, text;
        final Date time = new Date();

        public String getAddress() { return address; }
        public void setAddress(String a) { address = a; }
        public Date getTimestamp() { return time; }
        public String getPayloadText() { return text; }
        public void setPayloadText(String t) { text = t; }
    }
}
