/*
 * Part of the backend stand-in (see BackendServer): staff customers.
 */
package server;

import static server.BackendServer.*;

class CustomerRoutes {
    static void register(BackendServer s) {
    }
}
