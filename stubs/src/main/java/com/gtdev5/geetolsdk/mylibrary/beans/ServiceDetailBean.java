package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Stand-in for the geetol SDK's ServiceDetailBean (not served): one ticket with its images and
 * replies. JSON {"addtime","status","type","title","describe","img":[ImageBean...],
 * "reply":[{"content","addtime","type","img":[ImageBean...]}...]}; a reply's type is 1 from the user,
 * 2 from service.
 */
public class ServiceDetailBean extends ServiceItemBean {
    private List<ImageBean> img;
    private List<Reply> reply;

    public List<ImageBean> getImg() {
        return img;
    }

    public List<Reply> getReply() {
        return reply;
    }

    public static class Reply {
        private String content;
        private String addtime;
        private int type;
        private List<ImageBean> img;

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getType() {
            return type;
        }

        public List<ImageBean> getImg() {
            return img;
        }
    }
}
