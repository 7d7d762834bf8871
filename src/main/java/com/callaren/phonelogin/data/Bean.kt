package com.callaren.phonelogin.data

/** 页面标记接口 */
interface Bean
