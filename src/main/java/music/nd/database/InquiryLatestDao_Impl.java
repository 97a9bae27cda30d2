/*
 * Room-style implementation of InquiryLatestDao bound to one RoomDatabase. Two insertion adapters
 * share the same column list and binding and differ only in the conflict clause: REPLACE for
 * insert and IGNORE for insertInit. Each insert runs inside its own transaction.
 * getInquiryLatestList binds the email, reads the columns by name and builds one InquiryLatest per
 * row.
 */
package music.nd.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.nd.models.InquiryLatest;

@SuppressWarnings("unchecked")
public final class InquiryLatestDao_Impl implements InquiryLatestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InquiryLatest> __insertionAdapterOfInquiryLatest;

  /**
   * Used by insertInit: when a row with the same master_no exists, the new values are dropped and
   * the stored lastread_inquiry_no is kept.
   */
  private final EntityInsertionAdapter<InquiryLatest> __insertionAdapterOfInquiryLatest_1;

  public InquiryLatestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInquiryLatest = new EntityInsertionAdapter<InquiryLatest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InquiryLatest` (`master_no`,`mem_email`,`lastread_inquiry_no`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InquiryLatest value) {
        // Bind positions 1 to 3 follow the column order in createQuery; a null email is stored as
        // SQL NULL.
        stmt.bindLong(1, value.getMaster_no());
        if (value.getMem_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMem_email());
        }
        stmt.bindLong(3, value.getLastread_inquiry_no());
      }
    };
    this.__insertionAdapterOfInquiryLatest_1 = new EntityInsertionAdapter<InquiryLatest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InquiryLatest` (`master_no`,`mem_email`,`lastread_inquiry_no`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InquiryLatest value) {
        stmt.bindLong(1, value.getMaster_no());
        if (value.getMem_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMem_email());
        }
        stmt.bindLong(3, value.getLastread_inquiry_no());
      }
    };
  }

  @Override
  public void insert(final InquiryLatest inquiryList) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back before the exception leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInquiryLatest.insert(inquiryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInit(final InquiryLatest inquiryLatest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInquiryLatest_1.insert(inquiryLatest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InquiryLatest> getInquiryLatestList(final String mem_email) {
    final String _sql = "SELECT * FROM InquiryLatest WHERE mem_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mem_email == null) {
      // A null email binds NULL, and since mem_email = NULL is never true in SQL, the result is
      // then an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mem_email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfMasterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "master_no");
      final int _cursorIndexOfMemEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "mem_email");
      final int _cursorIndexOfLastreadInquiryNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastread_inquiry_no");
      // The list is sized to the row count up front; an email with no rows gives an empty list,
      // not null.
      final List<InquiryLatest> _result = new ArrayList<InquiryLatest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InquiryLatest _item;
        final int _tmpMaster_no;
        _tmpMaster_no = _cursor.getInt(_cursorIndexOfMasterNo);
        final String _tmpMem_email;
        if (_cursor.isNull(_cursorIndexOfMemEmail)) {
          _tmpMem_email = null;
        } else {
          _tmpMem_email = _cursor.getString(_cursorIndexOfMemEmail);
        }
        final int _tmpLastread_inquiry_no;
        _tmpLastread_inquiry_no = _cursor.getInt(_cursorIndexOfLastreadInquiryNo);
        _item = new InquiryLatest(_tmpMaster_no,_tmpMem_email,_tmpLastread_inquiry_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so this happens even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
