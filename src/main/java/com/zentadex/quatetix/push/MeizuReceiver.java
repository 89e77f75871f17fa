/*
 * Subclasses Umeng's Meizu push receiver and adds no behavior of its own.
 */
package com.zentadex.quatetix.push;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuReceiver extends UmengMeizuPushReceiver {
}
