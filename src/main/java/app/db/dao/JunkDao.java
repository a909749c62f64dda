package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.clean.db.entity.JunkFileRecord;

import java.util.List;

/**
 * 垃圾文件数据访问对象接口。
 * 封装 Room 数据库的查询操作。
 */
@Dao
public interface JunkDao {

    /**
     * 查询所有垃圾文件记录
     * @return 全部记录列表
     */
    @Query("SELECT * FROM CleanDB")
    List<JunkFileRecord> getAll();

    /**
     * 根据垃圾类型查询记录
     * @param cate 垃圾类型
     * @return 匹配的记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate")
    List<JunkFileRecord> findByJunkType(int cate);

    /**
     * 根据垃圾类型和包名查询记录
     * @param names 包名列表
     * @param cate 垃圾类型
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name IN (:names)")
    List<JunkFileRecord> findByJunkTypeAndPackages(List<String> names, int cate);

    /**
     * 根据垃圾类型排除包名查询记录
     * @param names 包名列表
     * @param cate 垃圾类型
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name NOT IN (:names)")
    List<JunkFileRecord> findByJunkTypeExcludingPackages(List<String> names, int cate);

    /**
     * 根据文件类型查询记录
     * @param type 文件类型
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE file_type = :type")
    List<JunkFileRecord> findByFileType(int type);

    /**
     * 根据垃圾类型和文件类型联合查询记录
     * @param cate 垃圾类型
     * @param type 文件类型
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND file_type = :type")
    List<JunkFileRecord> findByJunkTypeAndFileType(int cate, int type);

    /**
     * 根据主键 ID 查询单条记录
     * @param id 记录 ID
     * @return 匹配的记录，不存在时返回 null
     */
    @Query("SELECT * FROM CleanDB WHERE _id = :id")
    JunkFileRecord findById(long id);

    /**
     * 根据应用名查询记录
     * @param appName 应用名称
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE app_name = :appName")
    List<JunkFileRecord> findByAppName(String appName);
    @Query("SELECT * FROM CleanDB WHERE app_name IN (:names)")
    List<JunkFileRecord> findByAppNames(List<String> names);

    /**
     * 根据应用包名查询记录
     * @param packageName 应用包名
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name = :packageName")
    List<JunkFileRecord> findByPackageName(String packageName);
    @Query("SELECT * FROM CleanDB WHERE pkg_name IN (:names)")
    List<JunkFileRecord> findByPackageNames(List<String> names);

    /**
     * 排除应用包名查询记录
     * @param names 包名列表
     * @return 匹配记录列表
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name NOT IN (:names) ")
    List<JunkFileRecord> findExcludingPackages(List<String> names);
}
