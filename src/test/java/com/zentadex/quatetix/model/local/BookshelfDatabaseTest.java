/*
 * Saves a shelved book through BookRepository, then opens the database file directly and queries
 * it through a new QuatetixDaoMaster session. This reads the row back apart from the app's own
 * database object.
 */
package com.zentadex.quatetix.model.local;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.gen.CollectBookBeanDao;
import com.zentadex.quatetix.model.gen.QuatetixDaoMaster;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bookshelf lives in the QuateTix_DB database, so a followed book outlasts the process. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfDatabaseTest {

    @Test
    public void shelvedBookIsThereAfterReopening() {
        CollectBookBean book = new CollectBookBean("1001", "Night Train", "", "cover.jpg", 1, "intro", "Ann",
                "3", true, 0, "2002", "Chapter 2", 1700000000L, "20240101", true);
        BookRepository.getInstance().saveCollectBook(book);

        // The path comes from the database DatabaseManager holds open, and its file name must be
        // QuateTix_DB.
        String file = DatabaseManager.getInstance().getDatabase().getPath();
        assertEquals("QuateTix_DB", new File(file).getName());
        // A second, separate handle on the same file reads what was written to it rather than an
        // object the repository holds.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE);
        CollectBookBean found = new QuatetixDaoMaster(db).newSession().getCollectBookBeanDao()
                .queryBuilder().where(CollectBookBeanDao.Properties.Book.eq("1001")).unique();
        // The handle is closed before the asserts, so a failed assert cannot leave it open.
        db.close();

        assertEquals("Night Train", found.getV_book());
        assertEquals("Chapter 2", found.getV_u_chapter());
        // The title, latest chapter name and update time are compared as stored in the row.
        assertEquals(1700000000L, found.getUpdate_time());
    }
}
