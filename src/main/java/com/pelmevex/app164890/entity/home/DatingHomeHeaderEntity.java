package com.pelmevex.app164890.entity.home;

/**
 * A dating user as the dating lists show them: id, name, avatar, VIP, gender, age, height,
 * education, job, popularity tag, online state and last login.
 */
public class DatingHomeHeaderEntity {
    public String user_id;
    public String username;
    public String avatar;
    public Integer is_vip;
    public Integer gender;
    public String age;
    public String height;
    public String education;
    public Integer is_online;
    public String last_login;
    public String job;
    public int hot_tag;

    public String getUser_id() { return user_id; }
    public String getUsername() { return username; }
    public String getAvatar() { return avatar; }
    public Integer is_vip() { return is_vip; }
    public Integer getGender() { return gender; }
    public String getAge() { return age; }
    public String getHeight() { return height; }
    public String getEducation() { return education; }
    public Integer is_online() { return is_online; }
    public String getLast_login() { return last_login; }
    public String getJob() { return job; }
    public int getHot_tag() { return hot_tag; }
}
