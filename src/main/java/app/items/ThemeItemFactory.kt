/*
 * Maps a tag string to a LabelRecord by comparing it with three decoded strings in turn. The first
 * match returns a fixed image resource id and two decoded texts. Any other tag gets a placeholder
 * record.
 */
package app.items

import android.mhlife.bigver.R
import app.base.AppHolder
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

object ThemeItemFactory {
    fun createItem(tag : String) : LabelRecord {
        AppHolder.instance.getApplication()
        if( tag == StringDecoder.decodeBytes(byteArrayOf(),56) ) {
            // Every branch passes the caller's tag through as summary, so summary always equals
            // the input tag.
            return LabelRecord(
                R.mipmap.xj3,
                StringDecoder.decodeBytes(byteArrayOf(), 83),
                StringDecrypt.decrypt2(byteArrayOf(), 115),
                tag
            )
        } else if( tag == StringDecoder.decodeBytes(byteArrayOf(),87) ) {
            return LabelRecord(
                R.drawable.wfy,
                StringDecrypt.decrypt2(byteArrayOf(), 88),
                StringDecoder.decodeBytes(byteArrayOf(), 110),
                tag
            )
        } else if( tag == StringDecoder.decodeBytes(byteArrayOf(),130) ) {
            return LabelRecord(
                R.drawable.tok,
                StringDecoder.decodeBytes(byteArrayOf(), 23),
                StringDecoder.decodeBytes(byteArrayOf(), 128),
                tag
            )
        }

        // Fallback for unmatched tags: resource id 0, empty label and title, with the tag kept as
        // summary.
        return LabelRecord(0,"","",tag)
    }
}
