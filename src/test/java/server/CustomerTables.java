package server;

import java.util.List;
import java.util.Map;

/** Lets the customer tests (outside package server) read and set rows of the stand-in's store. */
public final class CustomerTables {
    private CustomerTables() {
    }

    public static List<Map<String, Object>> table(BackendServer s, String name) {
        return s.table(name);
    }

    public static Map<String, Object> row(BackendServer s, String table, Object id) {
        return BackendServer.find(s.table(table), "id", String.valueOf(id));
    }

    public static byte[] upload(BackendServer s, String url) {
        return s.upload(url);
    }
}
