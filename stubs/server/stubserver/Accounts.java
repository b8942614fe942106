package stubserver;

/** The stub server's calls for one area of the app: Login, registration and the session. */
final class Accounts {
    private Accounts() {
    }

    static void register(StubServer s) {
    }
}
