package stubserver;

/** Routes of the server stand-in for one part of the app (see StubServer). */
final class UserRoutes {
    static void register() {
    }
}
