package listeners;

/**
 * Told when the account check of the Movie UI home screen starts and ends. The account comes in the order of the
 * server's user_info and server_info; result is "1" when the server accepted it.
 */
public interface UserInfoListener {
    void onStart();

    void saveAccount(String result, String username, String password, String message, int auth,
            String status, String expDate, String isTrial, String activeCons, String createdAt,
            String maxConnections, String allowedOutputFormats, boolean xui, String version,
            int revision, String url, String port, String httpsPort, String serverProtocol,
            String rtmpPort, int timestampNow, String timeNow, String timezone);
}
