/*
 * Actions a web page can ask the native side to do: go back, download a file, style the title bar,
 * exit to login, start a scan, or open entity details.
 */
package com.yq.chain.callback;

public interface HtmlCallBack {

    void goBack();

    void downloadFile(String url, String fileName, String fileType);

    void setWebTopTitle(String title, String color, String style);

    void exitAndLogin();

    void qrcode();//发起扫码

    void goEntDetail(String type, String gid, String url);

}
