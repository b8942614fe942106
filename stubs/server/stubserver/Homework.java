package stubserver;

/** The stub server's calls for one area of the app: Homework. */
final class Homework {
    private Homework() {
    }

    static void register(StubServer s) {
    }
}
