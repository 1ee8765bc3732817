/*
 * Part of the backend stand-in (see BackendServer): pest cases and experiment cases.
 */
package server;

import static server.BackendServer.*;

class CaseRoutes {
    static void register(BackendServer s) {
    }
}
