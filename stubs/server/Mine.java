// Stand-in for the app's backend (not available): business cards, contacts, settings, invites, salary, finance, proposals.
package server;

final class Mine {
    private Mine() {
    }

    static void routes() {
    }
}
