/*
 * Plain holder of four public strings. toString prints them in the order cid, sign, token, data.
 */
package cn.melvezo.net;

public class AppStartRepDto {
    public String cid;
    public String data;
    public String sign;
    public String token;

    @Override
    public String toString() {
        return String.format("cid = %s; sign = %s; token = %s; data = %s", cid, sign, token, data);
    }

}
