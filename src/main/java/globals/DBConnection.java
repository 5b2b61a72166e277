package globals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a connection to the embedded database named by the system property db.url.
 */
public class DBConnection {

    public static Connection getConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("db.url", DEFAULT_URL));
    }

    static final String DEFAULT_URL = "jdbc:h2:./data/accounts;INIT=RUNSCRIPT FROM 'info/db/schema.sql'";
}
