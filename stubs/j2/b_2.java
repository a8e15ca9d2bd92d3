// Stand-in for media3's AudioFocusManager focus listener as TaskRunnable mode 3 reads it (package-
// private there): its manager (b) keeps the focus state (b(int)), abandons focus (a()) and tells the
// player (c, its controller a) what to do: N(playWhenReady, command, reason) with B() the current
// play-when-ready flag.
package j2;

public final class b_2 {
    public final Manager b;

    public b_2(Manager manager) {
        b = manager;
    }

    public static final class Manager {
        public int state;
        public boolean focusHeld = true;
        public Control c;

        public void b(int newState) {
            state = newState;
        }

        public void a() {
            focusHeld = false;
        }
    }

    public static final class Control {
        public final Player a;

        public Control(Player player) {
            a = player;
        }
    }

    public static class Player {
        public boolean playWhenReady;
        public int lastCommand;
        public int lastReason;

        public int B() {
            return playWhenReady ? 1 : 0;
        }

        /** Takes the focus command (-1 do not play, 0 wait, 1 play when ready) and its reason. */
        public void N(int command, int reason, int playWhenReadyNow) {
            lastCommand = command;
            lastReason = reason;
            playWhenReady = playWhenReadyNow == 1;
        }
    }
}
