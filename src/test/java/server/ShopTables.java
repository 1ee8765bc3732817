package server;

import java.util.List;
import java.util.Map;

/** Lets the shop tests look into the backend stand-in's store (its tables are package-private). */
public final class ShopTables {
    private ShopTables() {
    }

    public static List<Map<String, Object>> of(BackendServer backend, String table) {
        return backend.table(table);
    }
}
