/*
 * Part of the backend stand-in (see BackendServer): the Q\&A feed, likes, questions, comments.
 */
package server;

import static server.BackendServer.*;

class QuestionRoutes {
    static void register(BackendServer s) {
    }
}
