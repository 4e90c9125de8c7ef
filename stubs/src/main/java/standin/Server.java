/* Stand-in for WebSphere Application Server: the start of the module. */
package standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class Server {
    /** Applies the module's SQL file, which creates its table if it is absent. */
    public static void applySchema() throws Exception {
        try (InputStream sql = Server.class.getResourceAsStream("/sequences.sql");
                Connection connection = DriverManager.getConnection(Transaction.URL);
                Statement statement = connection.createStatement()) {
            statement.execute(new String(sql.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
