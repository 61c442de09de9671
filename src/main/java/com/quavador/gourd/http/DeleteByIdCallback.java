/*
 * Callback for one stored record: any response, whatever its status code, is logged and then the
 * record is deleted by id from the manager's data store; a failure is only logged.
 */
package com.quavador.gourd.http;

import com.quavador.gourd.database.DataBean;

class DeleteByIdCallback extends LoggingCallback {
    final DataBean uploadBean;
    HttpManagerAsyn manager;

    DeleteByIdCallback(HttpManagerAsyn manager, DataBean uploadBean) {
        this.uploadBean = uploadBean;
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        super.onResponse(call, response);
        manager.dataStore.deleteById(uploadBean.getId());
    }


}
