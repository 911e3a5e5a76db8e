/*
 * Carries the error text and code the server reports, which BaseSubscriber shows as a toast.
 */
package cn.com.pl.base_v2.api;

public class HttpStatusException extends Exception {

    public String msg;
    public int code;

    public HttpStatusException(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
