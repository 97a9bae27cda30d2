/*
 * Room DAO for per-member Push rows. It inserts a row, clears one row's is_new_push flag, lists a
 * member's rows, observes the count of rows still flagged new, and looks up push numbers.
 */
package music.nd.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import music.nd.models.Push;

@Dao
public interface PushDao {
    /**
     * ABORT makes an insert with an existing push_no throw instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Push push);

    @Query("UPDATE Push SET is_new_push = 0 WHERE push_no = :push_no")
    void setOldPush(int push_no);

    @Query("SELECT * FROM Push WHERE mem_email = :memEmail")
    List<Push> getPushList(String memEmail);

    @Query("SELECT COUNT(*) FROM Push WHERE mem_email = :memEmail AND is_new_push = 1")
    LiveData<Integer> getNewPushCount(String memEmail);

    /**
     * Returns 0 when the member has no rows.
     */
    @Query("SELECT push_no FROM Push WHERE mem_email = :memEmail ORDER BY push_no DESC LIMIT 1")
    int getLatestPushNo(String memEmail);

    //push_no 필드로 쿼리
    @Query("SELECT push_no FROM Push WHERE push_no = :push_no ORDER BY push_no DESC LIMIT 1")
    int findPushlistByPushNo(int push_no);
}
