package models;

/**
 * A TV guide entry: Base64 title and start and end times.
 */
public final class EpgEntry {
    public String title;
    public String startTime;
    public String endTime;

    public EpgEntry(String title, String startTime, String endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
