/*
 * Holds one channel label and four small enums whose constants are lowercase, so name() gives
 * words such as city or recommend.
 */
package cn.melvezo.constant;

public class AppConstants {
    public static final String TOPIC_CHANNEL_VALUE = "10+必住民宿";

    public enum TagType{
        city,
        topic,
    }
    public enum ImageType{
        cover,
        album,
    }

    public enum HostRole {
        hoster,
        manager,
    }

    public enum NaviTabType{
        aesthetics,//美学
        recommend,
        sleeper,
    }
}
