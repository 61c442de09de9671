package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Stand-in for the geetol SDK's UpdateBean (not served): only the members this app calls.
 * Reply {"issucc","msg","vip":{"time"},"contract":{"num"},"config":{"gds":[Gds...]}}; vip.time is
 * "" (no VIP), "永久" or "yyyy-MM-dd HH:mm:ss".
 */
public class UpdateBean {
    private boolean issucc;
    private String msg;
    private Vip vip;
    private Contract contract;
    private Config config;

    public boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public Vip getVip() {
        return vip;
    }

    public Contract getContract() {
        return contract;
    }

    public Config getConfig() {
        return config;
    }

    public static class Vip {
        private String time;

        public String getTime() {
            return time;
        }
    }

    public static class Contract {
        private String num;

        public String getNum() {
            return num;
        }
    }

    public static class Config {
        private List<Gds> gds;

        public List<Gds> getGds() {
            return gds;
        }
    }
}
