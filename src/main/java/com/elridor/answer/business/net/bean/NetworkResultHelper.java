/*
 * Callback pair: onSuccess takes data of type T, onFail takes a CommonServerError.
 */
package com.elridor.answer.business.net.bean;

import com.elridor.answer.business.net.CommonServerError;

public interface NetworkResultHelper<T> {

    void onSuccess(T data);

    void onFail(CommonServerError serverError);
}
