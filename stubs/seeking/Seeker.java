// Stand-in for media3's seeker role (seek map, duration, seek) under an invented package.
package seeking;

import extractor.InputSource;
import extractor.SeekMap;

public interface Seeker {
    SeekMap createSeekMap();

    long getDurationUs(InputSource input);

    void seekTo(long position);
}
