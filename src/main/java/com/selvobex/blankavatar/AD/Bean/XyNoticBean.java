/*
 * Plain data holder for one notice record and the ad configuration that comes with it: a notice ID
 * and time, a version string, an integer ad type, and two parallel groups of ad unit IDs, one
 * prefixed T_ and one prefixed G_. Each field has a matching getter and setter that store and
 * return the value exactly as given, with no parsing, trimming or validation. Until a setter runs,
 * every String field is null and the ad type is 0, so readers must handle both. No method reads
 * another field, so setters can be called in any order.
 */
package com.selvobex.blankavatar.AD.Bean;

public class XyNoticBean {

    /**
     * Identifier and time are both kept as raw strings; nothing here checks their format or
     * compares them.
     */
    private String noticID;  //公告ID
    private String noticTime;  //公告时间
    /**
     * Version is held as text; any comparison against the running app's version has to be done by
     * the caller.
     */
    private String uploadVersion;  //需要升级的版本号
    /**
     * The field name is capitalized; the int defaults to 0 when never set, which a reader sees as
     * a real type code rather than as missing.
     */
    private int AdType;  //广告类型

    //----------------穿山甲
    private String T_APPID;                    //穿山甲AppId
    /**
     * The T_ group holds one splash ID, two full-screen video IDs and five reward video IDs, and
     * any of them may still be null.
     */
    private String T_SPLASH_ID;                //穿山甲开屏广告id
    private String T_FULL_VIDEO01;             //穿山甲全屏视频ID
    private String T_FULL_VIDEO02;             //穿山甲全屏视频ID
    /**
     * Five interchangeable reward slots: TouTiaoRewardVideoActivity picks one of five reward IDs
     * at random through ADSDK getters with the same names.
     */
    private String T_REWARD_VIDEO_ID1;         //穿山甲激励视频ID1
    private String T_REWARD_VIDEO_ID2;         //穿山甲激励视频ID2
    private String T_REWARD_VIDEO_ID3;         //穿山甲激励视频ID3
    private String T_REWARD_VIDEO_ID4;         //穿山甲激励视频ID4
    private String T_REWARD_VIDEO_ID5;         //穿山甲激励视频ID5

    //----------------广点通
    private String G_APPID;                  //广点通AppId
    /**
     * The G_ group mirrors the T_ group's app, splash and five reward IDs but has no full-screen
     * video IDs.
     */
    private String G_SPLASH_ID;              //广点通开屏广告id
    private String G_REWARD_VIDEO_ID1;       //广点通激励视频ID1
    private String G_REWARD_VIDEO_ID2;       //广点通激励视频ID2
    private String G_REWARD_VIDEO_ID3;       //广点通激励视频ID3
    private String G_REWARD_VIDEO_ID4;       //广点通激励视频ID4
    private String G_REWARD_VIDEO_ID5;       //广点通激励视频ID5

    public String getNoticID() {
        return noticID;
    }

    public void setNoticID(String noticID) {
        this.noticID = noticID;
    }

    public String getNoticTime() {
        return noticTime;
    }

    public void setNoticTime(String noticTime) {
        this.noticTime = noticTime;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    public int getAdType() {
        return AdType;
    }

    public void setAdType(int adType) {
        // Parameter and field differ only in case, so the bare assignment targets the field; the
        // same holds for every T_ and G_ setter below.
        AdType = adType;
    }

    public String getT_APPID() {
        return T_APPID;
    }

    public void setT_APPID(String t_APPID) {
        T_APPID = t_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public void setT_SPLASH_ID(String t_SPLASH_ID) {
        T_SPLASH_ID = t_SPLASH_ID;
    }

    public String getT_FULL_VIDEO01() {
        return T_FULL_VIDEO01;
    }

    public void setT_FULL_VIDEO01(String t_FULL_VIDEO01) {
        T_FULL_VIDEO01 = t_FULL_VIDEO01;
    }

    public String getT_FULL_VIDEO02() {
        return T_FULL_VIDEO02;
    }

    public void setT_FULL_VIDEO02(String t_FULL_VIDEO02) {
        T_FULL_VIDEO02 = t_FULL_VIDEO02;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public void setT_REWARD_VIDEO_ID1(String t_REWARD_VIDEO_ID1) {
        T_REWARD_VIDEO_ID1 = t_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public void setT_REWARD_VIDEO_ID2(String t_REWARD_VIDEO_ID2) {
        T_REWARD_VIDEO_ID2 = t_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public void setT_REWARD_VIDEO_ID3(String t_REWARD_VIDEO_ID3) {
        T_REWARD_VIDEO_ID3 = t_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public void setT_REWARD_VIDEO_ID4(String t_REWARD_VIDEO_ID4) {
        T_REWARD_VIDEO_ID4 = t_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public void setT_REWARD_VIDEO_ID5(String t_REWARD_VIDEO_ID5) {
        T_REWARD_VIDEO_ID5 = t_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public void setG_APPID(String g_APPID) {
        G_APPID = g_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public void setG_SPLASH_ID(String g_SPLASH_ID) {
        G_SPLASH_ID = g_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public void setG_REWARD_VIDEO_ID1(String g_REWARD_VIDEO_ID1) {
        G_REWARD_VIDEO_ID1 = g_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public void setG_REWARD_VIDEO_ID2(String g_REWARD_VIDEO_ID2) {
        G_REWARD_VIDEO_ID2 = g_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public void setG_REWARD_VIDEO_ID3(String g_REWARD_VIDEO_ID3) {
        G_REWARD_VIDEO_ID3 = g_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public void setG_REWARD_VIDEO_ID4(String g_REWARD_VIDEO_ID4) {
        G_REWARD_VIDEO_ID4 = g_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }

    public void setG_REWARD_VIDEO_ID5(String g_REWARD_VIDEO_ID5) {
        G_REWARD_VIDEO_ID5 = g_REWARD_VIDEO_ID5;
    }
}
