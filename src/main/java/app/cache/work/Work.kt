/*
 * Declares the Room entity for a named work record, also mapped by Gson field names, whose time
 * defaults to when the object is constructed.
 */
package app.cache.work

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.text.decrypt.StringDecrypt
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class Work {
    /**
     * Zero lets Room assign the next id on insert.
     */
    @SerializedName("wid")
    @PrimaryKey(autoGenerate = true)
    var wid: Int = 0

    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String = ""

    /**
     * Formatted with a pattern from StringDecrypt every time a Work is constructed.
     */
    @SerializedName("time")
    @ColumnInfo(name = "time")
    var time: String =
        SimpleDateFormat(StringDecrypt.decrypt(byteArrayOf(), 72)).format(Date())
}
