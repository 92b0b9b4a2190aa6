/*
 * Mutable, serializable bean describing a game role and its account for reporting, with type
 * choosing the reported event among the CREATE, UPGRADE, ENTER_GAME and EXIT_GAME codes. Every
 * field starts with a non-null default, so a fresh instance can be reported after setting only a
 * few fields, as MainActivity's uploadRoleInfo and startPay do. Setters store values without
 * checks and getters return them as stored. toString lists every field for logs and toasts.
 */
package com.lanrenia.sdk.market.data.model;

import java.io.Serializable;

/**
 * Implements Serializable, so every field type must stay serializable; at present all are strings
 * or primitives.
 */
public class GameRoleInfo implements Serializable {
    /**
     * String fields default to "1", "0" or "无" rather than null, so toString and reporting need no
     * null handling unless a setter is given null.
     */
    private String serverID = "1"; //服务器的ID
    private String serverName = "无"; //服务器的名称
    private String gameRoleName = "无"; //角色名
    private String gameRoleID = "1"; //角色ID
    private String chapter = "无"; //当前任务章节
    /**
     * Two power fields exist side by side: nGameRolePower is a long and gameRolePower an int, each
     * set and read on its own. MainActivity sets only nGameRolePower, which leaves gameRolePower
     * at 1.
     */
    private long nGameRolePower = 1; //战斗力
    private int gameRolePower = 1; //战斗力
    private int gameRoleLevel = 1; //角色等级
    /**
     * vipLevel starts at 0, while gameRoleLevel and both power fields start at 1.
     */
    private int vipLevel = 0; //VIP等级
    /**
     * balance and totalPayAmount are kept as strings, not numbers, so parsing or formatting them
     * is up to the caller.
     */
    private String balance = "0"; //账户拥有的虚拟币
    /**
     * serverStartTime, gameRoleCTime, lastLoginTime, firstPayTime and lastPayTime all share the
     * default 1456789000. Only gameRoleCTime's comment names seconds as the unit.
     */
    private long serverStartTime = 1456789000; //服务器开服时间
    private String partyId = "1"; //所属帮派ID
    private String partyName = "无"; //所属帮派名称
    private String professionID = "1"; //职业id
    private String profession = "无"; //职业名
    private String gender = "无"; //性别
    private long gameRoleCTime = 1456789000; //创建角色时间，单位为秒
    private String totalPayAmount = "0"; //累积充值
    /**
     * totalPayTimes is an int counter starting at 0, while the matching amount is a string
     * starting at "0".
     */
    private int totalPayTimes = 0; //累计充值次数
    private long lastLoginTime = 1456789000; //上次登录时间
    private long firstPayTime = 1456789000; //第一次充值时间
    private long lastPayTime = 1456789000; //上次充值时间
    private String userId = "0";    //登录帐号的内部id
    private String username = "0";  //登录帐号的渠道唯一id
    private String channelName = "0";   //渠道帐号的渠道名称
    /**
     * Defaults to UPGRADE; keep these codes in step with the constants at the end of the
     * class.
     */
    private int type = UPGRADE;//上报的行为，（创建角色：1,升级:2，进入游戏：3，退出游戏：4）

    /**
     * Leaves every field at its declared default, including type at UPGRADE.
     */
    public GameRoleInfo() {
    }

    public String getBalance() {
        return balance;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChapter() {
        return chapter;
    }

    public long getFirstPayTime() {
        return firstPayTime;
    }

    public long getGameRoleCTime() {
        return gameRoleCTime;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public int getGameRoleLevel() {
        return gameRoleLevel;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public int getGameRolePower() {
        return gameRolePower;
    }

    public String getGender() {
        return gender;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public long getLastPayTime() {
        return lastPayTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionID() {
        return professionID;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public int getTotalPayTimes() {
        return totalPayTimes;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getnGameRolePower() {
        return nGameRolePower;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setFirstPayTime(long firstPayTime) {
        this.firstPayTime = firstPayTime;
    }

    /**
     * Times are stored as given with no unit conversion; MainActivity passes a value in seconds
     * here.
     */
    public void setGameRoleCTime(long gameRoleCTime) {
        this.gameRoleCTime = gameRoleCTime;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public void setGameRoleLevel(int gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public void setGameRolePower(int gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastPayTime(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public void setTotalPayTimes(int totalPayTimes) {
        this.totalPayTimes = totalPayTimes;
    }

    /**
     * Accepts any int, so getType may return a value outside the four constants; MainActivity only
     * passes those constants, through uploadRoleInfo.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setnGameRolePower(long nGameRolePower) {
        this.nGameRolePower = nGameRolePower;
    }

    @Override
    public String toString() {
        // Builds one line with every field: strings are quoted and numbers are bare, except
        // serverStartTime, which is also wrapped in quotes. MainActivity shows this text directly
        // in toasts.
        return "GameRoleInfo{" +
                "serverID='" + serverID + '\'' +
                ", serverName='" + serverName + '\'' +
                ", gameRoleName='" + gameRoleName + '\'' +
                ", gameRoleID='" + gameRoleID + '\'' +
                ", chapter='" + chapter + '\'' +
                ", nGameRolePower=" + nGameRolePower +
                ", gameRolePower=" + gameRolePower +
                ", gameRoleLevel=" + gameRoleLevel +
                ", vipLevel=" + vipLevel +
                ", balance='" + balance + '\'' +
                ", serverStartTime='" + serverStartTime + '\'' +
                ", " +
                "partyId='" + partyId + '\'' +
                ", partyName='" + partyName + '\'' +
                ", professionID='" + professionID + '\'' +
                ", profession='" + profession + '\'' +
                ", gender='" + gender + '\'' +
                ", gameRoleCTime=" + gameRoleCTime +
                ", totalPayAmount='" + totalPayAmount + '\'' +
                ", totalPayTimes=" + totalPayTimes +
                ", lastLoginTime=" + lastLoginTime +
                ", firstPayTime=" + firstPayTime +
                ", lastPayTime=" + lastPayTime +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", channelName='" + channelName + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * 创建角色
     */
    public static final int CREATE = 1;
    /**
     * 角色升级
     */
    public static final int UPGRADE = 2;
    /**
     * 进入游戏
     */
    public static final int ENTER_GAME = 3;
    /**
     * 退出游戏
     */
    public static final int EXIT_GAME = 4;
}
