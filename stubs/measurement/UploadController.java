// Stand-in for play-services-measurement's upload controller (internal) under an invented package: its batch state.
package measurement;

public final class UploadController {
    public final Batch batch = new Batch();

    public static final class Batch {
        public int pending;

        public void resetState() {
            pending = 0;
        }
    }
}
