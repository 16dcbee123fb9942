// Stand-in for media3's seeker role (seek map, duration, seek) under an invented package.
package seeking;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

public interface Seeker {
    SeekMap createSeekMap();

    long getDurationUs(ExtractorInput input);

    void seekTo(long position);
}
