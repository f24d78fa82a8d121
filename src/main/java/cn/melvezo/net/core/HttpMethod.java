/*
 * The four verbs NetHelperImpl's tasks branch on to choose a request builder. A value matching
 * none of them falls through to a plain GET.
 */
package cn.melvezo.net.core;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}
