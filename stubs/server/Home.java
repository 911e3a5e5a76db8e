// Stand-in for the app's backend (not available): the main screens: version check, approval messages (message centre), pages.
package server;

final class Home {
    private Home() {
    }

    static void routes() {
    }
}
