package app.cache.work;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {

    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    Work getLatest();

    @Insert
    void insert(Work workLog);

    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<Work> getLatestLogs(int limit);
}
