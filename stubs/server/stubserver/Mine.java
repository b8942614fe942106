package stubserver;

/** The stub server's calls for one area of the app: The Me tab. */
final class Mine {
    private Mine() {
    }

    static void register(StubServer s) {
    }
}
