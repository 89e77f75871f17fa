/*
 * Uses the share library's WBShareCallBackActivity unchanged, adding nothing.
 */
package com.zentadex.quatetix;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {}
