/*
 * Part of the backend stand-in (see BackendServer): goods detail, reviews, cart, buying, addresses, coupons.
 */
package server;

import static server.BackendServer.*;

class ShopRoutes {
    static void register(BackendServer s) {
    }
}
