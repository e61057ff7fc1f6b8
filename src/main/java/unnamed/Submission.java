package unnamed;

/**
 * Sends the request chosen in ConfirmDialog: one SMS with the place as text to the code as
 * number.
 */
public class Submission {
    private static Submission instance;
    private String place;
    private String code;

    public static Submission getInstance() {
        if (instance == null)
            instance = new Submission();
        return instance;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void send() {
        SmsSender sender = new SmsSender();
        sender.setNumber(code);
        sender.setText(place);
        new Thread(sender).start();
    }
}
