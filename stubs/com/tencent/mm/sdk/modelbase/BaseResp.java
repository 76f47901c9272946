// Stand-in for the WeChat SDK's response type: the app only declares a static field of this type
// (LoginBean.resp), so the class is empty.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
}
