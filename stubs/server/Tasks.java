// Stand-in for the app's backend (not available): tasks: create, detail, lists, search, summary, checks, scores, nodes.
package server;

final class Tasks {
    private Tasks() {
    }

    static void routes() {
    }
}
