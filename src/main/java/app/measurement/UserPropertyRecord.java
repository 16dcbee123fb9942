package app.measurement;

import com.norronex.dana.util.Dialogs;

public final class UserPropertyRecord
{
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    /**
     * appId and name must pass the Dialogs.checkNotEmpty check; origin and value go through unchecked and may be
     * null.
     */
    public UserPropertyRecord(final String appId, final String origin, final String name, final long timestamp, final Object value) {
        Dialogs.checkNotEmpty(appId);
        Dialogs.checkNotEmpty(name);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
