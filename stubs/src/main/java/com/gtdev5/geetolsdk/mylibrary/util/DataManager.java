package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

/**
 * Stand-in for the geetol SDK's app-data holder (not served): the last successful update reply
 * (VIP, service contract, plans), kept in the preferences under "update_bean" so that a later
 * offline start still has it.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private UpdateBean update;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUpdateBean(UpdateBean bean) {
        update = bean;
        SharedPrefsManager.getInstance().putString("update_bean", new Gson().toJson(bean));
    }

    public synchronized UpdateBean getUpdate() {
        if (update == null) {
            update = JsonUtils.fromJson(SharedPrefsManager.getInstance().getString("update_bean"), UpdateBean.class);
        }
        return update;
    }

    public UpdateBean.Vip getVip() {
        return getUpdate() == null ? null : getUpdate().getVip();
    }

    public UpdateBean.Config getConfigData() {
        return getUpdate() == null ? null : getUpdate().getConfig();
    }
}
