/*
 * Account record holding a token plus profile fields for name, email, profession, birthday,
 * slogan, gender, avatar URL and telephone. All are plain strings, stored and returned unchanged.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * The token is kept as plain text in this Serializable bean, so serializing the bean writes it
     * out along with the other fields.
     */
    private String token;
    private String username;
    private String email;
    private String profession;
    /**
     * birthday is a string; no date format is enforced here.
     */
    private String birthday;
    private String slogan;
    /**
     * gender is text rather than a fixed set of values, so readers must match the exact strings
     * they expect.
     */
    private String gender;
    private String avatar;
    private String telephone;

    public UserBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
