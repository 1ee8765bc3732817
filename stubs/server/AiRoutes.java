/*
 * Part of the backend stand-in (see BackendServer): crop disease recognition from a photo.
 */
package server;

import static server.BackendServer.*;

class AiRoutes {
    static void register(BackendServer s) {
    }
}
