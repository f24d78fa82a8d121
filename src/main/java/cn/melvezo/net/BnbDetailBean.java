/*
 * Data holder for one lodging's detail screen. It carries the lodging itself, its cover and photo
 * album, the host and sleep-tester profiles, similar lodgings, tags, a rich-text story, a video
 * block, formatted content blocks, share data and guide lines. Plain accessors store and return
 * every field with no checks, copying or defaults, so each field stays null until it is set. The
 * two nested types, Hosters and Bnb3d, are Serializable like every field type shown here, which
 * lets the whole bean pass through Java serialization.
 */
package cn.melvezo.net;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.BnbWowBean;
import cn.melvezo.net.model.HtmlContentFormBean;
import cn.melvezo.net.model.ShareBean;
import cn.melvezo.net.model.SleeperMasterBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * content of BnbDetailRepBean (api/v3/bnbs/{bid}, api/v3/wowBnbs/{bid}).
 */
public class BnbDetailBean implements Serializable {
    /**
     * The lodging's summary record; the same type is reused for each entry of similars.
     */
    private BnbBean bnb;
    private String cover;
    /**
     * Photo URLs as plain strings; getAlbum returns this same list, so a caller that edits it
     * changes the bean too.
     */
    private ArrayList<String> album;
    private SleeperMasterBean sleepMaster;
    private Hosters hosters;
    /**
     * Related lodgings; the list is null until set and may also be empty, and callers need to
     * handle both cases.
     */
    private ArrayList<BnbBean> similars;
    private ArrayList<String> tags;
    private BnbWowBean bnbWowcontent;
    private Bnb3d bnb3d;
    /**
     * Ordered content blocks; each block's type decides whether its content is text or an image
     * URL.
     */
    private ArrayList<HtmlContentFormBean> contentFormat;
    private ShareBean share;
    private ArrayList<String> guide;

    public BnbDetailBean() {
    }

    public BnbBean getBnb() {
        return bnb;
    }

    public void setBnb(BnbBean bnb) {
        this.bnb = bnb;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public ArrayList<String> getAlbum() {
        return album;
    }

    public void setAlbum(ArrayList<String> album) {
        this.album = album;
    }

    public SleeperMasterBean getSleepMaster() {
        return sleepMaster;
    }

    public void setSleepMaster(SleeperMasterBean sleepMaster) {
        this.sleepMaster = sleepMaster;
    }

    public Hosters getHosters() {
        return hosters;
    }

    public void setHosters(Hosters hosters) {
        this.hosters = hosters;
    }

    public ArrayList<BnbBean> getSimilars() {
        return similars;
    }

    public void setSimilars(ArrayList<BnbBean> similars) {
        this.similars = similars;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public BnbWowBean getBnbWowcontent() {
        return bnbWowcontent;
    }

    public void setBnbWowcontent(BnbWowBean bnbWowcontent) {
        this.bnbWowcontent = bnbWowcontent;
    }

    public Bnb3d getBnb3d() {
        return bnb3d;
    }

    public void setBnb3d(Bnb3d bnb3d) {
        this.bnb3d = bnb3d;
    }

    public ArrayList<HtmlContentFormBean> getContentFormat() {
        return contentFormat;
    }

    public void setContentFormat(ArrayList<HtmlContentFormBean> contentFormat) {
        this.contentFormat = contentFormat;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public ArrayList<String> getGuide() {
        return guide;
    }

    public void setGuide(ArrayList<String> guide) {
        this.guide = guide;
    }

    /**
     * Host card with only a nickname and an avatar URL. It implements Serializable because a
     * non-serializable nested object would make serializing the outer bean fail.
     */
    public static class Hosters implements Serializable {
        private String nickname;
        private String avatar;

        public Hosters() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * video_simple: the short clip played inline; video: the full video.
     */
    public static class Bnb3d implements Serializable {
        /**
         * title, video and video_simple are all plain strings, and nothing checks that either URL
         * is present.
         */
        private String title;
        private String video;
        private String video_simple;

        public Bnb3d() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_simple() {
            return video_simple;
        }

        public void setVideo_simple(String video_simple) {
            this.video_simple = video_simple;
        }
    }
}
