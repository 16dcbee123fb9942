// Stand-in for play-services' GoogleApiAvailabilityLight under an invented package: the one instance.
package availability;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {
    }
}
