package music.nd.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import music.nd.R;
import music.nd.database.AppDatabase;
import music.nd.host.Host;
import music.nd.models.InquiryLatest;
import music.nd.models.Push;

/** What Android's build tools would generate, written by hand: data binding per layout, and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class GeneratedCodeTest {
    @Before
    public void newProcess() {
        new Host();
    }

    @Test
    public void everyLayoutInflatesThroughItsOwnBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> wrong = new ArrayList<>();
        // The path is resolved against the working directory, so the test must run from the module
        // folder; otherwise list() returns null and the loop throws.
        String[] layouts = new File("src/main/res/layout").list();
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            // These two host the navigation graphs, whose fragments need their own activity: StartTest covers them.
            if (name.equals("activity_main") || name.equals("activity_intro")) continue;
            // For example "item_push" becomes "ItemPushBindingImpl"; a missing class throws here
            // and fails the test at once instead of being collected.
            Class<?> expected = Class.forName("music.nd.databinding." + camel(name) + "BindingImpl");
            // The layout's resource id is read by reflection from the R.layout field of the same
            // name.
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
            // Failures are collected rather than asserted one by one, so a single run reports
            // every layout that inflates wrongly.
            if (binding == null || binding.getClass() != expected) wrong.add(name);
        }
        assertEquals(wrong.toString(), 0, wrong.size());
        // The count includes the two skipped layouts, so adding or removing any layout file fails
        // here until the number changes.
        assertEquals(90, layouts.length);
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        // An empty part, as from "a__b" or a leading underscore, makes charAt(0) throw.
        for (String part : name.split("_")) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return out.toString();
    }

    @Test
    public void databaseStoresPushesAndInquiryMarks() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.pushDao().insert(new Push(7, "a@example.com", "CARD", "t", "b", 1, 2, "2026-12-01", null, 0, "AUDIO"));
        db.pushDao().insert(new Push(9, "a@example.com", "NOTICE", "t", "b", 3, 0, "2026-12-02", null, 0, null));
        db.pushDao().setOldPush(7);
        assertEquals(2, db.pushDao().getPushList("a@example.com").size());
        assertEquals(9, db.pushDao().getLatestPushNo("a@example.com"));
        db.inquiryDao().insertInit(new InquiryLatest(5, "a@example.com", 0));
        // Same master_no as the line above: the test expects insertInit to keep the first mark
        // (0), not this one (3).
        db.inquiryDao().insertInit(new InquiryLatest(5, "a@example.com", 3));
        db.inquiryDao().insert(new InquiryLatest(6, "a@example.com", 4));
        List<InquiryLatest> marks = db.inquiryDao().getInquiryLatestList("a@example.com");
        assertEquals(2, marks.size());
        assertEquals(0, marks.get(0).getLastread_inquiry_no());
    }

    @Test
    public void versionThreeDatabaseMigratesKeepingItsPushes() {
        Context context = RuntimeEnvironment.getApplication();
        // The old file is written where the database named "push-db" lives, before AppDatabase
        // opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("push-db"), null);
        // This version-3 table has nine columns and no image column; the current Push has eleven
        // fields.
        old.execSQL("CREATE TABLE Push (push_no INTEGER PRIMARY KEY NOT NULL, mem_email TEXT, page TEXT, title TEXT,"
                + " body TEXT, target_no INTEGER NOT NULL, sub_no INTEGER NOT NULL DEFAULT 0, push_date TEXT,"
                + " is_new_push INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS InquiryLatest (`master_no` INTEGER PRIMARY KEY NOT NULL,`mem_email` TEXT,"
                + "`lastread_inquiry_no` INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("INSERT INTO Push VALUES (3, 'a@example.com', 'CARD', 't', 'b', 1, 2, '2026-01-01', 1)");
        // With the file's version at 3, opening it through Room must migrate it upward.
        old.setVersion(3);
        old.close();
        List<Push> pushes = AppDatabase.getInstance(context).pushDao().getPushList("a@example.com");
        assertEquals(1, pushes.size());
        // The existing row must keep its data and read 0 for the image count added by migration.
        assertEquals(0, pushes.get(0).getImage_count());
    }
}
