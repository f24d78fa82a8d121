/*
 * Request body for a profile edit, carrying user name, birthday, profession, slogan, gender and
 * email.
 */
package cn.melvezo.net.model.request;

import java.io.Serializable;

/**
 * Body of api/v2/accounts/users (Gson-encoded: every field becomes a form parameter).
 */
public class ChangePersonalInfoReqBean implements Serializable {
    private String username;
    private String birthday;
    /**
     * Spelled professional here, while UserBean uses profession; because fields map to parameters
     * by name, renaming this field changes what is sent.
     */
    private String professional;
    private String slogan;
    private String gender;
    private String email;

    /**
     * All six values are set here; slogan and gender have no setter, so they keep their
     * constructed values.
     */
    public ChangePersonalInfoReqBean(String username, String birthday, String professional, String slogan,
                                     String gender, String email) {
        this.username = username;
        this.birthday = birthday;
        this.professional = professional;
        this.slogan = slogan;
        this.gender = gender;
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
