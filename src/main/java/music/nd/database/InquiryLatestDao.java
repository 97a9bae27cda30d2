/*
 * Room DAO for InquiryLatest rows keyed by master_no. insert overwrites a row with the same key,
 * insertInit keeps an existing row and only adds missing ones, and the query returns every row for
 * one member email.
 */
package music.nd.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import music.nd.models.InquiryLatest;

@Dao
public interface InquiryLatestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InquiryLatest inquiryList);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertInit(InquiryLatest inquiryLatest);

    @Query("SELECT * FROM InquiryLatest WHERE mem_email = :mem_email")
    List<InquiryLatest> getInquiryLatestList(String mem_email);

}
