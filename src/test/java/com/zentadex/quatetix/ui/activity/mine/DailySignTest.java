/*
 * Drives DailySignActivity against the signed-in user's wallet in the store. Signing today adds 10
 * beans and raises the count. The reward-video dialog is closed with no ad. A missed day last
 * month is made up, refused at 0 coins and charging 50 once the user has 100. That day is then no
 * longer offered, and the day task's 300 beans are claimed. A second test holds the month's sign
 * data behind a TestScheduler while the calendar opens and closes, then releases it. A third test
 * checks which seven days make up the week of a leap February 22nd.
 */
package com.zentadex.quatetix.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.model.bean.DailySignBean;
import com.zentadex.quatetix.ui.component.signcanlendar.DaySignView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** Today is signed and counted, a reward video offered, a missed day is signed up for coins (none: refused), a finished task's beans are claimed. */
@RunWith(RobolectricTestRunner.class)
public class DailySignTest {

    @Test
    public void signsTodayMakesUpAMissedDayAndClaimsATask() {
        User me = UiWait.signedIn(false);
        // A recommendation dated today, as date plus book id, is what later lets the day task show
        // as claimable.
        me.recommended.add(LocalDate.now() + " 1001");
        DailySignActivity screen = Robolectric.buildActivity(DailySignActivity.class).setup().get();
        TextView operate = screen.findViewById(R.id.tv_daily_sign_operate);
        // The count starts at 0; the tap waits for that so the load has finished.
        UiWait.until(() -> ((TextView) screen.findViewById(R.id.tv_daily_sign_description)).getText().toString().contains("已签0天"));

        operate.performClick();
        // Waiting for both the stored date and the dialog ensures the bean check below runs after
        // the server has answered.
        UiWait.until(() -> me.wallet.signDays.contains(LocalDate.now().toString()) && dialog(screen, "dailySign") != null);
        // Signing today is worth 10 beans.
        assertEquals(10, me.beans);
        UiWait.until(() -> ((TextView) screen.findViewById(R.id.tv_daily_sign_description)).getText().toString().contains("已签1天"));
        dialog(screen, "dailySign").getDialog().findViewById(R.id.tv_daily_sign_operate).performClick(); // a video offered: no ad comes
        UiWait.until(() -> dialog(screen, "dailySign") == null);

        screen.findViewById(R.id.ll_daily_sign_bottom_indcator).performClick();
        // The calendar is expanded to the month view, then moved back one month.
        screen.findViewById(R.id.iv_daily_sign_pre_indcator).performClick();
        // The first day of the previous month, in the same ISO form the wallet stores.
        String firstOfLastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).toString();
        firstDay(screen.findViewById(R.id.msv_daily_sign_month_view)).performClick();
        UiWait.until(() -> dialog(screen, "dailySignRetroactive") != null);
        View buy = dialog(screen, "dailySignRetroactive").getDialog().findViewById(R.id.tv_daily_sign_retroactive_buy);
        buy.performClick();
        UiWait.until(() -> "酷币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(me.wallet.signDays.contains(firstOfLastMonth));
        // Going from 100 to 50 coins below puts the make-up price at 50.
        me.coins = 100;
        buy.performClick();
        UiWait.until(() -> "补签成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.wallet.signDays.contains(firstOfLastMonth));
        assertEquals(50, me.coins);
        UiWait.until(() -> dialog(screen, "dailySignRetroactive") == null);
        firstDay(screen.findViewById(R.id.msv_daily_sign_month_view)).performClick(); // now signed: not offered again
        // Running the looper lets a dialog that the tap might open appear before the check.
        UiWait.until(() -> true);
        assertNull(dialog(screen, "dailySignRetroactive"));

        TextView dayTask = screen.findViewById(R.id.tv_day_state);
        UiWait.until(() -> "领取".contentEquals(dayTask.getText()));
        dayTask.performClick();
        UiWait.until(() -> "已完成".contentEquals(dayTask.getText()));
        // 10 from signing plus 300 from the task.
        assertEquals(10 + 300, me.beans);
    }

    @Test
    public void theCalendarOpenedAndClosedBeforeTheSignsArriveShowsThemWhenTheyCome() {
        UiWait.signedIn(false);
        TestScheduler network = new TestScheduler(); // the month's signs are still on their way
        // Work scheduled on the io scheduler now waits on this TestScheduler, so the month's signs
        // arrive only when the test releases them.
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        DailySignActivity screen;
        try {
            screen = Robolectric.buildActivity(DailySignActivity.class).setup().get();
            View expand = screen.findViewById(R.id.ll_daily_sign_bottom_indcator);
            expand.performClick();
            expand.performClick(); // back to the week before they come
        } finally {
            // The handler is reset in finally, so later code and tests get the normal io scheduler
            // even if setup throws.
            RxJavaPlugins.reset();
        }
        // Releasing the held requests only now has the signs arrive after the calendar is back to
        // the week.
        network.triggerActions();
        UiWait.until(() -> ((TextView) screen.findViewById(R.id.tv_daily_sign_description)).getText().toString().contains("已签0天"));
    }

    @Test
    public void theWeekOfALeapFebruarysTwentySecondHoldsSevenDays() {
        List<DailySignBean.MonthSignInfoBean.DateBean> days = new ArrayList<>();
        // Builds 29 days with the 22nd marked as today, the length of a leap February.
        for (int d = 1; d <= 29; d++) {
            DailySignBean.MonthSignInfoBean.DateBean day = new DailySignBean.MonthSignInfoBean.DateBean();
            day.setDay(d);
            day.setToady(d == 22);
            days.add(day);
        }
        DailySignBean.MonthSignInfoBean february = new DailySignBean.MonthSignInfoBean();
        february.setDateBeans(days);
        // Indices 21 to 27 hold days 22 to 28, seven days starting at today's bean.
        assertEquals(days.subList(21, 28), february.getWeekDateBeans());
    }

    private static DialogFragment dialog(DailySignActivity screen, String tag) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Null until the tagged dialog is showing, so waits can poll for it to open or close.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    private static View firstDay(View v) {
        // The first DaySignView found in the month view's tree; the test treats it as the 1st.
        return UiWait.first(v, x -> x instanceof DaySignView);
    }
}
