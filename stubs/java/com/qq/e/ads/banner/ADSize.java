// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
