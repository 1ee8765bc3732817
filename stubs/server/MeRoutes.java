/*
 * Part of the backend stand-in (see BackendServer): the Me page, profile, phone, memos, customer service.
 */
package server;

import static server.BackendServer.*;

class MeRoutes {
    static void register(BackendServer s) {
    }
}
