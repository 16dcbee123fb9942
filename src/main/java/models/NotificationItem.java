/*
 * Holds one notification as four public, mutable strings, each set once by the constructor in the
 * order title, subtitle, description, content.
 */
package models;

/**
 * A notification from the panel; content is HTML.
 */
public final class NotificationItem {
    public String title;
    public String subtitle;
    public String description;
    public String content;

    public NotificationItem(String title, String subtitle, String description, String content) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.content = content;
    }
}
