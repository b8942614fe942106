package stubserver;

/** The stub server's calls for one area of the app: Scan, books and materials. */
final class Easylearn {
    private Easylearn() {
    }

    static void register(StubServer s) {
    }
}
