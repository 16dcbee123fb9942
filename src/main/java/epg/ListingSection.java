package epg;

import java.util.ArrayList;

/**
 * One row of the guide: its type ("logo" or "listings") picks the row layout, and the matching
 * list holds the row's entries.
 */
public final class ListingSection {
    public final String type;
    public ArrayList logos;
    public ArrayList listings;

    public ListingSection(String type) {
        this.type = type;
    }
}
