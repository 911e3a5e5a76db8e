// Stand-in for the app's backend (not available): chat: groups, members, records.
package server;

final class Chat {
    private Chat() {
    }

    static void routes() {
    }
}
