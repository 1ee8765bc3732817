/*
 * Part of the backend stand-in (see BackendServer): my orders, order detail, cancel, receipt, reviews, refunds, shop card.
 */
package server;

import static server.BackendServer.*;

class OrderRoutes {
    static void register(BackendServer s) {
    }
}
