// Stand-in for play-services-measurement's component with sessions (internal) under an invented package.
package measurement;

public interface MeasurementComponent {
    SessionManager sessions();
}
