package stubserver;

/** The stub server's calls for one area of the app: The classroom tab. */
final class Classroom {
    private Classroom() {
    }

    static void register(StubServer s) {
    }
}
