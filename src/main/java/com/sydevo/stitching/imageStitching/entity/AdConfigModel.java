/*
 * Holds a parsed response made of an integer code, a message and a string-to-string map, with a
 * getter and setter for each; the three constants are values to compare code against, and this
 * class never compares them itself.
 */
package com.sydevo.stitching.imageStitching.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE =0;
    private int code;
    private String msg;
    private Map<String,String> obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
