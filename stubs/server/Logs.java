// Stand-in for the app's backend (not available): work logs and progress.
package server;

final class Logs {
    private Logs() {
    }

    static void routes() {
    }
}
