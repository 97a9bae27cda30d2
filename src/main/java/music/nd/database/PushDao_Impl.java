/*
 * Room-style implementation of PushDao bound to one RoomDatabase. Writes go through a cached
 * insertion adapter and a shared UPDATE statement, each wrapped in a transaction. Reads acquire a
 * pooled query, bind the argument, map the cursor and release the query in finally.
 * getNewPushCount instead hands its query to the invalidation tracker, which re-runs it whenever
 * the Push table changes, so its statement lives as long as the returned LiveData. is_new_push is
 * stored as 1 or 0 and read back with any nonzero value meaning true.
 */
package music.nd.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import music.nd.models.Push;

@SuppressWarnings("unchecked")
public final class PushDao_Impl implements PushDao {
  private final RoomDatabase __db;

  /**
   * Backs insert; with OR ABORT, a duplicate push_no raises a constraint error rather than
   * overwriting the stored row.
   */
  private final EntityInsertionAdapter<Push> __insertionAdapterOfPush;

  /**
   * Backs setOldPush; a SharedSQLiteStatement hands out one compiled UPDATE and must get it back
   * through release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOldPush;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPush = new EntityInsertionAdapter<Push>(__db) {
      @Override
      public String createQuery() {
        // The column order here differs from the table's creation order, and the bind indices
        // below follow this list: 8 is image, 9 image_count, 10 push_date, 11 card_type and 12
        // is_new_push.
        return "INSERT OR ABORT INTO `Push` (`push_no`,`mem_email`,`page`,`title`,`body`,`target_no`,`sub_no`,`image`,`image_count`,`push_date`,`card_type`,`is_new_push`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Push value) {
        stmt.bindLong(1, value.getPush_no());
        // Each nullable String is bound as SQL NULL when absent; int fields are bound directly.
        if (value.getMem_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMem_email());
        }
        if (value.getPage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getTarget_no());
        stmt.bindLong(7, value.getSub_no());
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        stmt.bindLong(9, value.getImage_count());
        if (value.getPush_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPush_date());
        }
        if (value.getCard_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCard_type());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, matching the is_new_push = 1 filter in getNewPushCount
        // and the 0 written by setOldPush.
        _tmp = value.isIs_new_push() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__preparedStmtOfSetOldPush = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Push SET is_new_push = 0 WHERE push_no = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Push push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate push_no makes this throw; endTransaction then rolls back, and the exception
      // reaches the caller.
      __insertionAdapterOfPush.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setOldPush(final int push_no) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and handed back in finally after it
    // ends, so a failed update still returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOldPush.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, push_no);
    __db.beginTransaction();
    try {
      // An unknown push_no changes no rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOldPush.release(_stmt);
    }
  }

  @Override
  public List<Push> getPushList(final String memEmail) {
    final String _sql = "SELECT * FROM Push WHERE mem_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name; a missing one throws IllegalArgumentException.
      final int _cursorIndexOfPushNo = CursorUtil.getColumnIndexOrThrow(_cursor, "push_no");
      final int _cursorIndexOfMemEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "mem_email");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTargetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "target_no");
      final int _cursorIndexOfSubNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_no");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
      final int _cursorIndexOfPushDate = CursorUtil.getColumnIndexOrThrow(_cursor, "push_date");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
      final int _cursorIndexOfIsNewPush = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_push");
      // The list is sized to the row count; a member with no rows gets an empty list, not null.
      final List<Push> _result = new ArrayList<Push>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Push _item;
        final int _tmpPush_no;
        _tmpPush_no = _cursor.getInt(_cursorIndexOfPushNo);
        final String _tmpMem_email;
        if (_cursor.isNull(_cursorIndexOfMemEmail)) {
          _tmpMem_email = null;
        } else {
          _tmpMem_email = _cursor.getString(_cursorIndexOfMemEmail);
        }
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final int _tmpTarget_no;
        _tmpTarget_no = _cursor.getInt(_cursorIndexOfTargetNo);
        final int _tmpSub_no;
        _tmpSub_no = _cursor.getInt(_cursorIndexOfSubNo);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpImage_count;
        _tmpImage_count = _cursor.getInt(_cursorIndexOfImageCount);
        final String _tmpPush_date;
        if (_cursor.isNull(_cursorIndexOfPushDate)) {
          _tmpPush_date = null;
        } else {
          _tmpPush_date = _cursor.getString(_cursorIndexOfPushDate);
        }
        final String _tmpCard_type;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCard_type = null;
        } else {
          _tmpCard_type = _cursor.getString(_cursorIndexOfCardType);
        }
        // The constructor takes push_date before image, unlike the column order, and takes no
        // is_new_push, so that flag is set afterwards.
        _item = new Push(_tmpPush_no,_tmpMem_email,_tmpPage,_tmpTitle,_tmpBody,_tmpTarget_no,_tmpSub_no,_tmpPush_date,_tmpImage,_tmpImage_count,_tmpCard_type);
        final boolean _tmpIs_new_push;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewPush);
        // Any nonzero stored value reads as true.
        _tmpIs_new_push = _tmp != 0;
        _item.setIs_new_push(_tmpIs_new_push);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getNewPushCount(final String memEmail) {
    final String _sql = "SELECT COUNT(*) FROM Push WHERE mem_email = ? AND is_new_push = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memEmail);
    }
    // The false argument runs the query outside a transaction. The callable re-runs on each
    // invalidation of Push, for example after insert or setOldPush, so observers see the new
    // count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Push"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so a member with no new rows gets 0, not null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused on every re-run, so it is released only when the callable is
        // finalized rather than after each query.
        _statement.release();
      }
    });
  }

  @Override
  public int getLatestPushNo(final String memEmail) {
    final String _sql = "SELECT push_no FROM Push WHERE mem_email = ? ORDER BY push_no DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A member whose push_no values are 3, 7 and 5 gets 7. No rows give 0, which cannot be told
      // apart from a stored push_no of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int findPushlistByPushNo(final int push_no) {
    final String _sql = "SELECT push_no FROM Push WHERE push_no = ? ORDER BY push_no DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, push_no);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // push_no is the primary key, so at most one row matches: an existing 12 returns 12, and a
      // missing number returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because every field maps to an int, a String or a boolean without type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
