/*
 * Card for one lodging category or destination: id, title, cover, subtitle, weather and
 * temperature text, plus hot and new_new markers kept as strings.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class BnbsTypeBean implements Serializable {
    /**
     * id is a primitive int, so an unset id reads 0.
     */
    private int id;
    private String title;
    private String cover;
    private String subTitle1;
    private String weather;
    /**
     * temperature is text, not a number, so any unit or sign stays as supplied.
     */
    private String temperature;
    /**
     * hot and new_new are strings rather than booleans, so code reading them must compare against
     * the exact text it expects.
     */
    private String hot;
    private String new_new;

    public BnbsTypeBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSubTitle1() {
        return subTitle1;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getNew_new() {
        return new_new;
    }

    public void setNew_new(String new_new) {
        this.new_new = new_new;
    }
}
