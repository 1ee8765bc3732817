/*
 * Part of the backend stand-in (see BackendServer): home page, sign-in, notices, search, categories, promotion zones, videos, system messages.
 */
package server;

import static server.BackendServer.*;

class HomeRoutes {
    static void register(BackendServer s) {
    }
}
