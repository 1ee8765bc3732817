/*
 * Part of the backend stand-in (see BackendServer): customers' lands and their yearly records.
 */
package server;

import static server.BackendServer.*;

class LandRoutes {
    static void register(BackendServer s) {
    }
}
