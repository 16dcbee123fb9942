package app.measurement;

import com.google.gson.internal.bind.e_2;

public final class UserPropertyRecord
{
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    /**
     * appId and name must pass the e_2.A check; origin and value go through unchecked and may be
     * null.
     */
    public UserPropertyRecord(final String appId, final String origin, final String name, final long timestamp, final Object value) {
        e_2.A(appId);
        e_2.A(name);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
