/*
 * Keeps one public, non-final static level that starts at 0 and that any code can read or change.
 */
package cn.melvezo.env;

public class TKEnvConfig {

    public static int developLevel=0;
}
