package models;

/**
 * A notification from the panel; content is HTML.
 */
public final class ProgramItem {
    public String title;
    public String subtitle;
    public String description;
    public String content;

    public ProgramItem(String title, String subtitle, String description, String content) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.content = content;
    }
}
