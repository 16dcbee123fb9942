package app.model;

/**
 * A live channel, or an entry of an M3U playlist: for a playlist streamId is the stream URL and
 * categoryId the group title.
 */
public final class GroupItem {
    public String name;
    public String streamId;
    public String imageUrl;
    public String categoryId;

    public GroupItem(String name, String streamId, String imageUrl, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
    }
}
