// Stand-in for the app's backend (not available): approvals, attendance, sign-in, work reports.
package server;

final class Work {
    private Work() {
    }

    static void routes() {
    }
}
