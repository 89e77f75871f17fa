package com.umeng.commonsdk.listener;

/** Stand-in for Umeng common's OAID callback (com.umeng.umsdk:common, not served by the registry). */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
