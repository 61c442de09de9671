/*
 * On any response, whatever its status code, logs it and then resets the error count in the
 * manager's data store; a failure is only logged.
 */
package com.quavador.gourd.http;

class ResetErrorCallback extends LoggingCallback
{
    HttpManagerAsyn manager;

    ResetErrorCallback(HttpManagerAsyn manager)
    {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, Exception e)
    {
        super.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        super.onResponse(call, response);
        manager.dataStore.resetErrorCount();
    }
}
