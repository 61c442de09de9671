/*
 * Finishes one async file upload: a response of any status code removes the bean's record, calls
 * FileUtils.delete when the bean allows auto-delete, and clears its uploadingJsons mark; a failure
 * only clears the mark.
 */
package com.quavador.gourd.http;

import com.quavador.common.FileUtils;

import com.quavador.gourd.database.DataBean;

class UploadCallback extends LoggingCallback
{
    HttpManagerAsyn manager;
    final DataBean uploadBean;

    UploadCallback(HttpManagerAsyn manager, DataBean uploadBean)
    {
        this.uploadBean = uploadBean;
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, Exception e)
    {
        super.onFailure(call, e);
        // Both outcomes clear the mark, so it never outlives the call.
        HttpManagerAsyn.uploadingJsons.remove(uploadBean.getJsonStr());
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        super.onResponse(call, response);
        manager.dataStore.removeRecord(uploadBean.getId());
        if(uploadBean.isAutoDeleFile()) FileUtils.delete(uploadBean.getJsonStr());
        HttpManagerAsyn.uploadingJsons.remove(uploadBean.getJsonStr());

    }

    @Override
    public void onStarted()
    {
        super.onStarted();
    }
}
