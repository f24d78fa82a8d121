/*
 * Card for one city or theme: id, name, image URL, subtitle, weather, temperature, an information
 * text, and hot and new_new markers. All of them are held in plain fields with matching getters
 * and setters.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class CityBean implements Serializable {
    /**
     * Primitive int id; an unset id reads 0.
     */
    private int id;
    private String name;
    /**
     * Called image here where the other card types use cover, so code copying between them must
     * map the name.
     */
    private String image;
    private String subTitle1;
    private String weather;
    private String temperature;
    /**
     * Free text kept as it is; no length or format rule is enforced.
     */
    private String information;
    /**
     * new_new and hot are strings, as in BnbsTypeBean, so they are matched as text rather than
     * tested as flags.
     */
    private String new_new;
    private String hot;

    public CityBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getNew_new() {
        return new_new;
    }

    public void setNew_new(String new_new) {
        this.new_new = new_new;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}
