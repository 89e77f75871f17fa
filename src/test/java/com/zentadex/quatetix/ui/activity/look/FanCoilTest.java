package com.zentadex.quatetix.ui.activity.look;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** J35: an author creates the book's fan circle; a reader joins it for coins, refused while the balance is short. */
@RunWith(RobolectricTestRunner.class)
public class FanCoilTest {

    @Test
    public void createsACircleAndAReaderJoinsForCoins() throws Exception {
        UiWait.signedIn(false);
        Intent forBook = new Intent().putExtra("book", "1001");
        CreateFanCoilActivity create = Robolectric.buildActivity(CreateFanCoilActivity.class, forBook).setup().get();
        create.onActivityResult(200, 1004, UiWait.pickedImage());
        UiWait.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        create.mNameEt.setText("书友圈");
        create.mIntroEt.setText("一起读");
        create.mJoinCondtionEt.setText("30");
        create.mCreateTv.performClick();
        UiWait.until(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(FanCoilDetailActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        User reader = UiWait.signedIn(false);
        FanCoilDetailActivity detail = Robolectric.buildActivity(FanCoilDetailActivity.class, forBook).setup().get();
        UiWait.until(() -> "书友圈".contentEquals(detail.mNameTv.getText()));
        detail.mJoinTv.performClick();
        UiWait.until(() -> "酷币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        reader.coins = 50;
        UiWait.until(() -> true);
        detail.mJoinTv.performClick();
        UiWait.until(() -> detail.findViewById(R.id.tv_join).getVisibility() == View.GONE);
        assertEquals(20, reader.coins);
    }
}
