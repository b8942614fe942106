package stubserver;

/** The stub server's calls for one area of the app: Class groups and shares. */
final class Groups {
    private Groups() {
    }

    static void register(StubServer s) {
    }
}
