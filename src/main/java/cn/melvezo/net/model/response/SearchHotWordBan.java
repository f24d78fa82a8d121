/*
 * Plain holder for two lists of TopicAndCityBean, one under city and one under topic. It does not
 * extend BaseRepDto, and each list stays null until its setter is called.
 */
package cn.melvezo.net.model.response;

import cn.melvezo.net.model.TopicAndCityBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchHotWordBan implements Serializable{
    private ArrayList<TopicAndCityBean> city;
    private ArrayList<TopicAndCityBean> topic;

    public ArrayList<TopicAndCityBean> getCity() {
        return city;
    }

    public void setCity(ArrayList<TopicAndCityBean> city) {
        this.city = city;
    }

    public ArrayList<TopicAndCityBean> getTopic() {
        return topic;
    }

    public void setTopic(ArrayList<TopicAndCityBean> topic) {
        this.topic = topic;
    }
}
