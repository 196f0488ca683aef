package com.yq.chain.service;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush服务
 */
public class MyPushService extends JCommonService {


}
