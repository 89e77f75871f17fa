package com.zentadex.quatetix.ui.activity.look

import com.zentadex.quatetix.navigation.ActivityResult

class BookDetailNewActivity {
	// Accepts only results returned with RESULT_OK (-1)
	internal object ResultOkFilter : (ActivityResult) -> Boolean {
		/**
		 * Any code other than -1, including RESULT_CANCELED (0), gives false.
		 */
		override fun invoke(activityResultInfo: ActivityResult): Boolean {
			return activityResultInfo.resultCode == -1
		}
	}
}
