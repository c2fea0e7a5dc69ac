/*
 * Generic envelope of public mutable fields: an int code, a message, and a payload of type T.
 */
package com.elridor.answer.business.net.bean;

public class ResponseBean<T> {
    public int code;
    public String msg;
    public T data;
}
