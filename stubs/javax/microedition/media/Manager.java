// Stand-in for the phone's audio player, written for this project: a player keeps its state and prints each change.
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.media.control.VolumeControl;

public final class Manager {
    public static final String TONE_DEVICE_LOCATOR = "device://tone";

    public static String[] getSupportedContentTypes(String protocol) {
        return new String[] {"audio/amr"};
    }

    public static String[] getSupportedProtocols(String type) {
        return new String[0];
    }

    public static Player createPlayer(String locator) throws MediaException {
        // Every locator, the tone device included, throws here, whereas the MIDP Manager builds a
        // player for each locator it supports.
        throw new MediaException(locator);
    }

    public static Player createPlayer(InputStream in, String type) throws IOException {
        byte[] b = new byte[512];
        while (in.read(b) >= 0) {
        }
        return new AudioPlayer(type);
    }

    /**
     * Empty body: no tone is played, whereas the MIDP Manager sounds the note.
     */
    public static void playTone(int note, int duration, int volume) {
    }

    private static class AudioPlayer implements Player, VolumeControl {
        private final String type;
        private int state = UNREALIZED, level = 100;
        private boolean muted;

        AudioPlayer(String type) {
            this.type = type;
        }

        private static void print(String s) {
            System.out.println("audio: " + s);
        }

        private void move(int from, int to, String s) {
            if (state == CLOSED) throw new IllegalStateException();
            if (state == from) {
                state = to;
                print(s);
            }
        }

        public void realize() { move(UNREALIZED, REALIZED, "realized"); }
        public void prefetch() { realize(); move(REALIZED, PREFETCHED, "prefetched"); }
        public void start() { prefetch(); move(PREFETCHED, STARTED, "started"); }
        public void stop() { move(STARTED, PREFETCHED, "stopped"); }
        public void deallocate() { stop(); move(PREFETCHED, REALIZED, "deallocated"); }
        public void close() { if (state != CLOSED) { state = CLOSED; print("closed"); } }
        /**
         * Media time is always 0 and setting it is ignored, whereas a real player reports and
         * moves its playback position.
         */
        public long setMediaTime(long t) { return 0; }
        public long getMediaTime() { return 0; }
        public int getState() { return state; }
        public long getDuration() { return TIME_UNKNOWN; }
        public String getContentType() { return type; }
        public void addPlayerListener(PlayerListener l) { }
        public void removePlayerListener(PlayerListener l) { }

        public void setLoopCount(int n) {
            if (state == STARTED || state == CLOSED) throw new IllegalStateException();
            if (n == 0) throw new IllegalArgumentException();
            print("loop " + n);
        }

        public Control[] getControls() {
            if (state == UNREALIZED || state == CLOSED) throw new IllegalStateException();
            return new Control[] {this};
        }

        public Control getControl(String name) {
            return name.endsWith("VolumeControl") ? getControls()[0] : null;
        }

        public void setMute(boolean m) {
            muted = m;
            print(m ? "muted" : "unmuted");
        }

        public boolean isMuted() { return muted; }
        public int getLevel() { return level; }

        public int setLevel(int l) {
            level = l < 0 ? 0 : l > 100 ? 100 : l;
            print("level " + level);
            return level;
        }
    }
}
